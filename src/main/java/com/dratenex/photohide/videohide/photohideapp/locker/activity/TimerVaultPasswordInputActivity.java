/*
 * Runs the unlock screen, where the PIN is held as two two-character parts in pinFirstPart and
 * pinSecondPart and checked against the stored password; the same screen also creates a first
 * password, which must be entered twice, and changes it after the old one is checked. A
 * Timer-driven ticking clock is the idle state, and whether timerTicker is null tells onClick if
 * the dial is open for entry or the clock is still running. Wrong PINs are counted in preferences,
 * and every third one takes a front-camera picture and starts a lockout. Each lockout is longer
 * than the last, and its end time is stored so a restart picks it up in onCreate. Fingerprint
 * success, the confirm button and the permission callback all lead into navigateOnSuccess, which
 * clears the lockout state before leaving.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.hardware.fingerprint.FingerprintManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.dratenex.photohide.videohide.photohideapp.locker.R;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.AdManager;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.FileUtils;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import androidx.annotation.NonNull;
import com.dratenex.photohide.videohide.photohideapp.locker.camera.CameraActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.camera.CameraConfig;
import com.dratenex.photohide.videohide.photohideapp.locker.camera.CameraHelper;
import androidx.core.content.ContextCompat;
import com.dratenex.photohide.videohide.photohideapp.locker.fingerprint.FingerprintReader;
import com.dratenex.photohide.videohide.photohideapp.locker.fingerprint.FingerprintCallback;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.AnimationStartTask;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.ClockTickTask;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.CountdownTask;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.MinuteHandTouchListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.HourHandTouchListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.DigitsUpdateRunnable;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.DismissDialogListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.PermissionRequestClickListener;
import com.dratenex.photohide.videohide.photohideapp.locker.listeners.SetupPermissionRequestClickListener;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;

@SuppressLint({"ClickableViewAccessibility"})
public class TimerVaultPasswordInputActivity extends CameraActivity implements View.OnClickListener, FingerprintCallback {
    // Request codes for requestAppPermissions: onRequestPermissionsResult starts the camera after
    // PERMISSION_REQUEST_SETUP and retries navigateOnSuccess after PERMISSION_REQUEST_MAIN.
    public static final int PERMISSION_REQUEST_MAIN = 1201;
    public static final int PERMISSION_REQUEST_SETUP = 1202;

    public Activity activity;
    public ImageView animatedVaultHandle;
    public Calendar calendar;
    public ImageView confirmButton;
    public CameraConfig cameraConfig;
    public FingerprintReader fingerprintReader;

    public TextView countdownLabel;
    // Created by setCountdownActive(true) to run CountdownTask every second during a lockout;
    // setCountdownActive(false) cancels it and sets it back to null.
    public Timer countdownTimer;

    public ImageView dialBackground;
    public ImageView dialCenter;
    public ImageView dialRim;
    public ImageView dialShadow;
    public TextView forgotPasswordLabel;
    public ImageView hourHand;
    public List<Drawable> iconDrawables;
    public ImageView instructionArrow;
    public ImageView minuteHand;
    public MediaPlayer mediaPlayer;

    public ImageView securityHintIcon;
    public TextView securityMessage;
    public ImageView secondHand;

    public RelativeLayout snackbarAnchor;
    // Non-null while the clock ticks; onClick treats a non-null ticker as "not entering yet" and
    // only cancels it, and setLockActive(false) clears it.
    public Timer timerTicker;
    // Replays the hint-arrow animation every 4 seconds through AnimationStartTask while no
    // password is stored; each setLockActive(false) replaces it.
    public Timer animationTimer;

    public DisplayMetrics displayMetrics;
    public String logTag = "TimerVaultPasswordInputActivity ";
    // Indexed with Calendar.DAY_OF_WEEK minus one, because that field runs from 1 for Sunday to 7
    // for Saturday.
    public String[] weekdayNames = new String[]{"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
    // Counts fingerprint misses only, per activity instance, and nothing in this class resets it;
    // PIN misses go to wrongPinCount and the stored KEY_WRONG_ATTEMPTS.
    public int failedAttempts = 0;
    // Seconds of lockout left: set from the lock count in showLockoutDialog or from the stored end
    // time in onCreate, and stepped down through decrementLockSeconds.
    public int lockSeconds = 30;
    public double hourValue = 0.0d;
    public double minuteValue = 0.0d;
    public double lastAngleX;
    public double lastAngleY;
    // onClick pads this to two characters and joins it with pinSecondPart; every reset puts back
    // "00".
    public String pinFirstPart = "00";
    public boolean changePassword = false;
    public boolean wakingUp = false;
    public double startAngle = 0.0d;
    public double endAngle = 0.0d;
    public float touchAngle;
    public float swipeAngle;
    public String pinSecondPart = "00";
    // Wrong old-password tries in the change-password flow; goes back to zero at three and
    // whenever showLockoutDialog runs.
    public int wrongPinCount = 0;
    // Order matters: onRequestPermissionsResult reads grantResults[0], [1] and [2] as read
    // storage, write storage and camera.
    public String[] requiredPermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    // Re-enables both hands and gives them new touch listeners; called from setLockActive(false),
    // which reverses the setEnabled(false) that onResume applies while the clock ticks.
    private void initTouchListeners() {
        this.minuteHand.setEnabled(true);
        this.hourHand.setEnabled(true);
        this.minuteHand.setOnTouchListener(new MinuteHandTouchListener(this));
        this.hourHand.setOnTouchListener(new HourHandTouchListener(this));
    }

    // Completes an unlock. With any permission missing it only asks for them under
    // PERMISSION_REQUEST_MAIN and returns, and onRequestPermissionsResult calls back here once all
    // three are granted. Otherwise the lock times and lock count are cleared, so the next lockout
    // starts again at 30 seconds.
    private void navigateOnSuccess() {
        if (!hasAllPermissions()) {
            requestAppPermissions(PERMISSION_REQUEST_MAIN);
            return;
        }
        PreferenceHelper.putLong(this.activity, PreferenceHelper.KEY_LOCK_START_TIME, 0L);
        PreferenceHelper.putLong(this.activity, PreferenceHelper.KEY_LOCK_END_TIME, 0L);
        PreferenceHelper.putInt(this.activity, PreferenceHelper.KEY_LOCK_COUNT, 0);
        this.pinFirstPart = "00";
        this.pinSecondPart = "00";
        // A wake-up launch only closes this screen; otherwise the intro comes first until
        // KEY_INTRO_SHOWN is set, a password change ends with a toast, and a normal unlock opens
        // the main screen with a chance of an interstitial.
        if (!this.wakingUp) {
            if (!PreferenceHelper.getBoolean(this.activity, PreferenceHelper.KEY_INTRO_SHOWN)) {
                startActivity(new Intent(this.activity, TimerVaultIntroActivity.class));
            } else if (this.changePassword) {
                FileUtils.showToast("Password successfully change.");
                finish();
            } else {
                startActivity(new Intent(this.activity, TimerVaultMainActivity.class));
                AdManager.showInterstitialRandomly(1);
            }
        }
        // Reached on every path past the permission check, so the screen closes after any
        // successful unlock.
        finish();
    }

    // Works like a postfix lockSeconds-- on the given instance: it returns the old value and
    // stores one less, so 30 gives back 30 and leaves 29.
    public static int decrementLockSeconds(TimerVaultPasswordInputActivity target) {
        int previous = target.lockSeconds;
        target.lockSeconds = previous - 1;
        return previous;
    }

    // true starts the ticking clock: the stored miss count goes back to zero, the seconds hand
    // shows, and ClockTickTask runs at once and then every second. false returns to entry mode: it
    // stops the ticker, zeroes the hands, resets both PIN parts to "00" and installs fresh hand
    // listeners. Only when no password is stored yet does it also show the hint arrow and message
    // with a repeating animation.
    private void setLockActive(boolean lockActive) {
        if (lockActive) {
            PreferenceHelper.putInt(this.activity, PreferenceHelper.KEY_WRONG_ATTEMPTS, 0);
            if (this.timerTicker == null) {
                this.timerTicker = new Timer();
            }
            this.instructionArrow.setVisibility(View.GONE);
            this.secondHand.setVisibility(View.VISIBLE);
            this.timerTicker.schedule(new ClockTickTask(this), 0, 1000);
            return;
        }
        if (this.timerTicker != null) {
            this.timerTicker.cancel();
            this.timerTicker = null;
        }
        // Zero time puts all three hands at 0 degrees and passes hours 0 and minutes 0 to
        // DigitsUpdateRunnable.
        updateClockHands(0, 0, 0, 0);
        this.pinFirstPart = "00";
        this.pinSecondPart = "00";
        initTouchListeners();
        this.animatedVaultHandle.clearAnimation();
        this.forgotPasswordLabel.setVisibility(View.GONE);
        this.secondHand.setVisibility(View.GONE);
        if (PreferenceHelper.getBoolean(this.activity, PreferenceHelper.KEY_PASSWORD_SET)) {
            this.instructionArrow.setVisibility(View.GONE);
            return;
        }
        this.instructionArrow.setVisibility(View.VISIBLE);
        this.securityMessage.setVisibility(View.VISIBLE);
        // Moves from the start position to 100 px right and 50 px down over one second, repeating
        // without end; AnimationStartTask is given this one instance.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 100.0f, 0.0f, 50.0f);
        animation.setDuration(1000);
        animation.setRepeatCount(Animation.INFINITE);
        // One hint animation at a time: the timer of an earlier call is cancelled first.
        if (this.animationTimer != null) {
            this.animationTimer.cancel();
        }
        this.animationTimer = new Timer();
        this.animationTimer.scheduleAtFixedRate(new AnimationStartTask(this, animation), 0, 4000);
    }

    private void requestAppPermissions(int requestCode) {
        ActivityCompat.requestPermissions(this, this.requiredPermissions, requestCode);
    }

    private boolean hasAllPermissions() {
        // All three must be granted; a single denial makes callers go through
        // requestAppPermissions.
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.activity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this.activity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED;
    }

    // Starts a lockout. The stored lock count goes up by one and sets the wait, so the first
    // lockout is 30 s, the second 60 s and the third 90 s, until navigateOnSuccess clears the
    // count. The end time goes to KEY_LOCK_END_TIME so onCreate can resume the wait. Confirm stays
    // disabled until setCountdownActive(false) enables it again, and the forgot-password link is
    // shown.
    @SuppressLint({"SetTextI18n"})
    private void showLockoutDialog() {
        Dialog dialog = new Dialog(this.activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_lockout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each lockout lasts 30 seconds longer than the previous one
        int lockCount = PreferenceHelper.getInt(this.activity, PreferenceHelper.KEY_LOCK_COUNT) + 1;
        this.lockSeconds = lockCount * 30;
        Calendar lockUntilCalendar = Calendar.getInstance();
        lockUntilCalendar.add(Calendar.SECOND, this.lockSeconds);
        ((TextView) dialog.findViewById(R.id.tvLockMessage)).setText(Html.fromHtml("You have to wait for <b><font size='4' color='red'>" + this.lockSeconds + "</b> seconds</font>"));
        PreferenceHelper.putInt(this.activity, PreferenceHelper.KEY_LOCK_COUNT, lockCount);
        PreferenceHelper.putLong(this.activity, PreferenceHelper.KEY_LOCK_START_TIME, System.currentTimeMillis());
        PreferenceHelper.putLong(this.activity, PreferenceHelper.KEY_LOCK_END_TIME, lockUntilCalendar.getTimeInMillis());
        RelativeLayout okButton = (RelativeLayout) dialog.findViewById(R.id.rlLockOk);
        okButton.setOnClickListener(new DismissDialogListener(this, dialog));
        setCountdownActive(true);
        this.forgotPasswordLabel.setVisibility(View.VISIBLE);
        this.securityMessage.setVisibility(View.GONE);
        this.confirmButton.setEnabled(false);
        // Also clears the change-password miss count, which shares this field.
        this.wrongPinCount = 0;
        dialog.show();
    }

    // Maps a drag vector to a position on the 60-step dial
    public int calculateClockValue(float startX, float startY, float endX, float endY) {
        // The quadrant of the drag vector picks the offset added to atan(dx/dy), giving 0 to 360
        // degrees measured from the positive y axis, which points down on screen. A zero-length
        // drag makes 0/0 NaN, which the int cast turns into 0, so it returns 30.
        float deltaX = endX - startX;
        float deltaY = endY - startY;
        int angleDegrees = 0;
        // Examples: dx=10, dy=10 gives 45; dx=10, dy=-10 gives -45+180=135; dx=-10, dy=-10 gives
        // 45+180=225; dx=-10, dy=10 gives -45+360=315.
        if (deltaX >= 0.0f && deltaY >= 0.0f) {
            Log.e("Maths stuff", "x pos : y pos");
            angleDegrees = (int) Math.toDegrees(Math.atan(deltaX / deltaY));
        } else if (deltaX >= 0.0f && deltaY < 0.0f) {
            Log.e("Maths stuff", "x pos : y neg");
            angleDegrees = ((int) Math.toDegrees(Math.atan(deltaX / deltaY))) + 180;
        } else if (deltaX < 0.0f && deltaY < 0.0f) {
            Log.e("Maths stuff", "x neg : y neg");
            angleDegrees = Math.abs((int) Math.toDegrees(Math.atan(deltaX / deltaY))) + 180;
        } else if (!(deltaX >= 0.0f) && !(deltaY < 0.0f)) {
            Log.e("Maths stuff", "x neg : y pos");
            angleDegrees = ((int) Math.toDegrees(Math.atan(deltaX / deltaY))) + 360;
        }
        // Six degrees per step turns 0–360 into 0–60, then the value is mirrored so step 30 lands
        // on 0: 45 degrees gives 7 then 23, 135 gives 22 then 8, 225 gives 37 then 53, 315 gives
        // 52 then 38.
        int normalizedDegrees = angleDegrees / 6;
        return normalizedDegrees >= 0 && normalizedDegrees <= 30 ? 30 - normalizedDegrees : 90 - normalizedDegrees;
    }

    @Override
    public void onCaptureStarted() {
    }

    // The factors give about 30 degrees per hour, 6 per minute and 6 per second, and int casts
    // drop the fractions. The minute angle also counts seconds before being snapped down to a
    // whole 6-degree step. Example 2 h 15 min 30 s: hour 8,130,000 ms × 8.3E-6 = 67.48 → 67,
    // minute 930,000 × 1E-4 = 93 → 90, second 30,000 × 0.006 = 180.
    public void updateClockHands(int hours, int minutes, int seconds, int milliseconds) {
        long minutesTotal = minutes * 60000L;
        long secondsTotal = seconds * 1000L;
        double totalMillis = hours * 3600000L + minutesTotal + secondsTotal + milliseconds;
        double secondsAndMillis = secondsTotal + milliseconds;
        double accumulator = minutesTotal + secondsTotal + milliseconds;
        double hourAngle = totalMillis * 8.3E-6d;
        double minuteAngle = accumulator * 1.0E-4d;
        double secondAngle = secondsAndMillis * 0.006d;
        int hourDegrees = (int) hourAngle;
        int minuteDegrees = (int) minuteAngle;
        int secondDegrees = (int) secondAngle;
        this.hourHand.setRotation(hourDegrees);
        this.minuteHand.setRotation(minuteDegrees - (minuteDegrees % 6));
        this.secondHand.setRotation(secondDegrees);
        // Only the digit update is posted to the UI thread; the rotations above run on the calling
        // thread.
        runOnUiThread(new DigitsUpdateRunnable(this, hours, minutes));
    }

    @Override
    public void onFailedAttempt(int attempt, String message) {
        // At the third miss the icon takes the failure colour and the reader stops listening.
        this.failedAttempts++;
        if (this.failedAttempts >= 3) {
            this.securityHintIcon.setColorFilter(ContextCompat.getColor(this.activity, R.color.failure), PorterDuff.Mode.SRC_IN);
            this.fingerprintReader.stopListening();
        }
    }

    @Override
    public void onFingerprintSuccess(FingerprintManager.CryptoObject result) {
        this.securityHintIcon.setColorFilter(ContextCompat.getColor(this.activity, R.color.success), PorterDuff.Mode.SRC_IN);
        // A matched fingerprint takes the same route as a correct PIN.
        navigateOnSuccess();
    }

    @Override
    public void onImageCaptured(@NonNull File file) {
        Log.e(this.logTag, "onImageCapture: " + file.getAbsolutePath());
    }

    @Override
    public void onFingerprintUnavailable() {
        this.securityHintIcon.setVisibility(View.GONE);
        // Stored as disabled, so later launches skip creating the reader in onCreate.
        PreferenceHelper.putBoolean(this.activity, PreferenceHelper.KEY_FINGERPRINT_ENABLED, false);
    }

    @Override
    public void onCameraError(int errorCode) {
        // A failed open, a missing camera permission and any unlisted code do nothing; only the
        // overdraw case goes to CameraHelper, and a missing front camera shows a toast.
        if (errorCode == ERROR_CAMERA_OPEN_FAILED) {
            return;
        }
        if (errorCode == ERROR_DOES_NOT_HAVE_OVERDRAW_PERMISSION) {
            CameraHelper.handleCameraError(this);
        } else if (errorCode != ERROR_CAMERA_PERMISSION_NOT_AVAILABLE) {
            if (errorCode != ERROR_DOES_NOT_HAVE_FRONT_CAMERA) {
                return;
            }
            FileUtils.showToast("Your device does not have front camera.");
        }
    }

    @Override
    public void onCaptureStopped() {
    }

    // true schedules CountdownTask after one second, then every second. false stops it and wipes
    // both stored lock times so onCreate no longer sees a pending lockout. It also hides the
    // countdown label and enables confirm again.
    public void setCountdownActive(boolean countdownFlag) {
        if (countdownFlag) {
            if (this.countdownTimer == null) {
                this.countdownTimer = new Timer();
            }
            this.countdownTimer.schedule(new CountdownTask(this), 1000, 1000);
            return;
        }
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
            this.countdownTimer = null;
        }
        PreferenceHelper.putLong(this.activity, PreferenceHelper.KEY_LOCK_START_TIME, 0L);
        PreferenceHelper.putLong(this.activity, PreferenceHelper.KEY_LOCK_END_TIME, 0L);
        this.countdownLabel.setVisibility(View.GONE);
        this.confirmButton.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        // Back during a password change returns normally; from a wake-up launch it ends the whole
        // process with System.exit(0); otherwise this screen just finishes.
        if (this.changePassword) {
            super.onBackPressed();
        } else if (this.wakingUp) {
            System.exit(0);
        } else {
            finish();
        }
    }

    // Confirm does all the PIN work; the forgot-password and terms links only start activities,
    // and a tap on terms with no app able to view the page is ignored.
    @Override
    @SuppressLint("MissingPermission")
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId != R.id.btn_confirm) {
            if (viewId == R.id.tvForgotPass) {
                startActivity(new Intent(this.activity, TimerVaultForgotPassActivity.class));
            } else if (viewId == R.id.tvTermPrivacy) {
                try {
                    startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://privacy.example/clock-vault.html")));
                } catch (ActivityNotFoundException ignored) {
                }
            }
        } else if (this.changePassword) {
            // In change-password mode the old PIN is checked first. A match wipes the stored
            // password and clears changePassword, so the next confirm runs the new-password steps
            // in the else branch below.
            this.securityMessage.setText(getResources().getString(R.string.msg_enter_old_password));
            this.securityMessage.setVisibility(View.VISIBLE);
            if (this.timerTicker == null) {
                if (PreferenceHelper.getBoolean(this.activity, PreferenceHelper.KEY_PASSWORD_SET)) {
                    // Keep only the last two digits of each dial value
                    this.pinFirstPart = "00" + this.pinFirstPart;
                    // Example: "5" becomes "005" and then "05"; "12" becomes "0012" and stays
                    // "12".
                    this.pinFirstPart = this.pinFirstPart.substring(this.pinFirstPart.length() - 2);
                    this.pinSecondPart = "00" + this.pinSecondPart;
                    this.pinSecondPart = this.pinSecondPart.substring(this.pinSecondPart.length() - 2);
                    if (PreferenceHelper.getString(this.activity, PreferenceHelper.KEY_PASSWORD).equalsIgnoreCase(this.pinFirstPart + this.pinSecondPart)) {
                        PreferenceHelper.putBoolean(this.activity, PreferenceHelper.KEY_PASSWORD_SET, false);
                        PreferenceHelper.putString(this.activity, PreferenceHelper.KEY_PASSWORD, "");
                        this.changePassword = false;
                        setLockActive(false);
                        this.securityMessage.setText(getResources().getString(R.string.msg_set_new_password));
                        this.forgotPasswordLabel.setVisibility(View.GONE);
                        return;
                    }
                    FileUtils.showToast("Old Password Wrong !!!");
                    this.wrongPinCount++;
                    // Three misses hide the message, show the forgot-password link and disable
                    // confirm, and the count restarts; in this class only
                    // setCountdownActive(false) enables confirm again.
                    if (this.wrongPinCount == 3) {
                        this.forgotPasswordLabel.setVisibility(View.VISIBLE);
                        this.securityMessage.setVisibility(View.GONE);
                        this.confirmButton.setEnabled(false);
                        this.wrongPinCount = 0;
                    }
                    return;
                }
            }
            // Reached when the clock is ticking: this confirm only stops it and opens the dial for
            // entry.
            this.timerTicker.cancel();
            this.timerTicker = null;
            setLockActive(false);
        } else {
            this.instructionArrow.clearAnimation();
            this.instructionArrow.setVisibility(View.GONE);
            // Keep only the last two digits of each dial value
            this.pinFirstPart = "00" + this.pinFirstPart;
            this.pinFirstPart = this.pinFirstPart.substring(this.pinFirstPart.length() - 2);
            this.pinSecondPart = "00" + this.pinSecondPart;
            this.pinSecondPart = this.pinSecondPart.substring(this.pinSecondPart.length() - 2);
            // For example, parts "03" and "45" give "0345".
            String completePin = this.pinFirstPart + this.pinSecondPart;
            if (this.timerTicker == null) {
                if (PreferenceHelper.getBoolean(this.activity, PreferenceHelper.KEY_PASSWORD_SET)) {
                    // The counter is stored before the comparison, so every confirm counts, while
                    // setLockActive(true) on the lockout path and onResume set it back to zero.
                    int lockAttemptCount = PreferenceHelper.getInt(this.activity, PreferenceHelper.KEY_WRONG_ATTEMPTS) + 1;
                    PreferenceHelper.putInt(this.activity, PreferenceHelper.KEY_WRONG_ATTEMPTS, lockAttemptCount);
                    if (!PreferenceHelper.getString(this.activity, PreferenceHelper.KEY_PASSWORD).equalsIgnoreCase(completePin)) {
                        setLockActive(false);
                        playAlertSound();
                        // After one miss the remainder is 1 and shows two tries left, after two it
                        // is 2 and shows one try left, and 0 on the third miss starts a lockout
                        // with a camera picture. Because setLockActive(true) zeroes the stored
                        // count, the next round starts again at 1.
                        int triesRemaining = lockAttemptCount % 3;
                        if (triesRemaining != 0) {
                            FileUtils.showToast(triesRemaining == 1 ? "You have 2 tries left !!!" : "You have 1 try left !!!");
                            return;
                        } else {
                            setLockActive(true);
                            takePicture();
                            showLockoutDialog();
                            return;
                        }
                    }
                    navigateOnSuccess();
                    return;
                } else if (this.pinFirstPart.equalsIgnoreCase(this.pinSecondPart)) {
                    FileUtils.showToast("You can't set '" + completePin + "' as password !!!");
                    FileUtils.vibrate(this.activity);
                    if (PreferenceHelper.getBoolean(this.activity, PreferenceHelper.KEY_SOUND_ENABLED)) {
                        try {
                            // The old player is released before a new one is made for each sound,
                            // and any exception is only printed.
                            this.mediaPlayer.release();
                            this.mediaPlayer = MediaPlayer.create(this, R.raw.error);
                            this.mediaPlayer.start();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (PreferenceHelper.getInt(this.activity, PreferenceHelper.KEY_PASSWORD_STEP) == 1) {
                    PreferenceHelper.putString(this.activity, PreferenceHelper.KEY_PASSWORD, completePin);
                    PreferenceHelper.putInt(this.activity, PreferenceHelper.KEY_PASSWORD_STEP, 2);
                    this.pinFirstPart = "00";
                    this.pinSecondPart = "00";
                    this.securityMessage.setText(R.string.msg_confirm_password);
                } else if (PreferenceHelper.getString(this.activity, PreferenceHelper.KEY_PASSWORD).equalsIgnoreCase(completePin)) {
                    PreferenceHelper.putBoolean(this.activity, PreferenceHelper.KEY_PASSWORD_SET, true);
                    this.securityMessage.setVisibility(View.GONE);
                    this.calendar = Calendar.getInstance();
                    navigateOnSuccess();
                    return;
                } else {
                    FileUtils.showToast("Please select recent password with first attempt !!!");
                }
            } else {
                // The clock was ticking, so this confirm only stops it; setLockActive(false) below
                // then opens the dial.
                this.timerTicker.cancel();
                this.timerTicker = null;
            }
            // Every path that stays on the screen ends here, resetting the hands and PIN parts for
            // the next entry.
            setLockActive(false);
        }
    }

    // Reads the isWakeUp and isChangePwd extras that steer navigateOnSuccess and onBackPressed. It
    // builds a front-camera config and starts the camera once permissions are held, and resumes
    // any lockout whose stored end time is still ahead.
    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.timervault_activity_password_input);
        this.activity = this;
        this.displayMetrics = getResources().getDisplayMetrics();
        new AdManager(this.activity);
        this.mediaPlayer = new MediaPlayer();
        this.iconDrawables = FileUtils.getIconDrawables(this.activity);
        this.calendar = Calendar.getInstance();

        try {
            this.wakingUp = getIntent().getBooleanExtra("isWakeUp", false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            this.changePassword = getIntent().getBooleanExtra("isChangePwd", false);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The same config is reused when permission arrives later in onRequestPermissionsResult.
        this.cameraConfig = new CameraConfig().getBuilder(this).setCameraFacing(Camera.CameraInfo.CAMERA_FACING_FRONT).setCameraResolution(CameraConfig.RESOLUTION_MEDIUM).setImageFormat(849).setImageRotation(270).build();
        if (!hasAllPermissions()) {
            requestAppPermissions(PERMISSION_REQUEST_SETUP);
        } else {
            startCamera(this.cameraConfig);
        }

        ((TextView) findViewById(R.id.tvDay)).setText(this.weekdayNames[this.calendar.get(Calendar.DAY_OF_WEEK) - 1]);
        ((TextView) findViewById(R.id.tvDate)).setText(new SimpleDateFormat("MMMM dd").format(new Date()));

        this.countdownLabel = (TextView) findViewById(R.id.tvLockTimer);
        this.instructionArrow = findViewById(R.id.hint_arrow);
        this.instructionArrow.setVisibility(View.GONE);
        this.securityMessage = findViewById(R.id.tv_instruction);
        this.securityMessage.setVisibility(View.GONE);
        this.forgotPasswordLabel = findViewById(R.id.tvForgotPass);
        this.forgotPasswordLabel.setOnClickListener(this);
        findViewById(R.id.tvTermPrivacy).setOnClickListener(this);
        this.confirmButton = findViewById(R.id.btn_confirm);
        this.confirmButton.setOnClickListener(this);

        this.secondHand = findViewById(R.id.iv_clock_seconds);

        this.minuteHand = findViewById(R.id.iv_clock_minutes);
        this.hourHand = findViewById(R.id.iv_clock_hours);
        this.dialBackground = findViewById(R.id.iv_clock_base);
        this.dialShadow = findViewById(R.id.iv_clock_drop_shadow);
        this.animatedVaultHandle = findViewById(R.id.iv_vault_handle_icon);
        this.dialRim = findViewById(R.id.iv_clock_border);
        this.dialCenter = findViewById(R.id.iv_clock_center_piece);
        this.snackbarAnchor = findViewById(R.id.layout);
        // When no lockout is pending, setCountdownActive(false) below clears this start time
        // again.
        PreferenceHelper.putLong(this.activity, PreferenceHelper.KEY_LOCK_START_TIME, System.currentTimeMillis());
        long currentTime = System.currentTimeMillis();
        long targetTime = PreferenceHelper.getLong(this.activity, PreferenceHelper.KEY_LOCK_END_TIME);
        if (currentTime >= targetTime) {
            setCountdownActive(false);
        } else {
            // Whole seconds left, truncated: an end time 45,900 ms away gives 45.
            this.lockSeconds = (int) ((targetTime - currentTime) / 1000);
            setCountdownActive(true);
        }
        this.securityHintIcon = (ImageView) findViewById(R.id.iv_fingerprint);
        this.securityHintIcon.setColorFilter(ContextCompat.getColor(this.activity, R.color.tint), PorterDuff.Mode.SRC_IN);
        // Changing the password takes the old PIN, so the fingerprint is not offered then.
        if (!this.changePassword && PreferenceHelper.getBoolean(this.activity, PreferenceHelper.KEY_FINGERPRINT_ENABLED)) {
            this.securityHintIcon.setVisibility(View.VISIBLE);
            // The reader exists only when this condition held, and onResume starts it under the
            // same check.
            this.fingerprintReader = FingerprintReader.create(this, this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The clock, the lockout countdown and the hint animation stop with the screen.
        for (Timer timer : new Timer[]{this.timerTicker, this.countdownTimer, this.animationTimer}) {
            if (timer != null) {
                timer.cancel();
            }
        }
        try {
            this.mediaPlayer.release();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Listening stops whenever the screen leaves the foreground; onResume starts it again when
        // a password is set.
        if (this.fingerprintReader != null) {
            this.fingerprintReader.stopListening();
        }
    }

    @Override
    @SuppressLint({"MissingPermission"})
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Both branches expect three results in requiredPermissions order, and an empty array,
        // which Android delivers when the request is interrupted, does nothing. On Android 6 and
        // later a denial shows a snackbar whose GRANT action asks again.
        boolean granted = true;
        if (requestCode == PERMISSION_REQUEST_SETUP) {
            if (grantResults.length > 0) {
                boolean readGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean writeGranted = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                if (grantResults[2] != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
                if (readGranted && writeGranted && granted) {
                    Snackbar.make(this.snackbarAnchor, "Permission Granted, Now you can access data and camera.", Snackbar.LENGTH_SHORT).show();
                    startCamera(this.cameraConfig);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Snackbar snackbarAction = Snackbar.make(this.snackbarAnchor, "Permission Denied, You cannot access without permission grant.", Snackbar.LENGTH_LONG).setAction("GRANT", new SetupPermissionRequestClickListener(this));
                    snackbarAction.setBackgroundTint(getResources().getColor(R.color.snackbar));
                    ((TextView) snackbarAction.getView().findViewById(R.id.snackbar_action)).setTextColor(Color.WHITE);
                    snackbarAction.show();
                }
            }
        } else if (requestCode == PERMISSION_REQUEST_MAIN && grantResults.length > 0) {
            boolean readAccess = grantResults[0] == PackageManager.PERMISSION_GRANTED;
            boolean writeAccess = grantResults[1] == PackageManager.PERMISSION_GRANTED;
            boolean cameraAccess = grantResults[2] == PackageManager.PERMISSION_GRANTED;
            if (!readAccess || !writeAccess || !cameraAccess) {
                granted = false;
            }
            if (granted) {
                navigateOnSuccess();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Snackbar snackbarAction = Snackbar.make(this.snackbarAnchor, "Permission Denied, You cannot access without permission grant.", Snackbar.LENGTH_LONG).setAction("GRANT", new PermissionRequestClickListener(this));
                snackbarAction.setBackgroundTint(getResources().getColor(R.color.snackbar));
                ((TextView) snackbarAction.getView().findViewById(R.id.snackbar_action)).setTextColor(Color.WHITE);
                snackbarAction.show();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen restarts password setup at step 1 and clears the stored miss
        // count.
        PreferenceHelper.putInt(this.activity, PreferenceHelper.KEY_PASSWORD_STEP, 1);
        PreferenceHelper.putInt(this.activity, PreferenceHelper.KEY_WRONG_ATTEMPTS, 0);
        if (PreferenceHelper.getBoolean(this.activity, PreferenceHelper.KEY_PASSWORD_SET)) {
            // Calling false and then true rebuilds the ticker from scratch after resetting the
            // dial; the hands are then disabled so they can't be dragged while the clock ticks.
            setLockActive(false);
            setLockActive(true);
            this.minuteHand.setEnabled(false);
            this.hourHand.setEnabled(false);
            if (!this.changePassword && PreferenceHelper.getBoolean(this.activity, PreferenceHelper.KEY_FINGERPRINT_ENABLED)) {
                this.fingerprintReader.startListening();
                return;
            }
            return;
        }
        // No password yet, so the dial opens straight away with the setup hint.
        setLockActive(false);
    }

    // Plays only when the sound setting is on; each call releases the current player and makes a
    // new one, and onDestroy releases the last.
    public void playAlertSound() {
        if (PreferenceHelper.getBoolean(this.activity, PreferenceHelper.KEY_SOUND_ENABLED)) {
            try {
                this.mediaPlayer.release();
                this.mediaPlayer = MediaPlayer.create(this, R.raw.alert);
                this.mediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
