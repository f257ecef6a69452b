/*
 * Handles the back control of the directory picker. It cuts the current path at its last separator
 * and relists the shared entry list for the parent. At the external storage root it also disables
 * the back, root and child-1 breadcrumb controls, and then the activity removes its stale
 * breadcrumb.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.os.Environment;
import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultDirectoryPickerActivity;

public class ParentDirClickListener implements View.OnClickListener{

    public final TimerVaultDirectoryPickerActivity directoryActivity;

    public ParentDirClickListener(TimerVaultDirectoryPickerActivity activity){
        this.directoryActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // For example, /storage/emulated/0/Pics with a slash separator becomes
        // /storage/emulated/0. If the separator is absent, lastIndexOf returns -1 and substring(0,
        // -1) throws StringIndexOutOfBoundsException.
        int lastSlashIndex = directoryActivity.currentPath.lastIndexOf(directoryActivity.separator);
        directoryActivity.currentPath = directoryActivity.currentPath.substring(0, lastSlashIndex);
        directoryActivity.directoryEntries.clear();
        directoryActivity.directoryEntries.addAll(directoryActivity.directoryScanner.listDirectories(directoryActivity.currentPath));
        directoryActivity.adapter.notifyDataSetChanged();
        // This is an exact string comparison, so a path with a trailing separator does not count
        // as the root.
        if(directoryActivity.currentPath.equals(Environment.getExternalStorageDirectory().getPath())){
            directoryActivity.ivPrev.setEnabled(false);
            directoryActivity.tvRoot.setEnabled(false);
            directoryActivity.pathLayout.getChildAt(1).setEnabled(false);
        }
        directoryActivity.removeStalePathView();
    }
}
