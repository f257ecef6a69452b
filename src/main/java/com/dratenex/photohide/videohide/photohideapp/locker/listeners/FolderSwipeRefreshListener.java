/*
 * Swipe-to-refresh handler that starts a new LoadFilesTask with true on each pull. This is the
 * same call that FolderReloadHandler and FolderReloadRetryHandler make when they receive a
 * message.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;

public class FolderSwipeRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final TimerVaultFolderOpenActivity activity;

    public FolderSwipeRefreshListener(TimerVaultFolderOpenActivity timerVaultFolderOpenActivity) {
        this.activity = timerVaultFolderOpenActivity;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public void onRefresh() {
        this.activity.new LoadFilesTask(true).execute();
    }
}
