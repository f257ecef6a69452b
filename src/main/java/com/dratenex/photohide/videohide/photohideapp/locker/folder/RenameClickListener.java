/*
 * Checks and applies a folder rename from the rename dialog. Problems are shown on the input
 * field, so the dialog stays open until a rename succeeds.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FolderInfo;

import java.io.File;

public class RenameClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final EditText nameInput;
    public final File folder;
    public final int position;
    public final Dialog dialog;

    public RenameClickListener(FolderAdapter adapter, EditText nameInput, File folder, int position, Dialog dialog) {
        this.adapter = adapter;
        this.nameInput = nameInput;
        this.folder = folder;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Surrounding spaces are dropped, so "  Trips " becomes "Trips" and input of only spaces
        // counts as empty.
        String newName = nameInput.getText().toString().trim();
        if (newName.equalsIgnoreCase("")) {
            nameInput.setError("Enter folder name");
            return;
        }
        // The new folder is placed under AppConstants.appFolder, which is not necessarily the
        // folder's current parent.
        File targetFolder = new File(AppConstants.appFolder, newName);
        if (targetFolder.exists()) {
            nameInput.setError("Folder already exists");
            return;
        }
        // A failed rename keeps the dialog open and the list as it is.
        if (!folder.renameTo(targetFolder)) {
            nameInput.setError("Folder could not be renamed");
            return;
        }
        // A new FolderInfo keeps the old mime type, and only this row is rebound.
        adapter.folders.set(position, new FolderInfo(targetFolder, adapter.folders.get(position).getMimeType()));
        adapter.notifyItemChanged(position);
        dialog.dismiss();
    }
}
