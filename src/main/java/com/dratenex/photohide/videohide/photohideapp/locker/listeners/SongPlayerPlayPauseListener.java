/*
 * Play/pause button handler that defers entirely to the activity's togglePlayback. Whether
 * playback starts or pauses is decided there, not here.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSongPlayerActivity;

public class SongPlayerPlayPauseListener implements View.OnClickListener {
    public final TimerVaultSongPlayerActivity activity;

    public SongPlayerPlayPauseListener(TimerVaultSongPlayerActivity timerVaultSongPlayerActivity) {
        this.activity = timerVaultSongPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.togglePlayback();
    }
}
