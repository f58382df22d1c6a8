/*
 * Drives the pause path under Robolectric. The pause button and Back both freeze the game and
 * start OptionsActivity for a result. The Resume, Reset data and Main menu results then reach
 * GameView, while a cancelled result or another request code changes nothing. choose() plays that
 * whole round trip by hand, since Robolectric records started activities rather than running them.
 * The last two tests follow the interstitial stubs: the ad loaded at start, the ad in place after
 * each pause, and failures that leave no ad.
 */
package com.lannorel.angrydinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import app.dino.sprite.InterstitialAdHandler;
import app.dino.sprite.InterstitialLoadCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    private Host host;
    private GameView view;
    private PlayActivity activity;

    @Before
    public void start() throws Exception {
        host = Host.launch().surface();
        view = host.view;
        activity = host.activity;
    }

    /** Pauses with the button, answers the options screen with a click, and hands its result back. */
    private void choose(int button, boolean on) {
        activity.pauseButton.performClick();
        // getNextStartedActivity pops the recorded intent, so each choose() consumes the one its
        // own pause click started and launches that same intent as the options screen.
        Intent request = shadowOf(activity).getNextStartedActivity();
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class, request).setup().get();
        options.musicBox.setChecked(on);
        options.soundBox.setChecked(on);
        // The click runs OptionsActivity.onClick, which sets RESULT_OK with the box states and
        // finishes. receiveResult then delivers that code and data to PlayActivity against the
        // original request, as the system would.
        options.findViewById(button).performClick();
        ShadowActivity result = shadowOf(options);
        assertTrue(options.isFinishing());
        shadowOf(activity).receiveResult(request, result.getResultCode(), result.getResultIntent());
    }

    @Test
    public void pauseButtonAndBackFreezeTheGameAndOpenTheOptions() {
        // Pausing must pass the current settings as extras: mMusic off as set here, mSound still
        // on. They go out with request code 4950345, the only code onActivityResult acts on (see
        // anotherResultOrRequestChangesNothing).
        view.mMusic = false;
        activity.pauseButton.performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(4950345, request.requestCode);
        assertEquals(OptionsActivity.class.getName(), request.intent.getComponent().getClassName());
        assertFalse(request.intent.getBooleanExtra("mMusic", true));
        assertTrue(request.intent.getBooleanExtra("mSound", false));

        int skeletonX = view.mSkeletonWalk.x;
        int scrollX = view.mBackground.scrollX;
        // Three frames of a full second each would visibly move the skeleton and scroll the
        // background if the game were running; while paused, both stay put.
        host.step(3, 1000);
        assertEquals(skeletonX, view.mSkeletonWalk.x);
        assertEquals(scrollX, view.mBackground.scrollX);

        // resume() lifts the freeze, so a single second-long frame must move the skeleton forward.
        host.controller.resume();
        host.step(1, 1000);
        assertTrue(view.mSkeletonWalk.x > skeletonX);

        // Back does what the pause button does: it sets mDoNothing and starts the options screen
        // with the same request code.
        activity.onBackPressed();
        assertTrue(view.mDoNothing);
        assertEquals(4950345, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void optionsResultsReachTheGame() {
        // Music first follows the lifecycle alone: it plays after launch, stops on pause and plays
        // again on resume.
        MediaPlayer music = view.mMusicSound.music;
        assertTrue(music.isPlaying());
        host.controller.pause();
        assertFalse(music.isPlaying());
        host.controller.resume();
        assertTrue(music.isPlaying());

        // Resume with both boxes cleared turns music and sound off and stops the player; ticking
        // both again restarts it.
        choose(R.id.b_resume, false);
        assertFalse(music.isPlaying());
        assertFalse(view.mMusic);
        assertFalse(view.mSound);
        choose(R.id.b_resume, true);
        assertTrue(music.isPlaying());
        assertTrue(view.mSound);

        // A game in progress is set up first. Reset data must then zero highscore, score and
        // bullets, refill life and its counter to 100, put the bug back at -frameWidth and end the
        // bats and eye-death effects.
        view.mHighscore = 90;
        view.mScore = 40;
        view.mBullets = 3;
        view.mLife = 30;
        view.mBugWalk.x = 500;
        view.mBatsEffect.isActive = true;
        view.mEyeDeadEffect.isActive = true;
        choose(R.id.b_reset_data, true);
        assertEquals(0, view.mHighscore);
        assertEquals(0, view.mScore);
        assertEquals(0, view.mBullets);
        assertEquals(100, view.mLife);
        assertEquals(100, view.mState.lifeCount);
        assertEquals(-view.mBugWalk.frameWidth, view.mBugWalk.x);
        assertFalse(view.mBatsEffect.isActive);
        assertFalse(view.mEyeDeadEffect.isActive);

        // Main menu finishes PlayActivity. The reset left the highscore at 0, so score 70 becomes
        // the stored highscore, and the music-off setting from this result is stored as well.
        view.mScore = 70;
        choose(R.id.b_main_menu, false);
        assertTrue(activity.isFinishing());
        assertEquals(70, activity.getPreferences(0).getInt("mHighscore", 0));
        assertFalse(activity.getPreferences(0).getBoolean("mMusic", true));
    }

    @Test
    public void anotherResultOrRequestChangesNothing() {
        view.mLife = 30;
        // The extras ask for reset, main menu and music off at once, so any of them taking effect
        // would show in the three assertions.
        Intent reset = new Intent().putExtra("mResetData", true).putExtra("mMainMenu", true).putExtra("mMusic", false);
        activity.onActivityResult(4950345, Activity.RESULT_CANCELED, reset);
        activity.onActivityResult(1, Activity.RESULT_OK, reset);
        assertEquals(30, view.mLife);
        assertTrue(view.mMusic);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void optionsShowTheSettingsTheyWereGivenAndBackGivesNoResult() {
        // The intent is built directly with chosen extras. The boxes start from those extras, and
        // Back finishes with RESULT_CANCELED because setResult never ran.
        Intent request = new Intent(activity, OptionsActivity.class).putExtra("mMusic", false).putExtra("mSound", true);
        OptionsActivity options = Robolectric.buildActivity(OptionsActivity.class, request).setup().get();
        assertFalse(options.musicBox.isChecked());
        assertTrue(options.soundBox.isChecked());
        options.onBackPressed();
        assertTrue(options.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(options).getResultCode());
    }

    @Test
    public void theFirstPauseShowsTheLoadedInterstitialOnceAndTheNextIsLoaded() {
        // The interstitial stub answers a load by posting its callback, so the ad appears only
        // once the main looper has been idled.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(c.b.b.a.e.a.zp.a().f);
        c.b.b.a.a.x.a_2 first = activity.interstitialAd;
        assertNotNull(first);

        // The first pause uses the loaded ad; the stub reports shown and then dismissed straight
        // away. adRequested becomes true, and after idling, the field holds a different ad object
        // from a new load.
        activity.pauseButton.performClick();
        assertTrue(activity.adRequested);
        shadowOf(Looper.getMainLooper()).idle();
        c.b.b.a.a.x.a_2 next = activity.interstitialAd;
        assertNotNull(next);
        assertNotSame(first, next);

        // A second pause leaves that same ad in place, and the options screen is still started.
        activity.pauseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(next, activity.interstitialAd);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aFailedLoadOrShowLeavesNoAd() {
        shadowOf(Looper.getMainLooper()).idle();
        // A load failure handed to the load callback leaves no ad. Pausing then makes no ad
        // request, yet it still opens the options screen.
        new InterstitialLoadCallback(activity).a(new c.b.b.a.a.l());
        assertNull(activity.interstitialAd);
        activity.pauseButton.performClick();
        assertFalse(activity.adRequested);
        assertNotNull(shadowOf(activity).getNextStartedActivity());

        // a() on the handler followed by an idle yields an ad again; b() with a show error then
        // clears it.
        new InterstitialAdHandler(activity).a();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.interstitialAd);
        new InterstitialAdHandler(activity).b(new c.b.b.a.a.a_2());
        assertNull(activity.interstitialAd);
    }
}
