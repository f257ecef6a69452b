package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.animation.TranslateAnimation;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

import java.util.TimerTask;

/**
 * Timer callback that attaches the prepared slide animation to the hint arrow.
 */
public class AnimationStartTask extends TimerTask {

    public final TimerVaultPasswordInputActivity passwordActivity;
    public final TranslateAnimation animation;

    public AnimationStartTask(TimerVaultPasswordInputActivity activity, TranslateAnimation animation){
        this.passwordActivity = activity;
        this.animation = animation;
    }

    @Override
    public void run() {
        // setAnimation only attaches the animation to the view. It does not call start on it. The
        // view is changed on the UI thread, like the other timer tasks do.
        passwordActivity.runOnUiThread(() -> passwordActivity.instructionArrow.setAnimation(animation));
    }
}
