/*
 * Performs one progress update for the song player. It reads the media player, info label and seek
 * bar of the activity reached through the task it was built with. Seek bar progress is set in the
 * player's millisecond units, the same units SongSeekBarListener passes back to seekTo.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;

public class SongProgressRunnable implements Runnable {
    public final ProgressTimerTask task;

    public SongProgressRunnable(ProgressTimerTask progressTimerTask) {
        this.task = progressTimerTask;
    }

    // Updates the elapsed time and progress, and moves on once the song has ended.
    @Override // java.lang.Runnable
    public void run() {
        this.task.activity.infoView.setText(FileUtils.formatDuration(this.task.activity.mediaPlayer.getCurrentPosition()));
        this.task.activity.seekBar.setProgress(this.task.activity.mediaPlayer.getCurrentPosition());
        // Both values are compared in whole seconds by integer division. For example, 183400 ms
        // and 183900 ms both give 183, so playNext fires within the final second rather than at
        // the exact end.
        if (this.task.activity.mediaPlayer.getCurrentPosition() / 1000 >= this.task.activity.mediaPlayer.getDuration() / 1000) {
            this.task.activity.playNext();
        }
    }
}
