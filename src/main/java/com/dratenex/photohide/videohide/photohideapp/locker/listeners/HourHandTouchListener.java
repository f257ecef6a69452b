package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;

/**
 * Drives the hour hand. The dial value is mapped to a two-digit hour that becomes the first half
 * of the PIN.
 */
public class HourHandTouchListener implements View.OnTouchListener {

    public final TimerVaultPasswordInputActivity dialActivity;

    public HourHandTouchListener(TimerVaultPasswordInputActivity activity){
        this.dialActivity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event returns true, so this listener consumes all touches on its view, not only
        // moves.
        switch (event.getAction() & MotionEvent.ACTION_MASK){
            case MotionEvent.ACTION_MOVE:
                float pX = event.getRawX();
                float pY = event.getRawY();

                Log.e("getxy",pX+" "+pY);
                float cX = dialActivity.displayMetrics.widthPixels / 2;
                float cY = dialActivity.displayMetrics.heightPixels / 2;
                Log.e("centre",cX+" "+cY);
                dialActivity.lastAngleX = 0;
                dialActivity.lastAngleY = 0;

                // Same clockwise-from-twelve angle as the minute dial, measured around the screen
                // centre.
                dialActivity.lastAngleX = Math.toDegrees(Math.atan2(pX - cX,cY - pY));
                dialActivity.hourHand.setRotation((float)dialActivity.lastAngleX);


                int minVal = dialActivity.calculateClockValue(cX, cY, pX , pY);
                Log.e("hrtime",String.valueOf(minVal));
                String mVal = String.valueOf(minVal);
                // Both digit images are reset to 0 first, and the branches below only override
                // what differs.
                dialActivity.dialBackground.setImageDrawable(dialActivity.iconDrawables.get(0));
                dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(0));
                // Each slice of five dial values is one hour: 1-4 gives "00", 5-9 gives "01", and
                // so on up to 55-59, which gives "11". For example, 23 falls in 20-24 and yields
                // "04".
                if(minVal > 0 && minVal < 5){
                    mVal = "00";
                }else if(minVal >= 5 && minVal < 10){
                    mVal = "01";
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(1));
                }else if(minVal >= 10 && minVal < 15){
                    mVal = "02";
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(2));
                }else if(minVal >= 15 && minVal < 20){
                    mVal = "03";
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(3));
                }else if(minVal >= 20 && minVal < 25){
                    mVal = "04";
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(4));
                }else if(minVal >= 25 && minVal < 30){
                    mVal = "05";
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(5));
                }else if(minVal >= 30 && minVal < 35){
                    mVal = "06";
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(6));
                }else if(minVal >= 35 && minVal < 40){
                    mVal = "07";
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(7));
                }else if(minVal >= 40 && minVal < 45){
                    mVal = "08";
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(8));
                }else if(minVal >= 45 && minVal < 50){
                    mVal = "09";
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(9));
                }else if(minVal >= 50 && minVal < 55){
                    // From 50 up, the tens image shows 1 and the other image shows the units, so
                    // 10 and 11 appear as two digits.
                    mVal = "10";
                    dialActivity.dialBackground.setImageDrawable(dialActivity.iconDrawables.get(1));
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(0));
                }else if(minVal >= 55 && minVal <= 59){
                    mVal = "11";
                    dialActivity.dialBackground.setImageDrawable(dialActivity.iconDrawables.get(1));
                    dialActivity.dialShadow.setImageDrawable(dialActivity.iconDrawables.get(1));
                }else if(minVal == 0){
                    mVal = "00";
                    dialActivity.dialBackground.setImageDrawable(dialActivity.iconDrawables.get(0));
                }
                // The value is stored on every move, so the last position before release becomes
                // the first PIN part.
                dialActivity.pinFirstPart = mVal;
                break;
        }
        return true;
    }
}
