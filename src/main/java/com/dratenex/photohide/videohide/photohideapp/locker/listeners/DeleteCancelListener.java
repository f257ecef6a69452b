package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.content.DialogInterface;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultImageOpenActivity;

/**
 * The "No" button of the image viewer's delete dialog: nothing is deleted.
 */
public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public final TimerVaultImageOpenActivity activity;

    public DeleteCancelListener(TimerVaultImageOpenActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
