/*
 * Click handler that opens the row's item through the adapter's openItem, passing the position and
 * FileItem captured when the listener was built. Its behaviour matches FolderItemClickListener
 * call for call.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FileItem;

public class FolderItemOpenListener implements View.OnClickListener {
    public final TimerVaultFolderOpenActivity.FolderAdapter adapter;
    public final int position;
    public final FileItem item;

    public FolderItemOpenListener(TimerVaultFolderOpenActivity.FolderAdapter folderAdapter, int i, FileItem fileItem) {
        this.adapter = folderAdapter;
        this.position = i;
        this.item = fileItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.openItem(this.position, this.item);
    }
}
