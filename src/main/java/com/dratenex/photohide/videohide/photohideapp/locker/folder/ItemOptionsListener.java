/*
 * Opens the folder options dialog on a long press of a list row, for the position captured at bind
 * time.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.view.View;

public class ItemOptionsListener implements View.OnLongClickListener {
    public final FolderAdapter adapter;
    public final int position;

    public ItemOptionsListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View view) {
        adapter.showOptionsDialog(position);
        // Returning false leaves the long press marked as not consumed.
        return false;
    }
}
