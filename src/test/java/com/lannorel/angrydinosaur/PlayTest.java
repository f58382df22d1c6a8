/*
 * Plays short scripted scenes on a held game thread: set a position or counter, make a Host swipe,
 * run some 16 ms frames, then check the results. The checks cover life, score and ammo, the
 * counters mirrored in mState, the effects that fire, and how often each raw sound played.
 * Up-right swipes jump and up-left swipes shoot; the last tests cover swipes that are too slow or
 * too short, and play with sound off.
 */
package com.lannorel.angrydinosaur;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.dino.sprite.GameConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayTest {
    private Host host;
    private GameView view;

    @Before
    public void start() throws Exception {
        host = Host.launch().surface();
        view = host.view;
    }

    private int plays(int sound) {
        // Counts playbacks of one raw resource on the view's SoundPool through Robolectric's
        // shadow, so each play adds one.
        return shadowOf(view.mMusicSound.soundPool).getResourcePlaybacks(sound).size();
    }

    @Test
    public void swipeUpRightJumpsAndCatchesTheStrawberryAtTheTop() {
        // The strawberry at 950 meets the eye at the top of the jump. That gives +40 life (100 to
        // 140), +10 score, one jump sound and one bats sound, and sends the strawberry back near
        // -frameWidth. After 30 frames the eye is back on cactusY and walking.
        view.mStrawberry.x = 950;
        host.swipe(60, -60, 50);
        host.step(30, 16);

        assertEquals(140, view.mLife);
        assertEquals(10, view.mScore);
        assertEquals(140, view.mState.lifeCount);
        assertEquals(10, view.mState.scoreValue);
        assertEquals(-view.mStrawberry.frameWidth, view.mStrawberry.x, 50);
        assertEquals(1, plays(R.raw.eye_jump));
        assertEquals(1, plays(R.raw.bats));
        assertFalse(view.mEyeJump.jumping);
        assertEquals(GameConfig.cactusY, view.mEyeJump.y);
        assertTrue(GameConfig.eyeWalking);
    }

    @Test
    public void caughtGunGivesItsBurstAsAmmo() {
        // A gun spawned at 950 in lane 2 and caught by the jump gives 6 bullets. It sets
        // hits-per-target and its counter to 3, sets bullet kind and hit-effect group to 2, and
        // adds 10 score; life stays at 100.
        view.mGun.spawnX = 950;
        view.mGun.lane = 2;
        host.swipe(60, -60, 50);
        host.step(30, 16);

        assertEquals(6, view.mBullets);
        assertEquals(3, view.mBulletsToHit);
        assertEquals(3, view.mBulletsToHitCounter);
        assertEquals(2, view.mBullet.kind);
        assertEquals(2, view.mBulletHitEffect.groupIndex);
        assertEquals(10, view.mScore);
        assertEquals(6, view.mState.bulletCount);
        assertEquals(100, view.mLife);
    }

    @Test
    public void finishedHitsStepTheSkeletonToAFlinchThenToItsDeath() {
        // One hit needed, two bullets, and the bug parked far left so it cannot interfere. After
        // 20 frames the shot at the skeleton at 400 shows the hit effect, but no bullet has been
        // spent yet. After 40 more frames one bullet is gone, the skeleton hit is counted and the
        // score is 20.
        view.mBullets = 2;
        view.mBulletsToHit = 1;
        view.mBulletsToHitCounter = 1;
        view.mBugWalk.x = -3000;
        view.mSkeletonWalk.x = 400;
        host.swipe(-60, -60, 50);
        host.step(20, 16);
        assertTrue(view.mBulletHitEffect.isActive);
        assertFalse(view.mBullet.active);
        assertEquals(2, view.mBullets);
        host.step(40, 16);
        assertEquals(1, view.mBullets);
        assertEquals(1, view.mSkeletonHitCounter);
        assertEquals(20, view.mScore);
        assertTrue(view.mSkeletonHitEffect.isActive);
        assertEquals(1, plays(R.raw.skeleton_hit));

        // Forty more frames pass before the skeleton is put back at 400 and shot again. The second
        // hit takes bullets to 0, score to 60 and the hit counter to 2, starts the death effect
        // and stops the skeleton walking.
        host.step(40, 16);
        view.mSkeletonWalk.x = 400;
        host.swipe(-60, -60, 50);
        host.step(50, 16);
        assertEquals(0, view.mBullets);
        assertEquals(60, view.mScore);
        assertEquals(2, view.mSkeletonHitCounter);
        assertTrue(view.mSkeletonDeadEffect.playing);
        assertFalse(GameConfig.skeletonWalking);
        // These counts cover the whole test: two shots, two hits and one death sound. After 100
        // more frames the skeleton walks again from off screen left.
        assertEquals(2, plays(R.raw.bullet));
        assertEquals(2, plays(R.raw.bullet_hit));
        assertEquals(1, plays(R.raw.skeleton_dead));
        host.step(100, 16);
        assertTrue(GameConfig.skeletonWalking);
        assertTrue(view.mSkeletonWalk.x < 0);
    }

    @Test
    public void withoutAmmoOrOnAMissNoBulletIsSpent() {
        // With no ammo, a swipe fires nothing. With one bullet and the skeleton far off at 1000,
        // the shot misses: after 60 frames the bullet is back at dinoX and inactive, still with 1
        // bullet and no hit effect.
        host.swipe(-60, -60, 50);
        host.step(1, 16);
        assertFalse(view.mBullet.active);

        view.mBullets = 1;
        view.mSkeletonWalk.x = 1000;
        host.swipe(-60, -60, 50);
        host.step(60, 16);
        assertFalse(view.mBullet.active);
        assertEquals(GameConfig.dinoX, view.mBullet.x);
        assertEquals(1, view.mBullets);
        assertTrue(GameConfig.obstacleVisible);
        assertFalse(view.mBulletHitEffect.isActive);
    }

    @Test
    public void theBugOnTheGroundCostsLifeOncePerPassAndDiesUnderAJump() {
        // The bug at 900 reaches the eye within 10 frames and costs 20 (100 to 80) with one hit
        // sound. Over 200 more frames only 20 more is lost, at 60.
        view.mBugWalk.x = 900;
        host.step(10, 16);
        assertTrue(view.mBugWalk.x < GameConfig.cactusX + view.mEyeWalk.frameWidth);
        assertEquals(80, view.mLife);
        assertEquals(80, view.mState.lifeCount);
        assertEquals(1, plays(R.raw.eye_hit));
        host.step(200, 16);
        assertEquals(60, view.mLife);

        // Reset and placed at 850, the bug is jumped on instead: no life is lost, score rises by
        // 10, and the dead effect is drawn at groundY with one sound.
        view.mBugWalk.reset();
        view.mBugWalk.x = 850;
        host.swipe(60, -60, 50);
        host.step(20, 16);
        assertEquals(60, view.mLife);
        assertEquals(10, view.mScore);
        assertTrue(view.mBugDeadEffect.active);
        assertEquals(GameConfig.groundY, view.mBugDeadEffect.y);
        assertEquals(1, plays(R.raw.bug_dead));
    }

    @Test
    public void theSkeletonReachingTheEyeCostsFortyOncePerPass() {
        // With one hit already counted, the skeleton at 740 reaches the eye. Life drops by 40 to
        // 60, the counter becomes 2 and the eye-hit effect shows; 40 more frames lose nothing more
        // and play the hit sound only once.
        view.mSkeletonHitCounter = 1;
        view.mSkeletonWalk.x = 740;
        host.step(10, 16);
        assertEquals(60, view.mLife);
        assertEquals(2, view.mSkeletonHitCounter);
        assertTrue(view.mEyeHitEffect.isActive);
        host.step(40, 16);
        assertEquals(60, view.mLife);
        assertEquals(1, plays(R.raw.eye_hit));
    }

    @Test
    public void deathPlaysTheEyeDeadEffectAndResetsTheGameKeepingTheHighscore() {
        // Life 20 meets the bug's 20 damage, so the eye dies. Life resets to 100, score and
        // bullets to 0, and highscore rises to the score of 50, with the eye-dead effect and
        // sound.
        view.mLife = 20;
        view.mScore = 50;
        view.mHighscore = 30;
        view.mBullets = 4;
        view.mBugWalk.x = 880;
        host.step(20, 16);

        assertTrue(view.mEyeDeadEffect.isActive);
        assertEquals(100, view.mLife);
        assertEquals(0, view.mScore);
        assertEquals(0, view.mBullets);
        assertEquals(50, view.mHighscore);
        assertEquals(50, view.mState.bestScore);
        assertEquals(1, plays(R.raw.eye_dead));
    }

    @Test
    public void aSwipeTooSlowOrTooShortDoesNothing() {
        // Each swipe breaks one condition that the 50 ms, 60 by 60 px swipe elsewhere meets. The
        // first takes 200 ms, the second moves only 10 px up and the third only 5 px right.
        host.swipe(60, -60, 200);
        host.step(3, 16);
        assertFalse(view.mEyeJump.jumping);
        host.swipe(60, -10, 50);
        host.step(3, 16);
        assertFalse(view.mEyeJump.jumping);
        host.swipe(5, -60, 50);
        host.step(3, 16);
        assertFalse(view.mEyeJump.jumping);
    }

    @Test
    public void withSoundOffNoEffectIsHeard() {
        // With mSound off, the strawberry still gives its life, but neither the bats sound nor the
        // jump sound plays.
        view.mSound = false;
        view.mStrawberry.x = 950;
        host.swipe(60, -60, 50);
        host.step(30, 16);
        assertEquals(140, view.mLife);
        assertEquals(0, plays(R.raw.bats));
        assertEquals(0, plays(R.raw.eye_jump));
    }
}
