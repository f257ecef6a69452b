/*
 * Handler callback for the folder-open screen. Any message, whatever its what or payload, starts a
 * new LoadFilesTask on the activity with true as its argument.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.os.Handler;
import android.os.Message;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;

public class FolderOpenHandlerCallback implements Handler.Callback{

    public final TimerVaultFolderOpenActivity folderActivity;

    public FolderOpenHandlerCallback(TimerVaultFolderOpenActivity activity){
        this.folderActivity = activity;
    }

    @Override
    public boolean handleMessage(Message msg) {
        folderActivity.new LoadFilesTask(true).execute();
        // Returning false means the Handler's own handleMessage also runs after this callback.
        return false;
    }
}
