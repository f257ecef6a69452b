/*
 * Timer task that posts a ClockTickRunnable to the password activity's UI thread each time the
 * timer fires, because views may only be changed on that thread.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

import java.util.TimerTask;

public class ClockTickTask extends TimerTask {

    public final TimerVaultPasswordInputActivity passwordActivity;

    public ClockTickTask(TimerVaultPasswordInputActivity activity){
        this.passwordActivity = activity;
    }

    @Override
    public void run() {
        passwordActivity.runOnUiThread(new ClockTickRunnable(this));
    }
}
