/*
 * Receives the picker dialog's message for one batch of captured or picked items and moves that
 * batch into the chosen folder under appFolder with MoveFilesTask.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import android.os.Handler;
import android.os.Message;

import com.dratenex.photohide.videohide.photohideapp.locker.filetasks.MoveFilesTask;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;

import java.io.File;
import java.util.List;

public class FolderMessageCallback implements Handler.Callback {

    public final FolderListFragment owner;
    public final List folderFiles;

    public FolderMessageCallback(FolderListFragment owner, List folderFiles) {
        this.owner = owner;
        this.folderFiles = folderFiles;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A fresh mediaHandler is made first because the task receives the field's current value,
        // and its later message reloads the folder list.
        owner.setupMediaHandler();
        // msg.obj holds the name of the target folder
        new MoveFilesTask(owner.activity, owner.mediaHandler, folderFiles, new File(AppConstants.appFolder, msg.obj.toString())).execute();
        return false;
    }
}
