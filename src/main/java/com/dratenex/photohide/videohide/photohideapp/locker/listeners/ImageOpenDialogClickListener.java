/*
 * Dialog button handler on the image viewer that deletes the image at the activity's current
 * index. It calls initHandler first, then gives the host activity, that handler and a list built
 * from the one file to a DeleteFilesTask and runs it.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.content.DialogInterface;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultImageOpenActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.filetasks.DeleteFilesTask;

public class ImageOpenDialogClickListener implements DialogInterface.OnClickListener{

    public final TimerVaultImageOpenActivity imageOpenActivity;

    public ImageOpenDialogClickListener(TimerVaultImageOpenActivity activity){
        this.imageOpenActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Must run before the handler field is read in the next statement.
        imageOpenActivity.initHandler();
        new DeleteFilesTask(this.imageOpenActivity.hostActivity, this.imageOpenActivity.handler,
                FileUtils.toFileList(this.imageOpenActivity.imageFiles.get(this.imageOpenActivity.currentIndex))).execute();
    }
}
