/*
 * Robolectric tests of TimerVaultPasswordInputActivity and TimerVaultForgotPassActivity, driven
 * the way a user would drive them. Each test writes preferences through PreferenceHelper, builds
 * the activity, turns the clock hands by dispatching touch events at computed screen points and
 * taps confirm. It then checks toasts, stored preferences, dial images and the next started
 * activity. Helpers turn a four-digit PIN into the two touches the dial expects. Every lock screen
 * built through lockScreen is recorded so that @After can cancel its timers.
 */
package com.dratenex.photohide.videohide.photohideapp.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultForgotPassActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultIntroActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultMainActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AppConstants;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.CountdownRunnable;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.CountdownTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The lock screen: setting the PIN on the dial, unlocking, lockout, fingerprint, change and forgot password. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * These are the activities built by lockScreen, kept so stopTimers can cancel their timers
     * after each test.
     */
    private final List<TimerVaultPasswordInputActivity> started = new ArrayList<>();

    @Before
    public void installedWithPermissions() {
        // Storage and camera permissions are granted up front, so setup does not stop at a
        // permission request. Two cameras are registered, the second facing front, for the capture
        // checked in thirdWrongTryTakesAPhotoAndLocksTheDial.
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
    }

    @After
    public void stopTimers() {
        // Either timer field may be null when that timer was never started. Without cancelling,
        // the timers would keep ticking on their own threads after the test.
        for (TimerVaultPasswordInputActivity a : started) {
            if (a.timerTicker != null) a.timerTicker.cancel();
            if (a.countdownTimer != null) a.countdownTimer.cancel();
        }
    }

    /**
     * Builds and fully sets up a lock screen with the given intent, where null means a plain
     * launch, and records it for stopTimers.
     */
    private TimerVaultPasswordInputActivity lockScreen(Intent intent) {
        TimerVaultPasswordInputActivity a = Robolectric.buildActivity(TimerVaultPasswordInputActivity.class, intent).setup().get();
        started.add(a);
        return a;
    }

    /**
     * Saves pin as the password and marks it set. questionSet is written to KEY_INTRO_SHOWN.
     */
    private void pinIsSet(String pin, boolean questionSet) {
        PreferenceHelper.putString(app, PreferenceHelper.KEY_PASSWORD, pin);
        PreferenceHelper.putBoolean(app, PreferenceHelper.KEY_PASSWORD_SET, true);
        PreferenceHelper.putBoolean(app, PreferenceHelper.KEY_INTRO_SHOWN, questionSet);
    }

    /** Touches the dial at an angle clockwise from twelve, radius px from the screen centre (the dial sits there). */
    private static void touch(TimerVaultPasswordInputActivity a, int radius, double degrees) {
        // Converts the angle to screen coordinates clockwise from twelve. x adds radius·sin and y
        // subtracts radius·cos, because screen y grows downward. At 90 degrees and radius 110 the
        // point is 110 px right of centre, at the same height.
        double r = Math.toRadians(degrees);
        float x = (float) (a.displayMetrics.widthPixels / 2 + radius * Math.sin(r));
        float y = (float) (a.displayMetrics.heightPixels / 2 - radius * Math.cos(r));
        // A full DOWN, MOVE, UP sequence goes through the activity, so it reaches the hand views
        // as a real drag would. The minute-hand listener reacts only to the MOVE.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Each event is taken from the pool with time 0 and no meta state, then recycled after
            // dispatch.
            MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
            a.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Turns the hour hand (inner circle) into hour slice hh and the minute hand (outer ring) onto mm. */
    private static void dial(TimerVaultPasswordInputActivity a, String pin) {
        // Aims at the middle of the 30-degree slice for hour hh. For "0342" that is 30·3+15 = 105
        // degrees at radius 50.
        touch(a, 50, 30 * Integer.parseInt(pin.substring(0, 2)) + 15);
        // Aims 3 degrees before mark mm, the same offset the slice test uses. For "0342" that is
        // 6·42−3 = 249 degrees at radius 110.
        touch(a, 110, 6 * Integer.parseInt(pin.substring(2)) - 3);
    }

    private static void tap(View v) {
        // performClick fires the click listener even on a disabled view. The enabled check keeps
        // taps to what a user could actually do.
        assertTrue("tapped a disabled view", v.isEnabled());
        v.performClick();
    }

    /**
     * One attempt: set both hands, then confirm.
     */
    private static void enter(TimerVaultPasswordInputActivity a, String pin) {
        dial(a, pin);
        tap(a.confirmButton);
    }

    /**
     * Drawables are compared by identity against iconDrawables. The views are taken in the order
     * background, shadow, rim, centre. So (0, 3, 4, 2) expects the hour digits 0 and 3 first, then
     * 4 on the rim and 2 in the centre, matching the minute listener's rule of tens on the rim and
     * units in the centre. Passing fewer digits checks only the first views.
     */
    private static void assertDigits(TimerVaultPasswordInputActivity a, int... d) {
        ImageView[] views = {a.dialBackground, a.dialShadow, a.dialRim, a.dialCenter};
        for (int i = 0; i < d.length; i++) assertSame("digit " + i, a.iconDrawables.get(d[i]), views[i].getDrawable());
    }

    private Intent next(Activity a) {
        // Pops the next started-activity intent from the shadow, or null if none. Each call
        // consumes one.
        return shadowOf(a).getNextStartedActivity();
    }

    // Job 1
    @Test
    public void firstRunSetsThePinOnTheDialThenGoesToTheIntro() {
        // A null intent with no stored PIN is a first run. The first confirm saves the PIN and
        // moves KEY_PASSWORD_STEP to 2, and a matching second entry marks it set.
        TimerVaultPasswordInputActivity a = lockScreen(null);
        dial(a, "0342");
        // The hands store the halves separately: 03 comes from the hour hand and 42 from the
        // minute hand.
        assertEquals("0342", a.pinFirstPart + a.pinSecondPart);
        assertDigits(a, 0, 3, 4, 2);
        tap(a.confirmButton);
        assertEquals("0342", PreferenceHelper.getString(app, PreferenceHelper.KEY_PASSWORD));
        assertEquals(2, PreferenceHelper.getInt(app, PreferenceHelper.KEY_PASSWORD_STEP));
        assertEquals("Confirm your password again", a.securityMessage.getText().toString());
        enter(a, "0342");
        assertTrue(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_PASSWORD_SET));
        assertEquals(TimerVaultIntroActivity.class.getName(), next(a).getComponent().getClassName());
        // After the intro is started, the lock screen finishes, so back does not return to it.
        assertTrue(a.isFinishing());
    }

    @Test
    public void setupRefusesEqualHalvesAndADifferentConfirmation() {
        // Sound is switched on and the media player is given empty media info, so the error sound
        // can start under Robolectric.
        PreferenceHelper.putBoolean(app, PreferenceHelper.KEY_SOUND_ENABLED, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        TimerVaultPasswordInputActivity a = lockScreen(null);
        // 0505 has equal halves. It is refused with a toast, a 400 ms vibration and the error
        // sound, and the stored password stays empty.
        enter(a, "0505");
        assertEquals("You can't set '0505' as password !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(400, ((ShadowVibrator) Shadow.extract(a.getSystemService(Vibrator.class))).getMilliseconds());
        ShadowMediaPlayer sound = Shadow.extract(a.mediaPlayer);
        assertEquals(R.raw.error, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        assertEquals("", PreferenceHelper.getString(app, PreferenceHelper.KEY_PASSWORD));

        // A first entry of 0342 followed by a different confirmation, 0343, is refused. The
        // password stays unset and no screen is started.
        enter(a, "0342");
        enter(a, "0343");
        assertEquals("Please select recent password with first attempt !!!", ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_PASSWORD_SET));
        assertEquals(null, next(a));
    }

    // Job 2
    @Test
    public void unlockTellsTriesLeftThenOpensTheMainScreen() {
        // The wrong entry 0142 below differs from the stored 0042 only in the hour half.
        pinIsSet("0042", true);
        PreferenceHelper.putBoolean(app, PreferenceHelper.KEY_SOUND_ENABLED, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        TimerVaultPasswordInputActivity a = lockScreen(null);
        // With a PIN stored, the hands start disabled while the clock runs.
        assertFalse(a.hourHand.isEnabled());
        tap(a.confirmButton);  // stops the clock, frees the hands
        // On the first wrong try the toast reports 2 tries left and the alert sound plays.
        enter(a, "0142");
        assertEquals("You have 2 tries left !!!", ShadowToast.getTextOfLatestToast());
        ShadowMediaPlayer sound = Shadow.extract(a.mediaPlayer);
        assertEquals(R.raw.alert, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        touch(a, 110, 6 * 42 - 3);  // only the minute hand: the digits show 0042
        tap(a.confirmButton);
        assertEquals(TimerVaultMainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void thirdWrongTryTakesAPhotoAndLocksTheDial() {
        pinIsSet("0342", false);
        TimerVaultPasswordInputActivity a = lockScreen(null);
        tap(a.confirmButton);
        enter(a, "1100");
        // Each wrong PIN adds one to KEY_WRONG_ATTEMPTS. After the third, the counter goes back to
        // 0 and KEY_LOCK_COUNT rises to 1.
        assertEquals(1, PreferenceHelper.getInt(app, PreferenceHelper.KEY_WRONG_ATTEMPTS));
        enter(a, "1100");
        assertEquals("You have 1 try left !!!", ShadowToast.getTextOfLatestToast());
        enter(a, "1100");

        // Exactly one photo, named IMG_….jpg, is written to the hidden camera folder.
        String[] photos = AppConstants.getHiddenCameraDir().list();
        assertEquals(1, photos.length);
        assertTrue(photos[0].startsWith("IMG_") && photos[0].endsWith(".jpg"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You have to wait for 30 seconds", ((TextView) dialog.findViewById(R.id.tvLockMessage)).getText().toString());
        assertEquals(0, PreferenceHelper.getInt(app, PreferenceHelper.KEY_WRONG_ATTEMPTS));
        assertEquals(1, PreferenceHelper.getInt(app, PreferenceHelper.KEY_LOCK_COUNT));
        // The lock end is stored as an absolute time about 30 s ahead. The 28–30 s window allows
        // for the time the test itself takes.
        long left = PreferenceHelper.getLong(app, PreferenceHelper.KEY_LOCK_END_TIME) - System.currentTimeMillis();
        assertTrue(left > 28_000 && left <= 30_000);
        // While locked, confirm is disabled and the forgot-password label is shown. Dismissing the
        // dialog does not unlock.
        assertFalse(a.confirmButton.isEnabled());
        assertEquals(View.VISIBLE, a.forgotPasswordLabel.getVisibility());
        dialog.findViewById(R.id.rlLockOk).performClick();
        assertFalse(dialog.isShowing());

        // Runs one countdown tick directly instead of waiting on the timer. 30 seconds drop to 29
        // and confirm stays disabled.
        new CountdownRunnable(new CountdownTask(a)).run();
        assertEquals("29", a.countdownLabel.getText().toString());
        assertFalse(a.confirmButton.isEnabled());
    }

    @Test
    public void aRestartResumesTheCountdownUntilItEnds() {
        pinIsSet("0342", false);
        // A lock ending 90.5 s from now is stored before the screen starts, as it would be after a
        // restart.
        PreferenceHelper.putLong(app, PreferenceHelper.KEY_LOCK_END_TIME, System.currentTimeMillis() + 90_500);
        TimerVaultPasswordInputActivity b = lockScreen(null);
        // lockSeconds is worked out from the stored end time, so it lands between 85 and 90
        // depending on elapsed time and rounding.
        assertTrue("resumed at " + b.lockSeconds, b.lockSeconds >= 85 && b.lockSeconds <= 90);
        CountdownRunnable tick = new CountdownRunnable(new CountdownTask(b));
        tick.run();
        assertFalse(b.confirmButton.isEnabled());
        // Forcing lockSeconds to 1 makes the next tick the last one. The label hides, confirm is
        // enabled again and the stored end time goes back to 0.
        b.lockSeconds = 1;
        tick.run();
        assertEquals(View.GONE, b.countdownLabel.getVisibility());
        assertTrue(b.confirmButton.isEnabled());
        assertEquals(0L, PreferenceHelper.getLong(app, PreferenceHelper.KEY_LOCK_END_TIME));
    }

    @Test
    public void aClosedLockScreenLeavesNoTimerRunning() throws Exception {
        // Threads alive before the test are recorded, so only timers started by these screens are
        // checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // A screen with no PIN goes through repeated pause and resume cycles and is then
        // destroyed. A second screen starts inside a running lockout and is destroyed straight
        // away.
        Robolectric.buildActivity(TimerVaultPasswordInputActivity.class).setup().pause().resume().pause().resume().pause().stop().destroy();
        pinIsSet("0342", true);
        PreferenceHelper.putLong(app, PreferenceHelper.KEY_LOCK_END_TIME, System.currentTimeMillis() + 60_000);
        Robolectric.buildActivity(TimerVaultPasswordInputActivity.class).setup().pause().stop().destroy();
        // java.util.Timer names its threads Timer-n by default. Each new one gets up to 2 s to
        // end, and one still alive means a timer was left running.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t) && t.getName().startsWith("Timer-")) {
                t.join(2000);
                assertFalse(t.getName(), t.isAlive());
            }
        }
    }

    // Job 3
    private ShadowFingerprintManager fingerprintReader(boolean present) {
        // Turns on the fingerprint preference and gives the shadow reader one enrolled print.
        // present sets whether hardware is reported.
        PreferenceHelper.putBoolean(app, PreferenceHelper.KEY_FINGERPRINT_ENABLED, true);
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
        reader.setIsHardwareDetected(present);
        reader.setDefaultFingerprints(1);
        return reader;
    }

    @Test
    public void fingerprintUnlocksToTheMainScreen() {
        pinIsSet("0342", true);
        ShadowFingerprintManager reader = fingerprintReader(true);
        TimerVaultPasswordInputActivity a = lockScreen(null);
        // The hint icon shows while the screen listens for a finger, and a successful read opens
        // the main screen.
        assertEquals(View.VISIBLE, a.securityHintIcon.getVisibility());
        reader.authenticationSucceeds();
        assertEquals(TimerVaultMainActivity.class.getName(), next(a).getComponent().getClassName());
    }

    @Test
    public void threeFailedReadsStopListeningAndNoReaderTurnsFingerprintOff() {
        pinIsSet("0342", true);
        ShadowFingerprintManager reader = fingerprintReader(true);
        TimerVaultPasswordInputActivity a = lockScreen(null);
        // Three failures turn the icon to the failure colour and stop listening. After that, a
        // success throws in the shadow and nothing is started.
        reader.authenticationFails();
        reader.authenticationFails();
        reader.authenticationFails();
        assertEquals(new PorterDuffColorFilter(a.getColor(R.color.failure), PorterDuff.Mode.SRC_IN), a.securityHintIcon.getColorFilter());
        assertThrows(IllegalStateException.class, reader::authenticationSucceeds);  // no longer listening
        assertEquals(null, next(a));

        // With no hardware detected, a new screen hides the icon and switches the fingerprint
        // preference off.
        reader.setIsHardwareDetected(false);
        TimerVaultPasswordInputActivity b = lockScreen(null);
        assertEquals(View.GONE, b.securityHintIcon.getVisibility());
        assertFalse(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_FINGERPRINT_ENABLED));
    }

    // Job 4
    @Test
    public void changePasswordTakesTheOldPinThenSetsANewOne() {
        pinIsSet("0342", true);
        ShadowFingerprintManager reader = fingerprintReader(true);
        TimerVaultPasswordInputActivity a = lockScreen(new Intent().putExtra("isChangePwd", true));
        assertThrows(IllegalStateException.class, reader::authenticationSucceeds);  // the old PIN is asked, not a finger
        tap(a.confirmButton);
        assertEquals("Enter your old password, then tap confirm", a.securityMessage.getText().toString());
        // The right old PIN clears the stored password. The next two matching entries then set the
        // new one, as in first-run setup.
        enter(a, "0342");
        assertEquals("", PreferenceHelper.getString(app, PreferenceHelper.KEY_PASSWORD));
        assertEquals("Set your new password", a.securityMessage.getText().toString());
        enter(a, "0612");
        enter(a, "0612");
        assertEquals("0612", PreferenceHelper.getString(app, PreferenceHelper.KEY_PASSWORD));
        assertTrue(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_PASSWORD_SET));
    }

    @Test
    public void threeWrongOldPinsOfferForgotPassword() {
        pinIsSet("0342", true);
        TimerVaultPasswordInputActivity a = lockScreen(new Intent().putExtra("isChangePwd", true));
        tap(a.confirmButton);
        // Two wrong old PINs leave forgot-password hidden. The third shows it, disables confirm
        // and keeps the stored PIN unchanged.
        enter(a, "0341");
        enter(a, "0341");
        assertEquals(View.GONE, a.forgotPasswordLabel.getVisibility());
        enter(a, "0341");
        assertEquals("Old Password Wrong !!!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.forgotPasswordLabel.getVisibility());
        assertFalse(a.confirmButton.isEnabled());
        assertEquals("0342", PreferenceHelper.getString(app, PreferenceHelper.KEY_PASSWORD));
        // Tapping the label is possible now that it is visible, and it opens the forgot-password
        // screen.
        tap(a.forgotPasswordLabel);
        assertEquals(TimerVaultForgotPassActivity.class.getName(), next(a).getComponent().getClassName());
    }

    // Job 5
    private TimerVaultForgotPassActivity forgotScreen() {
        // Stores a PIN, a question, an answer and a lock window, then opens the forgot screen and
        // checks that it shows the stored question.
        pinIsSet("0342", true);
        PreferenceHelper.putString(app, PreferenceHelper.KEY_SECURITY_QUESTION, "Your first pet?");
        PreferenceHelper.putString(app, PreferenceHelper.KEY_SECURITY_ANSWER, "Rex");
        // Lock start and end are set to non-zero values so the tests can show that a right answer
        // clears both to 0.
        PreferenceHelper.putLong(app, PreferenceHelper.KEY_LOCK_START_TIME, 1L);
        PreferenceHelper.putLong(app, PreferenceHelper.KEY_LOCK_END_TIME, System.currentTimeMillis() + 60_000);
        TimerVaultForgotPassActivity f = Robolectric.buildActivity(TimerVaultForgotPassActivity.class).setup().get();
        assertEquals("Your first pet?", ((TextView) f.findViewById(R.id.tvQuestion)).getText().toString());
        return f;
    }

    @Test
    public void rightAnswerClearsThePinAndReturnsToSetup() {
        TimerVaultForgotPassActivity f = forgotScreen();
        // The answer check ignores case: "rEX" is accepted for "Rex".
        f.answerInput.setText("rEX");
        f.findViewById(R.id.button).performClick();
        assertFalse(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_PASSWORD_SET));
        assertEquals("", PreferenceHelper.getString(app, PreferenceHelper.KEY_PASSWORD));
        assertEquals(0L, PreferenceHelper.getLong(app, PreferenceHelper.KEY_LOCK_START_TIME));
        assertEquals(0L, PreferenceHelper.getLong(app, PreferenceHelper.KEY_LOCK_END_TIME));
        assertTrue(f.isFinishing());
        // The intent the forgot screen started is fed to a new lock screen, which comes up in
        // setup mode: message shown, hand and confirm enabled.
        TimerVaultPasswordInputActivity a = lockScreen(next(f));
        assertEquals(View.VISIBLE, a.securityMessage.getVisibility());
        assertTrue(a.hourHand.isEnabled() && a.confirmButton.isEnabled());
    }

    @Test
    public void emptyOrWrongAnswerIsRefused() {
        TimerVaultForgotPassActivity f = forgotScreen();
        // An empty answer gets a field error. "Rex " with a trailing space is refused, so the
        // answer is not trimmed before comparison.
        f.findViewById(R.id.button).performClick();
        assertEquals("Please enter your answer", f.answerInput.getError().toString());
        f.answerInput.setText("Rex ");
        f.findViewById(R.id.button).performClick();
        assertEquals("Wrong answer", f.answerInput.getError().toString());
        assertEquals("0342", PreferenceHelper.getString(app, PreferenceHelper.KEY_PASSWORD));
        assertFalse(f.isFinishing());
    }

    // The rules the dial rests on
    @Test
    public void clockValueIsTheDragDirectionInEachQuadrant() {
        // The activity is only created, not set up. calculateClockValue takes the centre x and y,
        // then the touch x and y.
        TimerVaultPasswordInputActivity a = Robolectric.buildActivity(TimerVaultPasswordInputActivity.class).get();
        assertEquals(0, a.calculateClockValue(0, 0, 0, -100));    // up: twelve
        assertEquals(15, a.calculateClockValue(0, 0, 100, 0));    // right: three
        assertEquals(30, a.calculateClockValue(0, 0, 0, 100));    // down: six
        assertEquals(45, a.calculateClockValue(0, 0, -100, 0));   // left: nine
        // (87, -50) lies about 60 degrees clockwise from twelve, which at 6 degrees per unit is
        // value 10.
        assertEquals(10, a.calculateClockValue(0, 0, 87, -50));   // right-up (60 degrees)
        assertEquals(20, a.calculateClockValue(0, 0, 87, 50));    // right-down (120)
        assertEquals(40, a.calculateClockValue(0, 0, -87, 50));   // left-down (240)
        assertEquals(50, a.calculateClockValue(0, 0, -87, -50));  // left-up (300)
        // The centre need not be the origin. From (10, 10), the point (-10, -90) is 20 px left and
        // 100 px up.
        assertEquals(59, a.calculateClockValue(10, 10, -10, -90)); // a little left of twelve
    }

    @Test
    public void handsGiveTwoDigitHalvesInHourSlices() {
        TimerVaultPasswordInputActivity a = lockScreen(null);
        // Each row is {dial value, tens, units}. The hour half is the dial value divided by 5, so
        // 4 gives 00, 5 gives 01, 49 gives 09, 50 gives 10 and 59 gives 11.
        int[][] hourSlices = {{0, 0, 0}, {4, 0, 0}, {5, 0, 1}, {49, 0, 9}, {50, 1, 0}, {59, 1, 1}};
        for (int[] s : hourSlices) {
            // Touches 3 degrees before each value's mark, on the inner radius used by the hour
            // hand.
            touch(a, 50, 6 * s[0] - 3);
            assertEquals("dial value " + s[0], "" + s[1] + s[2], a.pinFirstPart);
            assertDigits(a, s[1], s[2]);
        }
        // Minute value 7 is padded to 07: the rim shows 0 and the centre shows 7.
        touch(a, 110, 6 * 7 - 3);
        assertEquals("07", a.pinSecondPart);
        assertSame(a.iconDrawables.get(0), a.dialRim.getDrawable());
        assertSame(a.iconDrawables.get(7), a.dialCenter.getDrawable());
    }
}
