package com.dratenex.photohide.videohide.photohideapp.locker.callback;

/**
 * Receives the index of the tapped item.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
