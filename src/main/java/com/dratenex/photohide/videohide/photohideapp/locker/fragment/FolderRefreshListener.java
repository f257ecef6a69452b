/*
 * Starts a new LoadFoldersTask on the owning fragment each time the user swipes down on its
 * refresh layout.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.fragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class FolderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final FolderListFragment owner;

    public FolderRefreshListener(FolderListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onRefresh() {
        owner.new LoadFoldersTask().execute();
    }
}
