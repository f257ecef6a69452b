/*
 * Opens a list row's folder on tap by passing the position captured at bind time to the adapter's
 * openFolder.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.view.View;

public class ItemOpenListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final int position;

    public ItemOpenListener(FolderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.openFolder(position);
    }
}
