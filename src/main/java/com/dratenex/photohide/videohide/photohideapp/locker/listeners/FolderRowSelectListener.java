package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;

public class FolderRowSelectListener implements View.OnLongClickListener {
    public final TimerVaultFolderOpenActivity.FolderAdapter adapter;
    public final int position;

    public FolderRowSelectListener(TimerVaultFolderOpenActivity.FolderAdapter folderAdapter, int i) {
        this.adapter = folderAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.adapter.selectItem(this.position);
        // Returning false leaves the long press unconsumed, so a click listener can also fire.
        return false;
    }
}
