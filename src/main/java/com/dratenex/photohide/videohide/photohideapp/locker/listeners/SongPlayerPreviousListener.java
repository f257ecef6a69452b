/*
 * Back-button handler for the song player. It moves the activity's shared currentIndex one place
 * back through songFiles, wrapping at the start, and then starts playback. playCurrentSong runs
 * only after the wrap and decrement, so it reads the final index.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSongPlayerActivity;

public class SongPlayerPreviousListener implements View.OnClickListener {
    public final TimerVaultSongPlayerActivity activity;

    public SongPlayerPreviousListener(TimerVaultSongPlayerActivity timerVaultSongPlayerActivity) {
        this.activity = timerVaultSongPlayerActivity;
    }

    // Steps back one song, wrapping from the first to the last.
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // At index 0 the index is set to the list size so the decrement below lands on the last
        // song. With 5 songs, 0 becomes 5, then 4.
        if (this.activity.currentIndex == 0) {
            this.activity.currentIndex = this.activity.songFiles.size();
        }
        this.activity.currentIndex--;
        // An empty song list leaves currentIndex at -1 when playback is requested.
        this.activity.playCurrentSong();
    }
}
