/*
 * Page listener for the intro pager that keeps two indicator views in step with the selected page.
 * Only page selection is handled; scroll progress and scroll-state changes are ignored. The
 * activity is used only to get the resources for the indicator drawables.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultIntroActivity;

public class IntroPageChangeListener implements ViewPager.OnPageChangeListener {

    public final TimerVaultIntroActivity introActivity;
    public final RelativeLayout leftIndicator;
    public final RelativeLayout rightIndicator;

    /**
     * The two layouts are the indicator views, and the listener changes nothing on them but their
     * backgrounds.
     */
    public IntroPageChangeListener(TimerVaultIntroActivity activity, RelativeLayout leftIndicator, RelativeLayout rightIndicator){
        this.introActivity = activity;
        this.leftIndicator = leftIndicator;
        this.rightIndicator = rightIndicator;
    }

    @Override
    public void onPageScrollStateChanged(int i) {
        // No action required
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
      // No action required
    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 gets a plain left and a faded right indicator. Every other page gets the reverse,
        // so only two states exist, whatever the page count.
        if (i != 0) {
            leftIndicator.setBackground(introActivity.getResources().getDrawable(R.drawable.indicator_faded));
            rightIndicator.setBackground(introActivity.getResources().getDrawable(R.drawable.indicator));
        } else {
            leftIndicator.setBackground(introActivity.getResources().getDrawable(R.drawable.indicator));
            rightIndicator.setBackground(introActivity.getResources().getDrawable(R.drawable.indicator_faded));
        }
    }
}
