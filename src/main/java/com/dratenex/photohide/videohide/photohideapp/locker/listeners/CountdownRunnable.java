/*
 * Runs one step of the lockout countdown on the UI thread. It lowers the activity's remaining lock
 * seconds, stores the current time under the lock-start key, shows the remaining count and keeps
 * the confirm button disabled. Once the count reaches zero or below, it switches the countdown off
 * through the activity.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

public class CountdownRunnable implements Runnable {

    public final CountdownTask countdownTask;

    public CountdownRunnable(CountdownTask countdownTask){
        this.countdownTask = countdownTask;
    }

    @Override
    public void run() {
        TimerVaultPasswordInputActivity.decrementLockSeconds(countdownTask.passwordActivity);
        // The stored start time is overwritten on every tick, so it always holds the time of the
        // latest step.
        PreferenceHelper.putLong(countdownTask.passwordActivity.activity, PreferenceHelper.KEY_LOCK_START_TIME, System.currentTimeMillis());
        countdownTask.passwordActivity.countdownLabel.setVisibility(View.VISIBLE);
        countdownTask.passwordActivity.countdownLabel.setText(countdownTask.passwordActivity.lockSeconds + "");
        countdownTask.passwordActivity.confirmButton.setEnabled(false);
        if(countdownTask.passwordActivity.lockSeconds <= 0){
            countdownTask.passwordActivity.setCountdownActive(false);
        }
    }
}
