package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;

public class FolderItemDeleteHoldListener implements View.OnLongClickListener {
    public final TimerVaultFolderOpenActivity.FolderAdapter adapter;
    public final int position;

    public FolderItemDeleteHoldListener(TimerVaultFolderOpenActivity.FolderAdapter folderAdapter, int i) {
        this.adapter = folderAdapter;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public boolean onLongClick(View view) {
        this.adapter.selectItem(this.position);
        // Despite the name, a long press here only calls selectItem. Returning false leaves it
        // unconsumed, so a click listener can also fire.
        return false;
    }
}
