package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultImageOpenActivity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders by name, size or last-modified time, depending on the saved sort preference, with the
 * smallest first.
 */
public class AscendingFileComparator implements Comparator<File> {

    public final TimerVaultImageOpenActivity.LoadImagesTask sortHolder;

    public AscendingFileComparator(TimerVaultImageOpenActivity.LoadImagesTask sortHolder){
        this.sortHolder = sortHolder;
    }

    @Override
    public int compare(File o1, File o2) {

        // The preference is read again on every comparison, so a sort uses whatever value is
        // stored at that moment.
        if(PreferenceHelper.getString(this.sortHolder.outer.hostActivity, PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortName)){
            return o1.getName().compareTo(o2.getName());
        }else if(PreferenceHelper.getString(this.sortHolder.outer.hostActivity, PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortSize)){
            return Long.compare(o1.length(), o2.length());
        }
        // Any preference other than name or size falls back to modification time, with the oldest
        // first.
        return Long.compare(o1.lastModified(), o2.lastModified());
    }
}
