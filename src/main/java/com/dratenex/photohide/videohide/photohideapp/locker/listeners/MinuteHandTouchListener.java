/*
 * Turns drags on the minute hand into the last two digits of the PIN. On each move it takes the
 * touch angle around the screen centre, rotates the hand image to that angle, gets a value from
 * the activity's calculateClockValue, stores it zero-padded in pinSecondPart and shows its tens
 * and units on two dial images. All of this state lives on the shared
 * TimerVaultPasswordInputActivity, so the confirm step reads whatever the last move left there.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

/**
 * Drives the minute hand of the password clock. The value it picks becomes the second half of the
 * PIN.
 */
public class MinuteHandTouchListener implements View.OnTouchListener {

    public final TimerVaultPasswordInputActivity dialActivity;

    public MinuteHandTouchListener(TimerVaultPasswordInputActivity activity){
        this.dialActivity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Only touches on the minute hand are consumed. Other views get false, so their own handling
        // still runs.
        if(v.getId() == R.id.iv_clock_minutes) {
            // Only ACTION_MOVE changes anything. DOWN and UP fall through the switch untouched but
            // are still consumed by the return below.
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                case MotionEvent.ACTION_MOVE:
                    float pX = event.getRawX();
                    float pY = event.getRawY();

                    Log.e("getxy", pX + " " + pY);
                    // The screen centre is used as the dial centre, so the angle matches the dial
                    // only when the dial sits there.
                    float cX = dialActivity.displayMetrics.widthPixels / 2;
                    float cY = dialActivity.displayMetrics.heightPixels / 2;
                    Log.e("centre", cX + " " + cY);
                    dialActivity.lastAngleX = 0;
                    dialActivity.lastAngleY = 0;

                    // atan2(dx, -dy) measures clockwise from twelve o'clock. A touch straight
                    // right of centre gives 90 degrees.
                    dialActivity.lastAngleX = Math.toDegrees(Math.atan2(pX - cX, cY - pY));
                    // The raw angle can be negative: a touch left of centre gives a value between
                    // -180 and 0, for example -90 at nine o'clock, which the rotation draws the
                    // same as 270.
                    dialActivity.minuteHand.setRotation((float) dialActivity.lastAngleX);
                    Log.e("end", String.valueOf(event.getActionMasked()));

                    // The value comes from the same centre and touch point as the angle rather
                    // than from the hand's rotation, so the image and the stored digits follow one
                    // input.
                    int minVal = dialActivity.calculateClockValue(cX, cY, pX , pY);
                    String mVal = String.valueOf(minVal);
                    // Pads to two digits, so 7 becomes "07".
                    if(minVal < 10){
                        mVal = "0" + mVal;
                    }
                    dialActivity.pinSecondPart = mVal;
                    // The centre image shows the units digit and the rim shows the tens. For
                    // example, 37 shows 7 and 3.
                    dialActivity.dialCenter.setImageDrawable(dialActivity.iconDrawables.get(minVal % 10));
                    dialActivity.dialRim.setImageDrawable(dialActivity.iconDrawables.get(minVal / 10));
                    break;
            }
            // Returning true for every action on the hand, including ACTION_DOWN, is what keeps
            // the following MOVE events coming to this listener.
            return true;
        }else{
            return false;
        }
    }
}
