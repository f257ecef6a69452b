package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FileItem;

public class FolderThumbnailOpenListener implements View.OnClickListener {
    public final TimerVaultFolderOpenActivity.FolderAdapter adapter;
    public final int position;
    public final FileItem item;

    public FolderThumbnailOpenListener(TimerVaultFolderOpenActivity.FolderAdapter folderAdapter, int i, FileItem fileItem) {
        this.adapter = folderAdapter;
        this.position = i;
        this.item = fileItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Opens the item through openItem, like FolderItemClickListener, using the position and
        // item captured at bind time.
        this.adapter.openItem(this.position, this.item);
    }
}
