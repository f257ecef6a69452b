/*
 * Confirm handler for the create-folder dialog. It trims the typed name and puts an error on the
 * input if the name is empty or already exists. Otherwise it makes the directory under the
 * picker's current path and, on success, relists that path into the shared entry list.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultDirectoryPickerActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;

import java.io.File;

public class CreateFolderClickListener  implements View.OnClickListener {

    public final TimerVaultDirectoryPickerActivity directoryActivity;
    public final EditText nameInput;
    public final Dialog dialog;

    public CreateFolderClickListener(TimerVaultDirectoryPickerActivity directoryActivity,
                                     EditText nameInput,
                                     Dialog dialog){
        this.directoryActivity = directoryActivity;
        this.nameInput = nameInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Because of the trim, a name made only of spaces counts as empty.
        String newName=nameInput.getText().toString().trim();

        if(newName.equalsIgnoreCase("")) {
            nameInput.setError("Enter folder name");
        }
        else
        {
            File file= new File(directoryActivity.currentPath,newName);
            // Returning here keeps the dialog open so the name can be edited; the empty-name
            // branch also skips the dismiss.
            if(file.exists()){
                nameInput.setError("Folder already exists");
                return;
            }else if(file.mkdir()){
                FileUtils.showToast("Directory created successfully");
                directoryActivity.directoryEntries.clear();
                directoryActivity.directoryEntries.addAll(directoryActivity.directoryScanner.listDirectories(directoryActivity.currentPath));
                directoryActivity.adapter.notifyDataSetChanged();
            }else {
                FileUtils.showToast("Error while creating new folder !!!");
            }
            // The dialog closes after either outcome of mkdir.
            dialog.dismiss();
        }
    }
}
