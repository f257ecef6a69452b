/*
 * Back button handler for the song player that defers to the activity's onBackPressed. The
 * on-screen button and the hardware back key therefore take the same path.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSongPlayerActivity;

public class SongPlayerBackListener implements View.OnClickListener {
    public final TimerVaultSongPlayerActivity activity;

    public SongPlayerBackListener(TimerVaultSongPlayerActivity timerVaultSongPlayerActivity) {
        this.activity = timerVaultSongPlayerActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
