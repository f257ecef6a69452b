package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSongPlayerActivity;

public class SongPlayerStopListener implements View.OnClickListener {
    public final TimerVaultSongPlayerActivity activity;

    public SongPlayerStopListener(TimerVaultSongPlayerActivity timerVaultSongPlayerActivity) {
        this.activity = timerVaultSongPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // This control advances with playNext rather than stopping playback. It is the same call
        // that runs when a song reaches its end.
        this.activity.playNext();
    }
}
