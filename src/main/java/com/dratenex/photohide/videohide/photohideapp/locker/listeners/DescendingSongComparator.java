package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSongPlayerActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;

import java.io.File;
import java.util.Comparator;

/**
 * Mirrors AscendingSongComparator with the arguments swapped in every branch. This gives names Z to
 * A, sizes largest first, and times newest first.
 */
public class DescendingSongComparator implements Comparator<File> {
    public final TimerVaultSongPlayerActivity activity;

    public DescendingSongComparator(TimerVaultSongPlayerActivity timerVaultSongPlayerActivity) {
        this.activity = timerVaultSongPlayerActivity;
    }

    @Override // java.util.Comparator
    public int compare(File file, File file2) {
        if (PreferenceHelper.getString(this.activity.activity, PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortName)) {
            return file2.getName().compareTo(file.getName());
        }
        // Types other than name or size fall back to last-modified time, newest first.
        if (!PreferenceHelper.getString(this.activity.activity, PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortSize)) {
            return Long.compare(file2.lastModified(), file.lastModified());
        }
        return Long.compare(file2.length(), file.length());
    }
}
