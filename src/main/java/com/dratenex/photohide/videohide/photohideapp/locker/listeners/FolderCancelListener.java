/*
 * Dialog button handler whose onClick does nothing, so pressing this button runs no folder action.
 * Any closing of the dialog is left to the dialog itself.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.content.DialogInterface;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;

public class FolderCancelListener implements DialogInterface.OnClickListener {
    public final TimerVaultFolderOpenActivity activity;

    public FolderCancelListener(TimerVaultFolderOpenActivity timerVaultFolderOpenActivity) {
        this.activity = timerVaultFolderOpenActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
