/*
 * Handler callback that, when a message arrives, moves the files given at construction into a
 * folder under AppConstants.appFolder. The folder is named by the message object's string form.
 * initImportHandler runs before importHandler is read, so the task receives the field as it stands
 * after that call.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.os.Handler;
import android.os.Message;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.filetasks.MoveFilesTask;

import java.io.File;
import java.util.List;

public class FolderFileMoveHandler implements Handler.Callback {
    public final TimerVaultFolderOpenActivity activity;
    public final List files;

    public FolderFileMoveHandler(TimerVaultFolderOpenActivity timerVaultFolderOpenActivity, List list) {
        this.activity = timerVaultFolderOpenActivity;
        this.files = list;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        this.activity.initImportHandler();
        // A message with a null obj throws NullPointerException here, before any task starts. For
        // example, obj "Trips" makes the target appFolder/Trips.
        new MoveFilesTask(this.activity.activity, this.activity.importHandler, this.files, new File(AppConstants.appFolder, message.obj.toString())).execute();
        // Returning false lets the Handler's own handleMessage run as well.
        return false;
    }
}
