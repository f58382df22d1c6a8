/*
 * Checks the first frame after launch: layout values derived from the 1280-wide surface, each
 * sprite's starting place, and the pixels drawn for the eye and the life counter. A second test
 * runs the game thread freely and expects surfaceDestroyed to wait for it even when the calling
 * thread is interrupted. assertDigitAt compares a counter's digit glyph with the screen, pixel by
 * pixel.
 */
package com.lannorel.angrydinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import app.dino.sprite.DigitCounter;
import app.dino.sprite.GameConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launchLaysOutTheGameAndDrawsTheSceneWithTheHud() throws Exception {
        Host host = Host.launch().surface();
        GameView view = host.view;
        // One frame with zero elapsed time draws the scene while the sprites are still at their
        // laid-out positions.
        host.step(1, 0);

        // cactusX is 72.5% of the surface width: round(0.725 × 1280) = 928.
        assertEquals(Math.round(0.725f * 1280), GameConfig.cactusX);
        assertEquals(GameConfig.cactusX, view.mEyeWalk.posX);
        assertEquals(GameConfig.cactusY, view.mEyeWalk.posY);
        assertEquals(-view.mSkeletonWalk.width, view.mSkeletonWalk.x);
        assertEquals(GameConfig.groundLineY, view.mSkeletonWalk.y);
        assertEquals(-view.mBugWalk.frameWidth, view.mBugWalk.x);
        assertEquals(GameConfig.dinoX, view.mBullet.x);
        assertEquals(GameConfig.scoreY, view.mStrawberry.y);
        assertEquals(-view.mGun.frameWidth, view.mGun.spawnX);

        Bitmap eye = view.mEyeWalk.frames[0];
        // One pixel of the eye's first frame, at (64, 112), must appear at the same offset from
        // the eye's position on screen.
        assertEquals(eye.getPixel(64, 112), host.screen.getPixel(view.mEyeWalk.posX + 64, view.mEyeWalk.posY + 112));
        DigitCounter life = view.mState.lifeCounter;
        assertEquals(100, view.mState.lifeCount);
        // Life 100 is drawn as digits 1, 0, 0 in slots 0, 1 and 2.
        assertDigitAt(host.screen, life, 0, 1);
        assertDigitAt(host.screen, life, 1, 0);
        assertDigitAt(host.screen, life, 2, 0);
    }

    @Test
    public void surfaceDestroyedWaitsForTheGameThreadEvenWhenInterrupted() throws Exception {
        Host host = Host.launch();
        // run() leaves the game thread free-running instead of held, so it is a live thread that
        // surfaceDestroyed must stop.
        host.run();
        GameView.GameThread thread = host.view.mGameThread;
        // Another thread holds the holder lock for a while, so the game thread is held mid-frame.
        Thread holding = new Thread(() -> {
            synchronized (host) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        });
        holding.start();
        // This waits until the game thread is actually BLOCKED on the host monitor, so the destroy
        // below begins while a frame is mid-way.
        while (thread.getState() != Thread.State.BLOCKED) {
            Thread.sleep(1);
        }

        // The test thread is interrupted before the call; surfaceDestroyed is still expected to
        // wait until the game thread has ended and then clear mGameThread.
        Thread.currentThread().interrupt();
        host.view.surfaceDestroyed(host);

        assertFalse(thread.isAlive());
        assertNull(host.view.mGameThread);
        holding.join();
    }

    /** The digit's glyph stands in the counter's slot on the screen. */
    static void assertDigitAt(Bitmap screen, DigitCounter counter, int slot, int digit) {
        Bitmap glyph = counter.digits[digit];
        // The slot's left edge is counter.x + slot × (digitWidth + spacing); with digitWidth 30
        // and spacing 4, slot 2 starts at counter.x + 68.
        int left = counter.x + slot * (counter.digitWidth + counter.spacing);
        for (int x = 0; x < glyph.getWidth(); x++) {
            for (int y = 0; y < glyph.getHeight(); y++) {
                // Only fully opaque glyph pixels (alpha byte 0xFF) are compared, since partly
                // transparent ones blend with whatever lies beneath them.
                if (glyph.getPixel(x, y) >>> 24 == 0xFF) {
                    assertEquals("digit " + digit + " in slot " + slot, glyph.getPixel(x, y),
                            screen.getPixel(left + x, counter.y + y));
                }
            }
        }
    }
}
