/*
 * Reports a confirmed single tap on a pager page to the adapter's listener, with that page's
 * position. Double taps are left unhandled.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.folder;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class PhotoTapListener implements GestureDetector.OnDoubleTapListener {
    public final PhotoPagerAdapter adapter;
    public final int position;

    public PhotoTapListener(PhotoPagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // The listener may be null, in which case taps are ignored.
        if (adapter.listener != null) {
            adapter.listener.onItemClick(position);
        }
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
