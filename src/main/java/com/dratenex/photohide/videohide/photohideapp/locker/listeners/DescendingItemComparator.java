package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultFolderOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.model.FileItem;

import java.util.Comparator;

/**
 * Descending order of the folder's items: AscendingItemComparator's order reversed, so the largest,
 * latest or last-named come first.
 */
public class DescendingItemComparator implements Comparator<FileItem> {

    public final AscendingItemComparator ascending;

    public DescendingItemComparator(TimerVaultFolderOpenActivity.LoadFilesTask task){
        this.ascending = new AscendingItemComparator(task);
    }

    @Override
    public int compare(FileItem o1, FileItem o2) {
        return ascending.compare(o2, o1);
    }
}
