/*
 * Click handler that selects, rather than opens, the row at its stored position. A plain tap
 * therefore reaches the same selectItem call that the long-press listeners make.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;

public class FolderItemTapListener implements View.OnClickListener {
    public final TimerVaultFolderOpenActivity.FolderAdapter adapter;
    public final int position;

    public FolderItemTapListener(TimerVaultFolderOpenActivity.FolderAdapter folderAdapter, int i) {
        this.adapter = folderAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.selectItem(this.position);
    }
}
