/*
 * Handler callback that reloads the folder by starting LoadFilesTask with true for every message.
 * The message contents are not read, and returning false lets the Handler's own handleMessage also
 * run.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.os.Handler;
import android.os.Message;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;

public class FolderReloadHandler implements Handler.Callback {
    public final TimerVaultFolderOpenActivity activity;

    public FolderReloadHandler(TimerVaultFolderOpenActivity timerVaultFolderOpenActivity) {
        this.activity = timerVaultFolderOpenActivity;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        this.activity.new LoadFilesTask(true).execute();
        return false;
    }
}
