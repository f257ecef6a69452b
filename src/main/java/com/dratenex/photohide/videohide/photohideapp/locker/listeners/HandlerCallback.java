package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.os.Handler;
import android.os.Message;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultImageOpenActivity;

/**
 * Any message, such as the end of a delete, reloads the image viewer's images.
 */
public class HandlerCallback implements Handler.Callback {
    public final TimerVaultImageOpenActivity activity;

    public HandlerCallback(TimerVaultImageOpenActivity activity) {
        this.activity = activity;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message message) {
        this.activity.new LoadImagesTask(true).execute();
        return false;
    }
}
