package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FileItem;
import com.dratenex.photohide.videohide.photohideapp.locker.util.App;

import java.util.Comparator;

/**
 * Ascending order of the folder's items by name, size or last-modified time, depending on the saved
 * sort type, with the smallest first.
 */
public class AscendingItemComparator implements Comparator<FileItem> {

    public final TimerVaultFolderOpenActivity.LoadFilesTask task;

    public AscendingItemComparator(TimerVaultFolderOpenActivity.LoadFilesTask task){
        this.task = task;
    }

    @Override
    public int compare(FileItem o1, FileItem o2) {
        if(PreferenceHelper.getString(App.getInstance(), PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortName)){
            return o1.getFile().getName().compareTo(o2.getFile().getName());
        }else if(PreferenceHelper.getString(App.getInstance(), PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortSize)){
            return Long.compare(o1.getFile().length(), o2.getFile().length());
        }
        return Long.compare(o1.getFile().lastModified(), o2.getFile().lastModified());
    }
}
