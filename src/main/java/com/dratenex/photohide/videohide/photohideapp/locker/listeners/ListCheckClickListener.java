/*
 * Click handler for one row of the folder adapter. It keeps the row position given at construction
 * and, on any click, asks the adapter to select that same position.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;

public class ListCheckClickListener implements View.OnClickListener {
    public final TimerVaultFolderOpenActivity.FolderAdapter adapter;
    public final int position;

    public ListCheckClickListener(TimerVaultFolderOpenActivity.FolderAdapter folderAdapter, int i) {
        this.adapter = folderAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.adapter.selectItem(this.position);
    }
}
