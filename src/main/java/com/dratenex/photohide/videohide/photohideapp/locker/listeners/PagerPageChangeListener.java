/*
 * The ViewPager calls this whenever a page becomes selected. It writes the new index into the
 * image viewer, then relabels the title with the formatted date of the file at that index.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import androidx.viewpager.widget.ViewPager;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultImageOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;

/**
 * Keeps the image viewer's current index and date label on the selected page.
 */
public class PagerPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    public final TimerVaultImageOpenActivity activity;

    public PagerPageChangeListener(TimerVaultImageOpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int i) {
        // currentIndex is updated before the label, so the viewer's other actions see the page now
        // on screen. imageFiles.get(i) throws if the list has fewer entries than the pager has
        // pages.
        activity.currentIndex = i;
        activity.fileNameView.setText(FileUtils.formatDate(activity.imageFiles.get(i)));
    }
}
