package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.content.DialogInterface;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.filetasks.DeleteFilesTask;

public class FolderDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final TimerVaultFolderOpenActivity activity;

    public FolderDeleteConfirmListener(TimerVaultFolderOpenActivity timerVaultFolderOpenActivity) {
        this.activity = timerVaultFolderOpenActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // The action handler is set up before the task is built, because the task receives the
        // activity's actionHandler field.
        this.activity.initActionHandler();
        // Deletes the selected entries of items when the user confirms. Which dialog button was
        // pressed is not checked.
        new DeleteFilesTask(this.activity.activity, this.activity.actionHandler, this.activity.items).execute();
    }
}
