/*
 * Handles a tap on a folder row in the directory picker. When the row's item reports selected, it
 * appends the folder name to the current path, adds a breadcrumb for the new path, lists its
 * subdirectories into the shared entry list and enables the back and root controls. Rows that are
 * not selected are ignored.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultDirectoryPickerActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileLister;

public class DirectoryItemClickListener implements AdapterView.OnItemClickListener {

    public final TimerVaultDirectoryPickerActivity directoryActivity;

    public DirectoryItemClickListener(TimerVaultDirectoryPickerActivity activity){
        this.directoryActivity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileLister.FolderItem item = (FileLister.FolderItem) parent.getItemAtPosition(position);
        if(item.getSelected()){
            directoryActivity.currentPath = directoryActivity.currentPath + directoryActivity.separator + item.getName();
            // The breadcrumb gets the full path and shows the name followed by the separator.
            // BreadcrumbClickListener later reads these back from its tag and text.
            TextView pathView = directoryActivity.createPathView(directoryActivity.currentPath, item.getName() + directoryActivity.separator);
            directoryActivity.tvPaths.add(pathView);
            directoryActivity.pathLayout.addView(pathView);
            directoryActivity.tvRoot.setEnabled(true);
            directoryActivity.directoryEntries.clear();
            directoryActivity.directoryEntries.addAll(directoryActivity.directoryScanner.listDirectories(directoryActivity.currentPath));
            directoryActivity.adapter.notifyDataSetChanged();
            directoryActivity.ivPrev.setEnabled(true);
            // Child 1 of the path row is enabled again here, because ParentDirClickListener
            // disables it when the path returns to the external storage root.
            directoryActivity.pathLayout.getChildAt(1).setEnabled(true);
        }
    }
}
