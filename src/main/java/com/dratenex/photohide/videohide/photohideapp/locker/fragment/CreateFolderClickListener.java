/*
 * Handles the Create button of the new-folder dialog. A blank or existing name sets an error on
 * the field and keeps the dialog open. Otherwise it creates the folder under appFolder, starts a
 * folder reload on the owner and dismisses the dialog.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FolderInfo;

import java.io.File;

public class CreateFolderClickListener implements View.OnClickListener {

    public final FolderListFragment owner;
    public final EditText nameInput;
    public final Dialog dialog;

    public CreateFolderClickListener(FolderListFragment owner, EditText nameInput, Dialog dialog) {
        this.owner = owner;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The name is trimmed, so a name of only spaces counts as empty and is rejected.
        String label = nameInput.getText().toString().trim();
        if (label.equalsIgnoreCase("")) {
            nameInput.setError("Enter folder name");
            return;
        }

        // The name becomes one child directory directly under appFolder.
        File folder = new File(AppConstants.appFolder, label);
        if (folder.exists()) {
            nameInput.setError("Folder already exists");
            return;
        }

        if (!folder.exists())
            folder.mkdir();

        if (FileUtils.moveFile(owner.activity, folder, new File(folder, folder.getName())))
            FileUtils.showMessageDialog(owner.activity, "1 File(s) successfully photohideapp");
        owner.folders.add(new FolderInfo(folder, ""));
        // The reload rescans the disk, so the new folder appears in the rebuilt list and adapter.
        owner.new LoadFoldersTask().execute();
        dialog.dismiss();
    }
}
