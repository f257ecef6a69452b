/*
 * A java.util.Timer runs this task on its own background thread. Each run only posts a new
 * SongProgressRunnable, built with this task, to the song player's UI thread, which is where the
 * progress views may be changed.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSongPlayerActivity;

import java.util.TimerTask;

/**
 * Timer callback that hands each progress update to the UI thread, since the update changes views.
 */
public class ProgressTimerTask extends TimerTask {

    public final TimerVaultSongPlayerActivity activity;

    public ProgressTimerTask(TimerVaultSongPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new SongProgressRunnable(this));
    }
}
