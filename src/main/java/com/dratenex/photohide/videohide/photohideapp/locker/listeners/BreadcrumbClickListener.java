/*
 * Handles a tap on a breadcrumb in the directory picker. It lists the subdirectories of the path
 * stored in the tapped view's tag, makes that path current and refreshes the adapter, then trims
 * the breadcrumb row back to the tapped entry. The activity's entry list, current path, adapter
 * and path layout are shared state that is changed in place.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;
import android.widget.TextView;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultDirectoryPickerActivity;

public class BreadcrumbClickListener implements View.OnClickListener{

    public final TimerVaultDirectoryPickerActivity directoryActivity;

    public BreadcrumbClickListener(TimerVaultDirectoryPickerActivity activity){
        this.directoryActivity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cast requires this listener to be set only on TextView breadcrumbs whose tag holds
        // the full path; a null tag would throw on toString.
        TextView snapPath = (TextView) v;
        directoryActivity.directoryEntries.clear();
        directoryActivity.directoryEntries.addAll(directoryActivity.directoryScanner.listDirectories(snapPath.getTag().toString()));
        directoryActivity.currentPath = snapPath.getTag().toString();
        directoryActivity.adapter.notifyDataSetChanged();
        // No matching breadcrumb leaves every view in place
        int pos = directoryActivity.pathLayout.getChildCount();
        for (int index = 0 ; index < directoryActivity.pathLayout.getChildCount() ; index++){
            TextView view = (TextView) directoryActivity.pathLayout.getChildAt(index);
            // Matching uses the displayed text, not the tag, so the first breadcrumb with the same
            // label is taken.
            if(snapPath.getText().toString().equals(view.getText().toString())){
                pos = index;
                break;
            }
        }
        // Removes children from the end down to pos + 1. For example, with five children and a
        // match at index 2, indices 4 and 3 are removed and three remain.
        for(int i= (directoryActivity.pathLayout.getChildCount()-1) ;i > pos ; i--){
            directoryActivity.pathLayout.removeViewAt(i);
        }
        // Going back to the separator breadcrumb turns off the root and previous controls.
        if(snapPath.getText().toString().equals(directoryActivity.separator)){
            directoryActivity.tvRoot.setEnabled(false);
            directoryActivity.ivPrev.setEnabled(false);
        }
    }
}
