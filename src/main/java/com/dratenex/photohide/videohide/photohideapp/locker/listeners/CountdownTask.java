/*
 * Timer task that posts a CountdownRunnable to the password activity's UI thread each time it
 * fires, so the countdown views are changed only on that thread.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

import java.util.TimerTask;

public class CountdownTask extends TimerTask {

    public final TimerVaultPasswordInputActivity passwordActivity;

    public CountdownTask(TimerVaultPasswordInputActivity passwordActivity){
        this.passwordActivity = passwordActivity;
    }

    @Override
    public void run() {
        passwordActivity.runOnUiThread(new CountdownRunnable(this));
    }
}
