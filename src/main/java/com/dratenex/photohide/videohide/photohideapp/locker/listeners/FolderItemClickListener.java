/*
 * Click handler for one folder row that asks the adapter to open its item. The position and
 * FileItem are fixed when the listener is built, so a row showing a different item needs a new
 * listener. FolderItemOpenListener makes exactly the same call.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FileItem;

public class FolderItemClickListener implements View.OnClickListener {
    public final TimerVaultFolderOpenActivity.FolderAdapter adapter;
    public final int position;
    public final FileItem item;

    public FolderItemClickListener(TimerVaultFolderOpenActivity.FolderAdapter folderAdapter, int i, FileItem fileItem) {
        this.adapter = folderAdapter;
        this.position = i;
        this.item = fileItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.openItem(this.position, this.item);
    }
}
