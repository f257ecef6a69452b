/*
 * Seeks the activity's media player only when the user lifts a finger from the seek bar; progress
 * changes during dragging are ignored. The bar's progress is in player milliseconds, as set by
 * SongProgressRunnable, so it is passed straight to seekTo.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.widget.SeekBar;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSongPlayerActivity;

public class SongSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final TimerVaultSongPlayerActivity activity;

    public SongSeekBarListener(TimerVaultSongPlayerActivity timerVaultSongPlayerActivity) {
        this.activity = timerVaultSongPlayerActivity;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public void onStopTrackingTouch(SeekBar seekBar) {
        this.activity.seekBar.setProgress(seekBar.getProgress());
        this.activity.mediaPlayer.seekTo(seekBar.getProgress());
    }
}
