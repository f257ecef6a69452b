package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSongPlayerActivity;

public class SongPlayerNextListener implements View.OnClickListener {
    public final TimerVaultSongPlayerActivity activity;

    public SongPlayerNextListener(TimerVaultSongPlayerActivity timerVaultSongPlayerActivity) {
        this.activity = timerVaultSongPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Advances with playNext, the same call that runs when a song reaches its end.
        this.activity.playNext();
    }
}
