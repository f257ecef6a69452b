package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSongPlayerActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;

import java.io.File;
import java.util.Comparator;

public class AscendingSongComparator implements Comparator<File> {
    public final TimerVaultSongPlayerActivity activity;

    public AscendingSongComparator(TimerVaultSongPlayerActivity timerVaultSongPlayerActivity) {
        this.activity = timerVaultSongPlayerActivity;
    }

    @Override // java.util.Comparator
    public int compare(File file, File file2) {
        // The sort type is read again on every comparison. Name order uses String.compareTo, so it
        // is case-sensitive and uppercase sorts before lowercase.
        if (PreferenceHelper.getString(this.activity.activity, PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortName)) {
            return file.getName().compareTo(file2.getName());
        }
        // Any stored type other than name or size falls back to last-modified time, oldest first.
        if (!PreferenceHelper.getString(this.activity.activity, PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortSize)) {
            return Long.compare(file.lastModified(), file2.lastModified());
        }
        return Long.compare(file.length(), file2.length());
    }
}
