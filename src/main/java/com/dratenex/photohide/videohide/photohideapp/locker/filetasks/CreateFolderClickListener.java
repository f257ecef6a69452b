/*
 * Handles the Create button of the new-folder dialog opened by FolderItemClickListener. It reads
 * the typed name and creates that directory under AppConstants.appFolder. It then posts the new
 * folder's name to the owner's handler, the same way a picked existing folder is reported.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.filetasks;

import android.app.Dialog;
import android.os.Message;
import android.view.View;
import android.widget.EditText;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;

import java.io.File;

public class CreateFolderClickListener implements View.OnClickListener{

    /**
     * Supplies the handler that receives the created folder's name.
     */
    public final FolderItemClickListener owner;
    public final EditText nameInput;
    public final Dialog dialog;

    public CreateFolderClickListener(FolderItemClickListener owner, EditText edittext, Dialog dialog)
    {
        this.owner=owner;
        this.nameInput=edittext;
        this.dialog=dialog;
    }
    @Override
    public void onClick(View view)
    {
        // Surrounding spaces are trimmed, so a name made only of spaces counts as empty and gets
        // the error below.
        String friendly = this.nameInput.getText().toString().trim();
        if (!friendly.equalsIgnoreCase(""))
        {
            // mkdir makes a single level only, so for a name such as "a/b" the folder "a" must
            // already exist, or mkdir returns false and the toast shows.
            File dirToCreate = new File(AppConstants.appFolder, friendly);
            if (dirToCreate.exists())
            {
                // keep the dialog open so the user can pick another name
                this.nameInput.setError("Folder already exists");
                return;
            }
            else if (dirToCreate.mkdir())
            {
                // msg.obj carries the folder name as a String, the same kind of object
                // FolderItemClickListener sends for an existing folder.
                Message msg = new Message();
                msg.obj = dirToCreate.getName();
                this.owner.handler.sendMessage(msg);
            }
            else {

                FileUtils.showToast("Error while make new folder !!!");
            }
            // Reached after both a successful mkdir and a failed one, so the dialog closes either
            // way; only the empty and existing-name cases leave it open.
            this.dialog.dismiss();
        }
        else
        {
            this.nameInput.setError("Enter folder name");
        }

    }
}
