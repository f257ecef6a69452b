package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultImageOpenActivity;

import java.io.File;
import java.util.Comparator;

/**
 * Mirror of the ascending comparator: the operands are swapped, so the largest, latest or
 * last-named file comes first.
 */
public class DescendingFileComparator implements Comparator<File> {

    public final TimerVaultImageOpenActivity.LoadImagesTask sortHolder;

    public DescendingFileComparator(TimerVaultImageOpenActivity.LoadImagesTask sortHolder){
        this.sortHolder = sortHolder;
    }

    @Override
    public int compare(File o1, File o2) {
        // The preference is read again on every comparison, just as in the ascending order.
        if(PreferenceHelper.getString(this.sortHolder.outer.hostActivity, PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortName)){
            return o2.getName().compareTo(o1.getName());
        }else if(PreferenceHelper.getString(this.sortHolder.outer.hostActivity, PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortSize)){
            return Long.compare(o2.length(), o1.length());
        }
        // Any preference other than name or size falls back to modification time, with the newest
        // first.
        return Long.compare(o2.lastModified(), o1.lastModified());
    }
}
