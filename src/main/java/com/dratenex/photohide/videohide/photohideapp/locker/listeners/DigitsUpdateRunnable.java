/*
 * Shows two two-digit values as four digit images and starts a blinking fade on the vault handle
 * view. Each value is split into tens and units, and each digit is used as an index into the
 * activity's drawable list.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

public class DigitsUpdateRunnable implements Runnable {

    public final TimerVaultPasswordInputActivity passwordActivity;
    public final int firstValue;
    public final int secondValue;

    public DigitsUpdateRunnable(TimerVaultPasswordInputActivity passwordActivity, int first, int second){
        this.passwordActivity = passwordActivity;
        this.firstValue = first;
        this.secondValue = second;
    }

    @Override
    public void run() {
        // Units of the first value go to dialShadow and its tens to dialBackground. For example,
        // 47 picks drawable 7 and then drawable 4. Each index is a single digit only for values 0
        // to 99.
        passwordActivity.dialShadow.setImageDrawable(passwordActivity.iconDrawables.get(firstValue % 10));
        passwordActivity.dialBackground.setImageDrawable(passwordActivity.iconDrawables.get(firstValue / 10));
        passwordActivity.dialCenter.setImageDrawable(passwordActivity.iconDrawables.get(secondValue % 10));
        passwordActivity.dialRim.setImageDrawable(passwordActivity.iconDrawables.get(secondValue / 10));
        // Fades from full to zero opacity over 400 ms and then reverses, repeating without end, so
        // the handle keeps blinking until its animation is replaced or cleared.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1,0);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setDuration(400);
        passwordActivity.animatedVaultHandle.startAnimation(alphaAnimation);
    }
}
