package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FileItem;
import com.dratenex.photohide.videohide.photohideapp.locker.util.App;

import java.util.Comparator;

/**
 * Descending order of the folder's items by name, size or last-modified time, depending on the saved
 * sort type, with the largest, latest or last-named first.
 */
public class DateSortComparator implements Comparator<FileItem> {

    public final TimerVaultFolderOpenActivity.LoadFilesTask task;

    public DateSortComparator(TimerVaultFolderOpenActivity.LoadFilesTask task){
        this.task = task;
    }

    @Override
    public int compare(FileItem o1, FileItem o2) {
        if(PreferenceHelper.getString(App.getInstance(), PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortName)){
            return o2.getFile().getName().compareTo(o1.getFile().getName());
        }else if(PreferenceHelper.getString(App.getInstance(), PreferenceHelper.SORT_TYPE_KEY).equals(AppConstants.sortSize)){
            return Long.compare(o2.getFile().length(), o1.getFile().length());
        }
        return Long.compare(o2.getFile().lastModified(), o1.getFile().lastModified());
    }
}
