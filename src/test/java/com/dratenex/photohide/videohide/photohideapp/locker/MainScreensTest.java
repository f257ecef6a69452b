/*
 * Drives the lock, intro, security-question, main, settings and icon-change screens through real
 * clicks under Robolectric, then checks the intents they start, the preferences they write and the
 * other screens that read those preferences back. setUp grants storage and camera permissions and
 * stores a PIN with its set flag, so every test begins in the state after the first run. Tests
 * chain screens with start, which checks that a recorded intent names the expected activity,
 * builds that activity from it and drains the main looper. All shared state goes through
 * PreferenceHelper, so a value one screen writes is read by another in the same test.
 */
package com.dratenex.photohide.videohide.photohideapp.locker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultForgotPassActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultIconChangeActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultIntroActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultMainActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPasswordInputActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultPrivacyPolicyActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSecurityQuestionActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.activity.TimerVaultSettingActivity;
import com.dratenex.photohide.videohide.photohideapp.locker.ads.PreferenceHelper;
import com.dratenex.photohide.videohide.photohideapp.locker.folder.FolderTabAdapter;
import com.dratenex.photohide.videohide.photohideapp.locker.fragment.FolderListFragment;
import com.dratenex.photohide.videohide.photohideapp.locker.fragment.SecurityPromptFragment;
import com.dratenex.photohide.videohide.photohideapp.locker.fragment.SecurityQuestionFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Unlock, intro, security question, main screen, settings and icon change, driven through the real screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreensTest {
    /**
     * Prefix of the launcher alias component names, used as it stands; each alias is this prefix
     * plus one ICONS entry.
     */
    private static final String ALIAS = "com.dratenex.photo.video.photohideapp.locker.activity.PasswordInputActivity_";
    /**
     * Order matters: index i is the i-th icon choice on the icon screen, so the third check
     * (checked3) maps to index 2, "calc2", in iconChoiceEnablesOneAliasAndDisablesTheOthers.
     */
    private static final String[] ICONS = {"clock", "calc1", "calc2", "virus", "weather", "music"};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granted before any screen is built, so the screens' permission checks find them already
        // granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // A PIN is set, as after the first run.
        PreferenceHelper.putString(app, PreferenceHelper.KEY_PASSWORD, "0315");
        // The set flag is stored together with the PIN; both are needed for the first-run state.
        PreferenceHelper.putBoolean(app, PreferenceHelper.KEY_PASSWORD_SET, true);
    }

    // ---- helpers ----

    private TimerVaultPasswordInputActivity launchLockScreen() {
        // The package manager is asked which launcher entry of this package is enabled now,
        // because the icon choice switches between aliases; the lock screen is then built from an
        // intent naming that entry, as a launcher would build it.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // get(0) throws if no launcher entry of the package is enabled.
        ResolveInfo entry = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        return Robolectric.buildActivity(TimerVaultPasswordInputActivity.class,
                launch.setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup().get();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails the test when a click started a different screen; a null intent, meaning nothing
        // was started, fails here with a NullPointerException.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // Drains work the new screen posted during setup, so the asserts that follow see its
        // settled state.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static int bg(Activity activity, int id) {
        // Gives the drawable resource id the view's background was inflated from, so tests can
        // compare it with R.drawable ids.
        return shadowOf(activity.findViewById(id).getBackground()).getCreatedFromResId();
    }

    private TimerVaultSettingActivity openSettings() {
        // A fresh settings screen each call, so a test can check what the screen reads back from
        // the stored preferences.
        return start(TimerVaultSettingActivity.class, new Intent(app, TimerVaultSettingActivity.class));
    }

    // ---- one test a job ----

    @Test
    public void introPagesFollowIndicatorsAndNextOpensSecurityQuestion() {
        TimerVaultIntroActivity intro = start(TimerVaultIntroActivity.class, new Intent(app, TimerVaultIntroActivity.class));
        ViewPager pager = intro.findViewById(R.id.viewPager);
        FolderTabAdapter adapter = (FolderTabAdapter) pager.getAdapter();
        // The intro has exactly two pages: the prompt fragment, then the question fragment.
        assertEquals(2, adapter.getCount());
        assertTrue(adapter.getItem(0) instanceof SecurityPromptFragment);
        assertTrue(adapter.getItem(1) instanceof SecurityQuestionFragment);
        // On the first page the first indicator uses the full drawable and the second the faded
        // one.
        assertEquals(R.drawable.indicator, bg(intro, R.id.indicator1));
        assertEquals(R.drawable.indicator_faded, bg(intro, R.id.indicator2));

        // Switching pages swaps the two indicator backgrounds at once, with no looper idle between
        // the switch and the checks.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.indicator_faded, bg(intro, R.id.indicator1));
        assertEquals(R.drawable.indicator, bg(intro, R.id.indicator2));
        pager.setCurrentItem(0);
        assertEquals(R.drawable.indicator, bg(intro, R.id.indicator1));
        assertEquals(R.drawable.indicator_faded, bg(intro, R.id.indicator2));

        // Clicking Next finishes this intro, so page 1 is tried on a newly started intro.
        clickNextOnPage(intro, 0);
        clickNextOnPage(start(TimerVaultIntroActivity.class, new Intent(app, TimerVaultIntroActivity.class)), 1);
    }

    private static void clickNextOnPage(TimerVaultIntroActivity intro, int page) {
        FolderTabAdapter adapter = (FolderTabAdapter) ((ViewPager) intro.findViewById(R.id.viewPager)).getAdapter();
        // The button lives in the fragment's own view, so the fragment must already be created by
        // the pager.
        adapter.getItem(page).getView().findViewById(R.id.btNext).performClick();
        start(TimerVaultSecurityQuestionActivity.class, shadowOf(intro).getNextStartedActivity());
        // The intro ends itself once it has opened the security question.
        assertTrue(intro.isFinishing());
    }

    @Test
    public void savedSecurityAnswerOpensMainAndEndsTheIntro() {
        TimerVaultSecurityQuestionActivity question = start(TimerVaultSecurityQuestionActivity.class,
                new Intent(app, TimerVaultSecurityQuestionActivity.class));
        String[] questions = app.getResources().getStringArray(R.array.security_questions);
        Spinner spinner = question.findViewById(R.id.spinnerSafetyQuestion);
        // The spinner offers every entry of the security_questions array.
        assertEquals(questions.length, spinner.getAdapter().getCount());

        question.findViewById(R.id.tvQuestion).performClick(); // empty answer
        // With no answer nothing is stored and no screen opens; only a toast appears.
        assertEquals(app.getString(R.string.empty_answer), ShadowToast.getTextOfLatestToast());
        assertFalse(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_INTRO_SHOWN));
        assertNull(shadowOf(question).getNextStartedActivity());

        spinner.setSelection(2);
        // Idling lets the spinner's selection callback run before the answer is submitted, so
        // index 2 is the one saved.
        shadowOf(Looper.getMainLooper()).idle();
        ((TextView) question.findViewById(R.id.etAnswer)).setText("Rex");
        question.findViewById(R.id.tvQuestion).performClick();
        assertEquals(questions[2], PreferenceHelper.getString(app, PreferenceHelper.KEY_SECURITY_QUESTION));
        assertEquals("Rex", PreferenceHelper.getString(app, PreferenceHelper.KEY_SECURITY_ANSWER));
        // Saving finishes the question screen and opens the main screen.
        assertTrue(question.isFinishing());
        start(TimerVaultMainActivity.class, shadowOf(question).getNextStartedActivity());

        // The readers of what was stored: the lock screen's intro flag, forgot-password asks the question.
        assertTrue(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_INTRO_SHOWN));
        // A new forgot-password screen shows the question just stored, the third array entry.
        TimerVaultForgotPassActivity forgot = start(TimerVaultForgotPassActivity.class, new Intent(app, TimerVaultForgotPassActivity.class));
        assertEquals(questions[2], ((TextView) forgot.findViewById(R.id.tvQuestion)).getText().toString());
    }

    @Test
    public void securityQuestionBackReturnsToLockScreen() {
        TimerVaultSecurityQuestionActivity question = start(TimerVaultSecurityQuestionActivity.class,
                new Intent(app, TimerVaultSecurityQuestionActivity.class));
        // The back arrow leads to the lock screen and finishes the question screen.
        question.findViewById(R.id.ivBack).performClick();
        start(TimerVaultPasswordInputActivity.class, shadowOf(question).getNextStartedActivity());
        assertTrue(question.isFinishing());
    }

    @Test
    public void mainScreenHostsFolderListAndOpensSettings() {
        TimerVaultMainActivity main = start(TimerVaultMainActivity.class, new Intent(app, TimerVaultMainActivity.class));
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The toolbar shows the app_name string.
        assertEquals(app.getString(R.string.app_name), toolbar.getTitle().toString());
        // Page 0 of the main pager's adapter is the folder list, whose view holds the folder
        // RecyclerView.
        FolderListFragment folders = (FolderListFragment) ((FolderTabAdapter) ((ViewPager) main.findViewById(R.id.viewPager)).getAdapter()).getItem(0);
        assertTrue(folders.getView().findViewById(R.id.folderRecycler) instanceof RecyclerView);

        // The settings menu item opens settings and finishes the main screen.
        shadowOf(main).clickMenuItem(R.id.action_settings);
        start(TimerVaultSettingActivity.class, shadowOf(main).getNextStartedActivity());
        assertTrue(main.isFinishing());
    }

    @Test
    public void settingsRowsOpenTheirScreensAndLeadBackToMain() {
        TimerVaultSettingActivity settings = openSettings();
        settings.findViewById(R.id.rowChangePassword).performClick();
        TimerVaultPasswordInputActivity lock = start(TimerVaultPasswordInputActivity.class, shadowOf(settings).getNextStartedActivity());
        // The settings row opens the lock screen with changePassword set, so it runs in change
        // mode.
        assertTrue(lock.changePassword);

        settings.findViewById(R.id.rowChangeIcon).performClick();
        start(TimerVaultIconChangeActivity.class, shadowOf(settings).getNextStartedActivity());

        settings.findViewById(R.id.rowPrivacyPolicy).performClick();
        // The policy screen loads a fixed address into its WebView, and its close button finishes
        // it.
        TimerVaultPrivacyPolicyActivity policy = start(TimerVaultPrivacyPolicyActivity.class, shadowOf(settings).getNextStartedActivity());
        assertEquals("https://privacy.example/clock-vault.html", shadowOf(policy.webView).getLastLoadedUrl());
        policy.findViewById(R.id.iv_close).performClick();
        assertTrue(policy.isFinishing());

        // The home arrow and the back key both lead to the main screen and finish settings; a
        // second settings screen is needed because the first is already finishing.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        start(TimerVaultMainActivity.class, shadowOf(settings).getNextStartedActivity());
        assertTrue(settings.isFinishing());
        settings = openSettings();
        settings.onBackPressed();
        start(TimerVaultMainActivity.class, shadowOf(settings).getNextStartedActivity());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void fingerprintSwitchTurnsOnOnlyAfterASuccessfulRead() {
        ShadowFingerprintManager reader = Shadow.extract(app.getSystemService(FingerprintManager.class));
        // One enrolled fingerprint on detected hardware is what the switch needs before it starts
        // a read.
        reader.setIsHardwareDetected(true);
        reader.setDefaultFingerprints(1);
        TimerVaultSettingActivity settings = openSettings();
        CompoundButton fingerprint = settings.findViewById(R.id.switchFingerprint);

        // The click only starts a read: the flag stays false until the shadow reports a successful
        // authentication.
        fingerprint.performClick();
        assertFalse(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_FINGERPRINT_ENABLED));
        reader.authenticationSucceeds();
        assertTrue(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_FINGERPRINT_ENABLED));
        assertTrue(fingerprint.isChecked());
        // The lock screen reads the same flag: it shows the fingerprint sign.
        assertEquals(View.VISIBLE, launchLockScreen().findViewById(R.id.iv_fingerprint).getVisibility());

        // Switching off clears the flag at once, with no read.
        fingerprint.performClick(); // off
        assertFalse(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_FINGERPRINT_ENABLED));
        fingerprint.performClick(); // on again, but the finger is not recognised
        // A failed read leaves both the flag and the switch off.
        reader.authenticationFails();
        assertFalse(PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_FINGERPRINT_ENABLED));
        assertFalse(fingerprint.isChecked());
        // A lock screen launched now hides the fingerprint sign.
        assertEquals(View.GONE, launchLockScreen().findViewById(R.id.iv_fingerprint).getVisibility());
    }

    @Test
    public void soundSwitchTurnsLockScreenSoundsOnAndOff() {
        TimerVaultSettingActivity settings = openSettings();
        CompoundButton sound = settings.findViewById(R.id.switchSound);
        // Each click toggles the switch: the first turns it on, the second off.
        for (boolean on : new boolean[]{true, false}) {
            sound.performClick();
            assertEquals(on, sound.isChecked());
            // The flag the lock screen reads before it plays a sound.
            assertEquals(on, PreferenceHelper.getBoolean(app, PreferenceHelper.KEY_SOUND_ENABLED));
            // A newly opened settings screen shows the stored state, not a default.
            assertEquals(on, openSettings().<CompoundButton>findViewById(R.id.switchSound).isChecked());
        }
    }

    @Test
    public void iconChoiceEnablesOneAliasAndDisablesTheOthers() {
        PackageManager pm = app.getPackageManager();
        TimerVaultIconChangeActivity icons = start(TimerVaultIconChangeActivity.class, new Intent(app, TimerVaultIconChangeActivity.class));
        // With no icon stored, the first choice is marked.
        assertEquals(View.VISIBLE, icons.findViewById(R.id.iv_check1).getVisibility());

        icons.findViewById(R.id.checked3).performClick();
        // Choosing the third icon enables only alias index 2 ("calc2") and disables the other
        // five.
        for (int i = 0; i < ICONS.length; i++) {
            int state = pm.getComponentEnabledSetting(new ComponentName(app, ALIAS + ICONS[i]));
            assertEquals(ICONS[i], i == 2 ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state);
        }
        assertEquals(View.VISIBLE, icons.findViewById(R.id.iv_check3).getVisibility());
        assertEquals(View.GONE, icons.findViewById(R.id.iv_check1).getVisibility());
        // The choice is stored as its zero-based index.
        assertEquals(2, PreferenceHelper.getInt(app, PreferenceHelper.KEY_SELECTED_ICON));
        List<ResolveInfo> launchers = pm.queryIntentActivities(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), 0);
        // The launcher query now finds the chosen alias and no longer finds the "clock" alias.
        assertTrue(launchers.stream().anyMatch(r -> r.activityInfo.name.equals(ALIAS + "calc2")));
        assertFalse(launchers.stream().anyMatch(r -> r.activityInfo.name.equals(ALIAS + "clock")));

        // Reopened, the screen marks the remembered choice; choosing it again changes nothing.
        icons = start(TimerVaultIconChangeActivity.class, new Intent(app, TimerVaultIconChangeActivity.class));
        assertEquals(View.VISIBLE, icons.findViewById(R.id.iv_check3).getVisibility());
        // The "music" alias is enabled by hand, so the next check can show that choosing the
        // stored icon again touches no alias.
        pm.setComponentEnabledSetting(new ComponentName(app, ALIAS + "music"), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 0);
        // The toast count is taken so the repeated choice can be shown to raise no toast.
        int toasts = ShadowToast.shownToastCount();
        icons.findViewById(R.id.checked3).performClick();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, pm.getComponentEnabledSetting(new ComponentName(app, ALIAS + "music")));
    }
}
