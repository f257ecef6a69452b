/*
 * Handler callback with the same body as FolderReloadHandler: each message, whatever its contents,
 * starts LoadFilesTask with true. It returns false so the Handler's own handleMessage still runs.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.os.Handler;
import android.os.Message;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;

public class FolderReloadRetryHandler implements Handler.Callback {
    public final TimerVaultFolderOpenActivity activity;

    public FolderReloadRetryHandler(TimerVaultFolderOpenActivity timerVaultFolderOpenActivity) {
        this.activity = timerVaultFolderOpenActivity;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        this.activity.new LoadFilesTask(true).execute();
        return false;
    }
}
