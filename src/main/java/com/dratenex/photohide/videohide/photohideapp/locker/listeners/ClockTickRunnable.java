/*
 * Advances the password screen's shared calendar by one second on each run and redraws the clock
 * hands from it. ClockTickTask posts it to the UI thread.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.listeners;

import java.util.Calendar;

public class ClockTickRunnable implements Runnable{

    public final ClockTickTask clockTask;

    public ClockTickRunnable(ClockTickTask task){
        this.clockTask = task;
    }

    @Override
    public void run() {
        clockTask.passwordActivity.calendar.add(Calendar.SECOND, 1);
        int mil = clockTask.passwordActivity.calendar.get(Calendar.MILLISECOND);
        int second = clockTask.passwordActivity.calendar.get(Calendar.SECOND);
        int minute = clockTask.passwordActivity.calendar.get(Calendar.MINUTE);
        // Calendar.HOUR is the 12-hour field, so the value passed on is always 0 to 11.
        int hour = clockTask.passwordActivity.calendar.get(Calendar.HOUR);
        clockTask.passwordActivity.updateClockHands(hour,minute,second,mil);

        clockTask.passwordActivity.minuteHand.setEnabled(false);
        clockTask.passwordActivity.hourHand.setEnabled(false);

    }
}
