/*
 * Checks what PlayActivity keeps between runs. One path is values stored when a launch is paused
 * and stopped, which a fresh launch reads back. The other is the instance-state Bundle, carried by
 * recreate() or handed to create(saved). Each test drives a Host whose game thread is held, so
 * step() advances frames deterministically before anything is saved.
 */
package com.lannorel.angrydinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Bundle;

import app.dino.sprite.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeepTest {

    @Test
    public void settingsAndScoresComeBackOnTheNextLaunch() throws Exception {
        // The first launch catches a strawberry placed at x 950 by jumping for 30 frames of 16 ms.
        // PlayTest shows this gives life 140 and score 10, so the second launch must read back
        // those values, a highscore raised to 10, music off and the same background scroll.
        Host first = Host.launch().surface();
        first.view.mStrawberry.x = 950;
        first.swipe(60, -60, 50);
        first.step(30, 16);
        first.view.mMusic = false;
        int scrollX = first.view.mBackground.scrollX;
        // Pause then stop ends the first activity without finishing it. The second Host is a
        // separate launch with no saved Bundle, so whatever it shows comes from what the first
        // launch stored.
        first.controller.pause().stop();

        Host second = Host.launch().surface();
        GameView view = second.view;
        assertEquals(140, view.mLife);
        assertEquals(10, view.mScore);
        assertEquals(10, view.mHighscore);
        assertFalse(view.mMusic);
        assertFalse(view.mMusicSound.music.isPlaying());
        assertEquals(scrollX, view.mBackground.scrollX);
        assertEquals(140, view.mState.lifeCount);
        assertEquals(10, view.mState.bestScore);
    }

    @Test
    public void aFinishingPauseWritesOnceAndOnStopNoMore() throws Exception {
        Host host = Host.launch().surface();
        host.view.mScore = 30;
        host.view.mHighscore = 20;
        // finish() before pause makes this a finishing pause. The pause is expected to write score
        // 30 and raise the highscore from 20 to 30.
        host.activity.finish();
        host.controller.pause();
        // This is changed between pause and stop; if stop wrote again, the stored mScore would
        // read 99 instead of 30.
        host.view.mScore = 99;
        host.controller.stop();
        SharedPreferences saved = host.activity.getPreferences(0);
        assertEquals(30, saved.getInt("mScore", 0));
        assertEquals(30, saved.getInt("mHighscore", 0));
    }

    @Test
    public void aRecreatedGameGoesOnMidShotAndMidJump() throws Exception {
        Host host = Host.launch().surface();
        GameView view = host.view;
        view.mBullets = 4;
        host.swipe(-60, -60, 50);
        host.step(3, 16);
        host.swipe(60, -60, 50);
        host.step(3, 16);
        int bulletX = view.mBullet.x;
        int eyeY = view.mEyeJump.y;
        int skeletonX = view.mSkeletonWalk.x;
        assertTrue(view.mBullet.active && view.mEyeJump.jumping && eyeY < GameConfig.cactusY);

        // recreate() saves instance state and builds a new PlayActivity on the same controller, so
        // a new Host wraps it and holds its game thread again.
        host.controller.recreate();
        Host again = new Host(host.controller).surface();
        GameView restored = again.view;
        assertTrue(restored != view);
        assertTrue(restored.mBullet.active);
        assertTrue(restored.mEyeJump.jumping);
        assertFalse(GameConfig.obstacleVisible);
        assertEquals(4, restored.mBullets);
        assertEquals(bulletX, restored.mBullet.x);
        assertEquals(eyeY, restored.mEyeJump.y);
        assertEquals(skeletonX, restored.mSkeletonWalk.x);
        assertFalse(restored.mIsSavedInstanceState);
        // One more 16 ms frame must carry on from the restored positions: the bullet moves to a
        // smaller x and the eye rises further (smaller y).
        again.step(1, 16);
        assertTrue(restored.mBullet.x < bulletX);
        assertTrue(restored.mEyeJump.y < eyeY);
    }

    @Test
    public void everySavedKeyIsReadBackIntoTheFieldItCameFrom() throws Exception {
        Host host = Host.launch().surface();
        host.step(2, 16);
        Bundle saved = new Bundle();
        host.activity.onSaveInstanceState(saved);
        // Every Integer, Float and Boolean is replaced with a value unlike any default: ints 1000,
        // 1001 and so on, floats with .5 added, booleans negated. A key read into the wrong field,
        // or not read at all, then shows up as a mismatch when the state is saved again.
        int distinct = 1000;
        for (String key : saved.keySet()) {
            Object value = saved.get(key);
            if (value instanceof Integer) {
                saved.putInt(key, distinct++);
            } else if (value instanceof Float) {
                saved.putFloat(key, distinct++ + 0.5F);
            } else if (value instanceof Boolean) {
                saved.putBoolean(key, !(Boolean) value);
            }
        }

        // Only create() runs, with no surface and so no frame, so the second save reflects exactly
        // what was read in.
        PlayActivity restored = Host.build().create(saved).get();
        Bundle again = new Bundle();
        restored.onSaveInstanceState(again);
        for (String key : saved.keySet()) {
            // Nested Bundles are skipped because Bundle does not override equals, so they would
            // compare by reference.
            if (!(saved.get(key) instanceof Bundle)) {
                assertEquals(key, saved.get(key), again.get(key));
            }
        }
    }

    @Test
    public void missingKeysFallBackAsTheCodeSays() {
        // A Bundle holding only mScore: that one key comes through, and each other field takes its
        // fallback: life 100, music on, eye walking. mIsSavedInstanceState records that the view
        // was built from saved state.
        Bundle saved = new Bundle();
        saved.putInt("mScore", 5);
        GameView view = Host.build().create(saved).get().getGameView();
        assertEquals(5, view.mScore);
        assertEquals(100, view.mLife);
        assertTrue(view.mMusic);
        assertTrue(view.mIsSavedInstanceState);
        assertTrue(GameConfig.eyeWalking);
    }
}
