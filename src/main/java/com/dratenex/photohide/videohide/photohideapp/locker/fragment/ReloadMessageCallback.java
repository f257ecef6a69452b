/*
 * Reloads the owner's folder list for any message on mediaHandler, the handler given to
 * MoveFilesTask; the message's contents are ignored.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import android.os.Handler;
import android.os.Message;

public class ReloadMessageCallback implements Handler.Callback {

    public final FolderListFragment owner;

    public ReloadMessageCallback(FolderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        owner.new LoadFoldersTask().execute();
        return false;
    }
}
