/*
 * Runs the game on a SurfaceView. surfaceChanged creates a GameThread that keeps locking the
 * holder's canvas and, while holding a lock on the SurfaceHolder, draws either a frozen scene
 * (drawIdle) or an advancing one (drawFrame). drawFrame takes the milliseconds since mLastTime and
 * moves and animates each sprite by that amount. It also reads swipe state from mGesture to start
 * jumps or shots, tests collisions, and pushes life, score and bullets to the Hud through
 * syncState. Game values and static GameConfig flags are shared by the drawing thread and by
 * saveSettings, which takes the same holder lock. surfaceChanged calls resize before starting the
 * thread, so layout and speeds exist before the first frame, and surfaceDestroyed stops and joins
 * the thread.
 */
package com.lannorel.angrydinosaur;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.dino.sprite.BatSprite;
import app.dino.sprite.BulletSprite;
import app.dino.sprite.DeadBugSprite;
import app.dino.sprite.EyeDeadAnimation;
import app.dino.sprite.EyeHitAnimation;
import app.dino.sprite.EyeJumpAnimation;
import app.dino.sprite.EyeWalkAnimation;
import app.dino.sprite.GameConfig;
import app.dino.sprite.GunSprite;
import app.dino.sprite.HitAnimation;
import app.dino.sprite.HitSprite;
import app.dino.sprite.Hud;
import app.dino.sprite.ScrollingBackground;
import app.dino.sprite.ScrollingImage;
import app.dino.sprite.SkeletonDeadAnimation;
import app.dino.sprite.SoundManager;
import app.dino.sprite.StrawberrySprite;
import app.dino.sprite.SwipeTracker;
import app.dino.sprite.TouchState;
import app.dino.sprite.VolcanoImage;
import app.dino.sprite.WalkSprite;
import app.dino.sprite.WalkingBugSprite;

import java.util.Random;

import kotlin.math.MathKt;

public final class GameView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Built by surfaceChanged when this is null and cleared by surfaceDestroyed after the join. A
     * null value makes the next surfaceChanged start a fresh thread instead of resizing the old
     * one.
     */
    public GameThread mGameThread;
    public Activity mPlayActivity;
    /**
     * Also the monitor that run, resize and saveSettings synchronize on. This keeps a frame's
     * state changes and a settings write from overlapping.
     */
    public SurfaceHolder mSurfaceHolder;
    /**
     * Set at the end of the first resize. Later resizes skip the whole layout block and only
     * refresh mLastTime.
     */
    public boolean mIsInit;
    public TouchState mGesture;
    /**
     * Wall-clock milliseconds of the last frame. drawFrame subtracts it to get its step, and
     * drawIdle and resize refresh it so a pause or a resize does not show up as one large step.
     */
    public long mLastTime;
    /**
     * When true, run draws with drawIdle, so the scene is drawn but nothing moves and no input is
     * read.
     */
    public boolean mDoNothing;
    /**
     * When true, the first resize keeps sprite positions as they are instead of placing them at
     * their start points, then clears this flag.
     */
    public boolean mIsSavedInstanceState;
    public int mHighscore;
    public int mScore;
    /**
     * Counts skeleton hits still needed before it dies, each hit costing mBulletsToHit finished
     * bullet hits. It is reloaded to 2 on the skeleton's death, when the skeleton strikes the eye,
     * and in resetGame.
     */
    public int mSkeletonHitCounter = 2;
    /**
     * Starts at 100. A skeleton contact takes 40 and a bug contact takes 20, a caught strawberry
     * adds 40, and nothing here caps it. A value of 0 or below starts the death effect and
     * resetGame.
     */
    public int mLife = 100;
    /**
     * Replaced by a gun catch with shotOffsets[lane] and lowered by one each time a bullet hit
     * effect finishes. A shot can only start while this is above zero.
     */
    public int mBullets;
    /**
     * Counts down once per finished bullet hit. When it reaches 0 it is reloaded from
     * mBulletsToHit and the skeleton takes one hit.
     */
    public int mBulletsToHitCounter;
    /**
     * Half the bullets granted by a gun catch, rounded down by integer division, e.g. 7 bullets
     * give 3.
     */
    public int mBulletsToHit;
    /**
     * Only stored, loaded and saved here; drawFrame does not read it.
     */
    public boolean mMusic = true;
    /**
     * Checked before every soundPool.play in drawFrame. When false, the one-shot sound guards in
     * GameConfig are left untouched.
     */
    public boolean mSound = true;
    /**
     * Mirror of life, bullets, score and best score for drawing; the values reach it only through
     * syncState or resize's layout call.
     */
    public Hud mState;
    public ScrollingBackground mBackground;
    public VolcanoImage mVulcano;
    public BulletSprite mBullet;
    public GunSprite mGun;
    public StrawberrySprite mStrawberry;
    public WalkingBugSprite mBugWalk;
    public EyeWalkAnimation mEyeWalk;
    public WalkSprite mSkeletonWalk;
    public EyeJumpAnimation mEyeJump;
    public HitAnimation mBulletHitEffect;
    public EyeDeadAnimation mEyeDeadEffect;
    public EyeHitAnimation mEyeHitEffect;
    public SkeletonDeadAnimation mSkeletonDeadEffect;
    public HitSprite mSkeletonHitEffect;
    public BatSprite mBatsEffect;
    public DeadBugSprite mBugDeadEffect;
    /**
     * Holds the music player and the SoundPool. drawFrame plays soundIds entries 0 to 8, each for
     * its own event.
     */
    public SoundManager mMusicSound;

    /**
     * Frees both audio objects of mMusicSound. drawFrame still calls soundPool.play whenever
     * mSound is on, so this belongs after the game thread has stopped.
     */
    public final void releaseSounds() {
        SoundManager sounds = mMusicSound;
        sounds.music.release();
        sounds.soundPool.release();
    }

    /**
     * Runs on the UI thread and blocks it until run returns, so no frame is drawn onto a surface
     * that is going away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        GameThread thread = mGameThread;
        if (thread != null) {
            // run tests this flag at the top of each pass, so the frame being drawn finishes
            // before the thread exits.
            thread.running = false;
        }

        boolean retry = true;
        // join is retried after an interrupt. mGameThread is cleared in finally once the join has
        // returned, so the retry still waits and the next surfaceChanged builds a new thread.
        while (retry) {
            try {
                Thread joinThread = mGameThread;
                if (joinThread != null) {
                    joinThread.join();
                }
                retry = false;
            } catch (InterruptedException e) {
                retry = true;
            } finally {
                if (!retry) {
                    mGameThread = null;
                }
            }
        }
    }

    /**
     * The first call after creation, or after a destroy, builds and starts a thread. Later calls
     * only re-run resize, which does real work just once per view.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        GameThread thread = mGameThread;
        if (thread == null) {
            GameThread newThread = mGameThread = new GameThread();
            // Assigned before resize because resize synchronizes on mSurfaceHolder.
            mSurfaceHolder = holder;
            newThread.resize(width, height);
            thread = mGameThread;
            if (thread != null) {
                // running must be true before start, or run's loop would exit at once.
                thread.running = true;
            }
            if (thread != null) {
                thread.start();
            }
        } else {
            mSurfaceHolder = holder;
            thread.resize(width, height);
        }
    }

    /**
     * Nothing is done here. The thread starts in surfaceChanged, which Android calls after
     * creation with the surface size.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    /**
     * Reads the same keys writeSettings writes. The defaults describe a fresh game: life 100,
     * music and sound on, zero scores and zero scroll, while the scroll timer falls back to its
     * current value. It needs mBackground, so it must run after the constructor, and it does not
     * update the Hud.
     */
    public final void loadSettings(SharedPreferences settings) {
        this.mHighscore = settings.getInt("mHighscore", 0);
        this.mScore = settings.getInt("mScore", 0);
        this.mLife = settings.getInt("mLife", 100);
        this.mMusic = settings.getBoolean("mMusic", true);
        this.mSound = settings.getBoolean("mSound", true);
        ScrollingImage background = mBackground;
        background.scrollX = settings.getInt("mX1", 0);
        background.scrollX2 = settings.getInt("mX2", 0);
        background.timer = settings.getFloat("mSpeedElapsedX", background.timer);
    }

    /**
     * Folds the current score into the highscore before writing, e.g. score 120 with highscore 90
     * saves a highscore of 120. It only fills the editor; saveSettings applies it.
     */
    public final void writeSettings(SharedPreferences.Editor editor) {
        int score = this.mScore;
        if (score > this.mHighscore) {
            this.mHighscore = score;
        }

        editor.putInt("mHighscore", this.mHighscore);
        editor.putInt("mScore", this.mScore);
        editor.putInt("mLife", this.mLife);
        editor.putBoolean("mMusic", this.mMusic);
        editor.putBoolean("mSound", this.mSound);
        ScrollingImage background = mBackground;
        editor.putInt("mX1", background.scrollX);
        editor.putInt("mX2", background.scrollX2);
        editor.putFloat("mSpeedElapsedX", background.timer);
    }

    /**
     * Holding the holder lock means the written values come from a moment between two frames.
     * apply commits the editor asynchronously.
     */
    public final void saveSettings(SharedPreferences.Editor editor) {
        synchronized (mSurfaceHolder) {
            this.writeSettings(editor);
            editor.apply();
        }
    }

    /**
     * Copies the four counters into the Hud. The game calls it after changing them during a frame
     * so the next mState.draw shows the new values.
     */
    public final void syncState() {
        Hud state = this.mState;
        state.lifeCount = this.mLife;
        state.bulletCount = this.mBullets;
        state.scoreValue = this.mScore;
        state.bestScore = this.mHighscore;
    }

    /**
     * The drawing loop. Its methods read and write the outer view's fields directly, and resize
     * also runs on the UI thread when surfaceChanged calls it.
     */
    public final class GameThread extends Thread {
        /**
         * Set true just before start and cleared by surfaceDestroyed.
         */
        public boolean running;

        public GameThread() {
            super();
        }

        /**
         * Starts a new round when the eye's life runs out. It keeps the best score, zeroes score
         * and bullets, refills life to 100 and puts sprites back. It leaves mEyeDeadEffect
         * running, because both callers start that effect just before calling.
         */
        public final void resetGame() {
            if (GameView.this.mScore > GameView.this.mHighscore) {
                GameView.this.mHighscore = GameView.this.mScore;
            }

            GameView.this.mScore = 0;
            GameView.this.mLife = 100;
            GameView.this.mBullets = 0;
            GameView.this.mSkeletonHitCounter = 2;
            GameView.this.mSkeletonWalk.reset();
            GameView.this.mBugWalk.reset();
            GameView.this.mGun.respawn();
            GameView.this.mStrawberry.reset();
            // The bat, skeleton-hit, eye-hit and bullet-hit effects are stopped at frame 0. The
            // GameConfig flags set between them re-arm the sound guard each effect checks in
            // drawFrame, so each sound plays again the next time its effect starts.
            GameView.this.mBatsEffect.frameIndex = 0;
            GameView.this.mBatsEffect.timer = 0.0F;
            GameView.this.mBatsEffect.isActive = false;
            GameConfig.pauseVisible = true;
            GameView.this.mSkeletonHitEffect.frameHitIndex = 0;
            GameView.this.mSkeletonHitEffect.frameHitElapsed = 0.0F;
            GameView.this.mSkeletonHitEffect.isActive = false;
            GameConfig.hudVisible = true;
            GameView.this.mEyeHitEffect.frameIndex = 0;
            GameView.this.mEyeHitEffect.elapsedTime = 0.0F;
            GameView.this.mEyeHitEffect.isActive = false;
            GameConfig.birdVisible = true;
            GameView.this.mBulletHitEffect.frameIndex = 0;
            GameView.this.mBulletHitEffect.elapsedTime = 0.0F;
            GameView.this.mBulletHitEffect.isActive = false;
            GameConfig.cloudVisible = true;
            GameView.this.syncState();
        }

        // Draws the scene without letting any time pass.
        public final void drawIdle(Canvas canvas) {
            // Keeping mLastTime current means the first drawFrame after unfreezing sees a
            // one-frame gap rather than the whole pause.
            GameView.this.mLastTime = System.currentTimeMillis();
            canvas.drawBitmap(GameView.this.mVulcano.mImage, 0.0F, 0.0F, null);
            GameView.this.mBackground.updateScroll(canvas, 0.0F);
            if (GameView.this.mBullet.active) {
                BulletSprite bullet = GameView.this.mBullet;
                // Adding zero leaves frameTime unchanged, so the 250 ms frame switch fires only if
                // an earlier long frame left more than 250 ms banked. Otherwise the sprite is
                // redrawn in place.
                float frameTime = bullet.frameTime + 0.0F;
                bullet.frameTime = frameTime;
                if (frameTime > 250.0F) {
                    if (++bullet.frameIndex >= bullet.frameCount) {
                        bullet.frameIndex = 0;
                    }
                    bullet.frameTime = frameTime - 250.0F;
                }
                // The bullet picture is chosen by kind (set from the gun lane on a catch), then by
                // frameSequence at frameIndex.
                canvas.drawBitmap(bullet.frames[bullet.kind][bullet.frameSequence[bullet.frameIndex]],
                        bullet.x, bullet.y, null);
            }

            GunSprite gun = GameView.this.mGun;
            float gunFrameTime = gun.frameTime + 0.0F;
            gun.frameTime = gunFrameTime;
            if (gunFrameTime > 250.0F) {
                if (++gun.frameIndex >= gun.frameCount) {
                    gun.frameIndex = 0;
                }
                gun.frameTime = gunFrameTime - 250.0F;
            }
            // The gun has no active flag and is drawn in every frame. Its row in frames is picked
            // by lane.
            canvas.drawBitmap(gun.frames[gun.lane][gun.frameOrder[gun.frameIndex]], gun.spawnX, gun.spawnY, null);

            StrawberrySprite strawberry = GameView.this.mStrawberry;
            float strawberryFrameTime = strawberry.frameTime + 0.0F;
            strawberry.frameTime = strawberryFrameTime;
            if (strawberryFrameTime > 250.0F) {
                if (++strawberry.frameIndex >= strawberry.frameCount) {
                    strawberry.frameIndex = 0;
                }
                strawberry.frameTime = strawberryFrameTime - 250.0F;
            }
            canvas.drawBitmap(strawberry.frames[strawberry.frameSequence[strawberry.frameIndex]],
                    strawberry.x, strawberry.y, null);

            // GameConfig.eyeWalking gates drawing the walking eye. It is cleared while the eye
            // jumps or dies.
            if (GameConfig.eyeWalking) {
                // Passes zero elapsed time, the same step drawIdle gives every sprite.
                GameView.this.mEyeWalk.updateFrame(canvas, 0.0F);
            }

            // GameConfig.skeletonWalking gates the skeleton. It is cleared when the skeleton dies.
            if (GameConfig.skeletonWalking) {
                WalkSprite skeleton = GameView.this.mSkeletonWalk;
                float frameTime = skeleton.frameTime + 0.0F;
                skeleton.frameTime = frameTime;
                if (frameTime > 250.0F) {
                    if (++skeleton.frameIndex >= skeleton.frameCount) {
                        skeleton.frameIndex = 0;
                    }
                    skeleton.frameTime = frameTime - 250.0F;
                }
                canvas.drawBitmap(skeleton.bitmaps[skeleton.frameOrder[skeleton.frameIndex]],
                        skeleton.x, skeleton.y, null);
            }

            if (GameView.this.mEyeJump.jumping) {
                EyeJumpAnimation eyeJump = GameView.this.mEyeJump;
                float frameTime = eyeJump.frameTime + 0.0F;
                eyeJump.frameTime = frameTime;
                // Jump frames switch every 400 ms rather than the 250 ms the other sprites use.
                if (frameTime > 400.0F) {
                    if (++eyeJump.frameIndex >= eyeJump.frameCount) {
                        eyeJump.frameIndex = 0;
                    }
                    eyeJump.frameTime = frameTime - 400.0F;
                }
                canvas.drawBitmap(eyeJump.frames[eyeJump.frameSequence[eyeJump.frameIndex]],
                        eyeJump.x, eyeJump.y, null);
            }

            if (GameView.this.mBugWalk.active) {
                WalkingBugSprite bug = GameView.this.mBugWalk;
                float frameTime = bug.frameTime + 0.0F;
                bug.frameTime = frameTime;
                if (frameTime > 250.0F) {
                    if (++bug.frameIndex >= bug.frameCount) {
                        bug.frameIndex = 0;
                    }
                    bug.frameTime = frameTime - 250.0F;
                }
                canvas.drawBitmap(bug.frames[bug.frameSequence[bug.frameIndex]], bug.x, bug.y, null);
            }

            // The effects are drawn in the same order as in drawFrame, so layering does not change
            // when the game resumes.
            if (GameView.this.mBulletHitEffect.isActive) {
                GameView.this.mBulletHitEffect.updateFrame(canvas, 0.0F);
            }

            if (GameView.this.mEyeDeadEffect.isActive) {
                GameView.this.mEyeDeadEffect.updateFrame(canvas, 0.0F);
            }

            if (GameView.this.mEyeHitEffect.isActive) {
                GameView.this.mEyeHitEffect.updateFrame(canvas, 0.0F);
            }

            if (GameView.this.mSkeletonDeadEffect.playing) {
                GameView.this.mSkeletonDeadEffect.updateFrame(canvas, 0.0F);
            }

            if (GameView.this.mSkeletonHitEffect.isActive) {
                GameView.this.mSkeletonHitEffect.updateFrame(canvas, 0.0F);
            }

            if (GameView.this.mBatsEffect.isActive) {
                GameView.this.mBatsEffect.updateFrame(canvas, 0.0F);
            }

            if (GameView.this.mBugDeadEffect.active) {
                GameView.this.mBugDeadEffect.updateFrame(canvas, 0.0F);
            }

            // Drawn last so the Hud stays on top of every sprite.
            GameView.this.mState.draw(canvas);
        }

        /**
         * Each pass locks the canvas, draws one frame under the holder lock and posts it. There is
         * no sleep, so the pace is set by lockCanvas and drawing, and motion is scaled by elapsed
         * time instead.
         */
        @Override
        public void run() {
            while (this.running) {
                Canvas canvas = null;
                try {
                    // lockCanvas returns null when the surface is not ready. The first draw call
                    // then throws NullPointerException, which the catch below swallows, and the
                    // loop tries again.
                    canvas = mSurfaceHolder.lockCanvas(null);
                    SurfaceHolder holder = mSurfaceHolder;
                    synchronized (holder) {
                        if (GameView.this.mDoNothing) {
                            this.drawIdle(canvas);
                        } else {
                            this.drawFrame(canvas);
                        }
                    }
                } catch (NullPointerException e) {
                    // the frame is skipped when no canvas could be drawn
                } finally {
                    // Only a canvas that was actually locked is posted back.
                    if (canvas != null) {
                        mSurfaceHolder.unlockCanvasAndPost(canvas);
                    }
                }
            }
        }

        /**
         * The first call sizes everything from width and height. Later calls only reset mLastTime,
         * so the time the surface spent changing is not counted as a step.
         */
        public final void resize(int width, int height) {
            SurfaceHolder holder = mSurfaceHolder;
            synchronized (holder) {
                if (!mIsInit) {
                    // Called before anything below reads GameConfig's units and positions.
                    GameConfig.computeLayout(width, height, GameView.this.mSkeletonWalk.width,
                            GameView.this.mSkeletonWalk.height);
                    TouchState gesture = GameView.this.mGesture;
                    SwipeTracker secondaryTap = gesture.secondaryTouch;
                    // Both trackers get the same two thresholds, so a gesture is judged the same
                    // on either touch.
                    int point = secondaryTap.minSwipeDistance = GameConfig.unitHeight;
                    SwipeTracker primaryTap = gesture.primaryTouch;
                    primaryTap.minSwipeDistance = point;
                    primaryTap.tolerance = secondaryTap.tolerance = GameConfig.unitWidth;
                    GameView.this.mBackground.scaleTo(0.0375F, 0.0625F, width, height);
                    VolcanoImage vulcano = GameView.this.mVulcano;
                    // The volcano bitmap is replaced once by a full-screen copy, which both draw
                    // methods paint at 0,0 as the backdrop. Later resizes skip this block and keep
                    // that size.
                    Bitmap scaled = Bitmap.createScaledBitmap(vulcano.mImage, width, height, true);
                    vulcano.mImage = scaled;
                    GameView.this.mState.layout(width, height, GameView.this.mLife, GameView.this.mBullets,
                            GameView.this.mScore, GameView.this.mHighscore);

                    // speeds are in pixels per second, relative to the screen size
                    BulletSprite bullet = GameView.this.mBullet;
                    float screenWidth = width;
                    // With width 1080, speedX is 1215 px/s. moveInterval is then 1000 / 1215,
                    // about 0.82 ms, the time one pixel of travel takes; a move waits until at
                    // least that much time has built up.
                    float bulletSpeed = bullet.speedX = 1.125F * screenWidth;
                    float screenHeight = height;
                    bullet.speedY = 1.875F * screenHeight;
                    float oneSecond = 1000;
                    bullet.moveInterval = oneSecond / bulletSpeed;

                    GunSprite gun = GameView.this.mGun;
                    gun.maxX = width;
                    // With width 1080, the gun moves at 202.5 px/s, so moveInterval is about 4.94
                    // ms.
                    float gunSpeed = gun.speedX = screenWidth * 0.1875F;
                    gun.speedY = 0.3125F * screenHeight;
                    gun.moveInterval = oneSecond / gunSpeed;

                    StrawberrySprite strawberry = GameView.this.mStrawberry;
                    strawberry.maxX = width;
                    // With width 1080, the strawberry moves at 121.5 px/s, so moveInterval is
                    // about 8.23 ms.
                    float strawberrySpeed = strawberry.speedX = 0.1125F * screenWidth;
                    strawberry.speedY = 0.1875F * screenHeight;
                    strawberry.moveInterval = oneSecond / strawberrySpeed;

                    WalkingBugSprite bug = GameView.this.mBugWalk;
                    bug.maxX = width;
                    // With width 1080, the bug moves at 405 px/s, so moveInterval is about 2.47
                    // ms.
                    float bugSpeed = bug.speedX = 0.375F * screenWidth;
                    bug.speedY = 0.625F * screenHeight;
                    bug.moveInterval = oneSecond / bugSpeed;
                    WalkingBugSprite bugHitbox = GameView.this.mBugWalk;
                    // The bug's hitboxWidth comes from the walking eye's frame width. Its hitboxX
                    // is a third of its own frame, e.g. a 90 px frame gives round(29.7) = 30.
                    bugHitbox.hitboxWidth = GameView.this.mEyeWalk.frameWidth;
                    bugHitbox.hitboxX = MathKt.roundToInt(bugHitbox.frameWidth * 0.33F);

                    EyeWalkAnimation eyeWalk = GameView.this.mEyeWalk;
                    // The walking eye, the skeleton and all seven effects share this speed pair,
                    // e.g. 81 px/s across on a 1080 px wide screen.
                    float walkSpeedX = 0.075F * screenWidth;
                    eyeWalk.speedX = walkSpeedX;
                    float walkSpeedY = 0.125F * screenHeight;
                    eyeWalk.speedY = walkSpeedY;

                    WalkSprite skeleton = GameView.this.mSkeletonWalk;
                    skeleton.maxX = width;
                    skeleton.speedX = walkSpeedX;
                    skeleton.speedY = walkSpeedY;
                    skeleton.moveInterval = oneSecond / walkSpeedX;

                    EyeJumpAnimation eyeJump = GameView.this.mEyeJump;
                    eyeJump.speedX = screenWidth * 0.75F;
                    // moveInterval comes from speedY because drawFrame moves the jump only
                    // vertically. With height 1920, speedY is 2400 px/s and moveInterval is about
                    // 0.42 ms.
                    eyeJump.moveInterval = oneSecond / (eyeJump.speedY = screenHeight * 1.25F);
                    EyeJumpAnimation eyeJumpHitbox = GameView.this.mEyeJump;
                    int strawberryWidth = GameView.this.mStrawberry.frameWidth;
                    int gunWidth = GameView.this.mGun.frameWidth;
                    // targetWidth is the strawberry frame width, and drawFrame uses it for both
                    // the strawberry and the gun catch windows.
                    eyeJumpHitbox.targetWidth = strawberryWidth;
                    // hitMargin narrows the catch window from both sides of the eye's frame, e.g.
                    // a 100 px frame gives round(66.0) = 66.
                    eyeJumpHitbox.hitMargin = MathKt.roundToInt(eyeJumpHitbox.frameWidth * 0.66F);

                    HitAnimation bulletHitEffect = GameView.this.mBulletHitEffect;
                    bulletHitEffect.speedX = walkSpeedX;
                    bulletHitEffect.speedY = walkSpeedY;
                    EyeDeadAnimation eyeDeadEffect = GameView.this.mEyeDeadEffect;
                    eyeDeadEffect.speedX = walkSpeedX;
                    eyeDeadEffect.speedY = walkSpeedY;
                    EyeHitAnimation eyeHitEffect = GameView.this.mEyeHitEffect;
                    eyeHitEffect.speedX = walkSpeedX;
                    eyeHitEffect.speedY = walkSpeedY;
                    SkeletonDeadAnimation skeletonDeadEffect = GameView.this.mSkeletonDeadEffect;
                    skeletonDeadEffect.speedX = walkSpeedX;
                    skeletonDeadEffect.speedY = walkSpeedY;
                    HitSprite skeletonHitEffect = GameView.this.mSkeletonHitEffect;
                    skeletonHitEffect.speedX = walkSpeedX;
                    skeletonHitEffect.speedY = walkSpeedY;
                    BatSprite batsEffect = GameView.this.mBatsEffect;
                    batsEffect.speedX = walkSpeedX;
                    batsEffect.speedY = walkSpeedY;
                    DeadBugSprite bugDeadEffect = GameView.this.mBugDeadEffect;
                    bugDeadEffect.speedX = walkSpeedX;
                    bugDeadEffect.speedY = walkSpeedY;

                    // Without a saved state, every sprite is placed at its start point and the
                    // shot sound guard is re-armed. With one, positions are left as they are and
                    // the flag is used up.
                    if (!GameView.this.mIsSavedInstanceState) {
                        BulletSprite startBullet = GameView.this.mBullet;
                        startBullet.x = GameConfig.dinoX;
                        startBullet.y = GameConfig.dinoY;
                        // Re-arms the one-shot guard for the shot sound.
                        GameConfig.obstacleVisible = true;
                        GameView.this.mGun.respawn();
                        GameView.this.mStrawberry.reset();
                        GameView.this.mBugWalk.reset();
                        EyeWalkAnimation startEyeWalk = GameView.this.mEyeWalk;
                        startEyeWalk.posX = GameConfig.cactusX;
                        startEyeWalk.posY = GameConfig.cactusY;
                        GameView.this.mSkeletonWalk.reset();
                        EyeJumpAnimation startEyeJump = GameView.this.mEyeJump;
                        startEyeJump.x = GameConfig.cactusX;
                        startEyeJump.y = GameConfig.cactusY;
                        GameView.this.mBulletHitEffect.posY = GameConfig.dinoY;
                        EyeDeadAnimation startEyeDead = GameView.this.mEyeDeadEffect;
                        startEyeDead.posX = GameConfig.cloudX;
                        startEyeDead.posY = GameConfig.cloudY;
                        EyeHitAnimation startEyeHit = GameView.this.mEyeHitEffect;
                        startEyeHit.posX = GameConfig.birdX;
                        startEyeHit.posY = GameConfig.birdY;
                        GameView.this.mSkeletonDeadEffect.posY = GameConfig.groundLineY;
                        GameView.this.mSkeletonHitEffect.y = GameConfig.groundLineY;
                        BatSprite startBats = GameView.this.mBatsEffect;
                        startBats.x = GameConfig.restartButtonX;
                        startBats.y = GameConfig.gameOverX;
                        GameView.this.mBugDeadEffect.y = GameConfig.groundY;
                        GameConfig.resetFlags();
                    } else {
                        GameView.this.mIsSavedInstanceState = false;
                    }

                    // Set in both branches, so this block runs at most once per view, even across
                    // new threads, unless setMIsInit(false) is called.
                    GameView.this.mIsInit = true;
                }

                GameView.this.mLastTime = System.currentTimeMillis();
            }
        }

        /**
         * Advances the game by the wall-clock time since the previous frame and draws it. The
         * order is backdrop, input, bullet and its hit test, gun, strawberry, walking eye,
         * skeleton and its contact damage, jump and its catches, bug, effects, then Hud. Later
         * steps see changes made by earlier ones in the same frame.
         */
        public final void drawFrame(Canvas canvas) {
            long now = System.currentTimeMillis();
            // elapsed is in milliseconds, e.g. about 16 at 60 frames per second. Every motion and
            // frame timer below adds it.
            float elapsed = (float) (now - GameView.this.mLastTime);
            GameView.this.mLastTime = now;
            canvas.drawBitmap(GameView.this.mVulcano.mImage, 0.0F, 0.0F, null);
            GameView.this.mBackground.updateScroll(canvas, elapsed);

            // two touches jump, one touch fires
            if (!GameView.this.mEyeDeadEffect.isActive && !GameView.this.mEyeHitEffect.isActive
                    && !GameView.this.mEyeJump.jumping) {
                SwipeTracker tap;
                // Direction 2 on either tracker starts a jump, and the primary tracker is checked
                // first. While the primary tracker holds 1, the secondary one is not examined at
                // all.
                if (GameView.this.mGesture.primaryTouch.swipeDirection == 2) {
                    GameView.this.mEyeJump.jumping = true;
                    // Clearing eyeWalking hands drawing of the eye to the jump sprite until it
                    // lands.
                    GameConfig.eyeWalking = false;
                    tap = GameView.this.mGesture.primaryTouch;
                    tap.reset();
                } else if (GameView.this.mGesture.primaryTouch.swipeDirection != 1) {
                    if (GameView.this.mGesture.secondaryTouch.swipeDirection == 2) {
                        GameView.this.mEyeJump.jumping = true;
                        GameConfig.eyeWalking = false;
                        tap = GameView.this.mGesture.secondaryTouch;
                        tap.reset();
                    } else if (GameView.this.mGesture.secondaryTouch.swipeDirection == 1
                            && !GameView.this.mBullet.active && !GameView.this.mSkeletonHitEffect.isActive
                            && !GameView.this.mBulletHitEffect.isActive && GameView.this.mBullets > 0) {
                        GameView.this.mBullet.active = true;
                        tap = GameView.this.mGesture.secondaryTouch;
                        tap.reset();
                    }
                } else if (!GameView.this.mBullet.active && !GameView.this.mSkeletonHitEffect.isActive
                        && !GameView.this.mBulletHitEffect.isActive && GameView.this.mBullets > 0) {
                    GameView.this.mBullet.active = true;
                    tap = GameView.this.mGesture.primaryTouch;
                    tap.reset();
                }
            }

            if (GameView.this.mBullet.active) {
                // obstacleVisible acts as a one-shot guard. The shot sound plays on the first
                // active frame, and the guard is set again when the bullet leaves the screen or
                // hits.
                if (GameView.this.mSound && GameConfig.obstacleVisible) {
                    SoundManager sounds = GameView.this.mMusicSound;
                    sounds.soundPool.play(sounds.soundIds[7], 1.0F, 1.0F, 1, 0, 1.0F);
                    GameConfig.obstacleVisible = false;
                }

                BulletSprite bullet = GameView.this.mBullet;
                float frameTime = bullet.frameTime + elapsed;
                bullet.frameTime = frameTime;
                float moveTime = bullet.moveTime + elapsed;
                bullet.moveTime = moveTime;
                if (frameTime > 250.0F) {
                    if (++bullet.frameIndex >= bullet.frameCount) {
                        bullet.frameIndex = 0;
                    }
                    bullet.frameTime = frameTime - 250.0F;
                }
                // Motion uses all the time banked since the last move. With speedX 1215 px/s and
                // 16 ms banked, x drops by round(1.215 * 16) = 19 px, so the bullet travels left.
                if (moveTime >= bullet.moveInterval) {
                    bullet.x -= MathKt.roundToInt(bullet.speedX / 1000 * moveTime);
                    bullet.moveTime = 0.0F;
                }
                int bulletX = bullet.x;
                // Once the bullet is fully past the left edge (x below minus its width), it
                // returns to dinoX and is disarmed without a hit.
                if (bulletX < -bullet.frameWidth) {
                    bullet.x = GameConfig.dinoX;
                    bullet.active = false;
                    GameConfig.obstacleVisible = true;
                } else {
                    canvas.drawBitmap(bullet.frames[bullet.kind][bullet.frameSequence[bullet.frameIndex]],
                            bulletX, bullet.y, null);
                }

                if (GameConfig.skeletonWalking) {
                    BulletSprite target = GameView.this.mBullet;
                    int skeletonX = GameView.this.mSkeletonWalk.x;
                    int skeletonWidth = GameView.this.mSkeletonWalk.width;
                    int hitX;
                    // The skeleton's x must exceed baseOffset minus its width, and the bullet's x
                    // must fall strictly between skeletonX + hudTop and skeletonX + hudBottom. For
                    // example, skeletonX 300, hudTop 20 and hudBottom 80 accept bullet x from 321
                    // to 379.
                    boolean hit = skeletonX > GameConfig.baseOffset - skeletonWidth
                            && (hitX = target.x) > GameConfig.hudTop + skeletonX
                            && hitX < skeletonX + GameConfig.hudBottom;
                    if (hit) {
                        // The hit effect starts at the bullet's x. The bullet count drops only
                        // when that effect finishes, further below.
                        GameView.this.mBulletHitEffect.isActive = true;
                        GameView.this.mBulletHitEffect.posX = GameView.this.mBullet.x;
                        GameView.this.mBullet.active = false;
                        BulletSprite resetBullet = GameView.this.mBullet;
                        resetBullet.x = GameConfig.dinoX;
                        resetBullet.y = GameConfig.dinoY;
                        GameConfig.obstacleVisible = true;
                    }
                }
            }

            GunSprite gun = GameView.this.mGun;
            float gunFrameTime = gun.frameTime + elapsed;
            gun.frameTime = gunFrameTime;
            float gunMoveTime = gun.moveTime + elapsed;
            gun.moveTime = gunMoveTime;
            if (gunFrameTime > 250.0F) {
                if (++gun.frameIndex >= gun.frameCount) {
                    gun.frameIndex = 0;
                }
                gun.frameTime = gunFrameTime - 250.0F;
            }
            // Same banked-time step as the bullet, but the gun moves right, e.g. 202.5 px/s over
            // 20 ms adds round(4.05) = 4 px.
            if (gunMoveTime >= gun.moveInterval) {
                int gunX = gun.spawnX;
                gun.spawnX = MathKt.roundToInt(gun.speedX / 1000 * gunMoveTime) + gunX;
                gun.moveTime = 0.0F;
            }
            // Past maxX the gun wraps to just off the left edge. nextInt(4) gives lanes 0 to 3,
            // and the lane later picks both the bullet supply and the bullet kind on a catch.
            if (gun.spawnX > gun.maxX) {
                gun.spawnX = -gun.frameWidth;
                gun.lane = new Random().nextInt(4);
            }
            canvas.drawBitmap(gun.frames[gun.lane][gun.frameOrder[gun.frameIndex]], gun.spawnX, gun.spawnY, null);

            StrawberrySprite strawberry = GameView.this.mStrawberry;
            float strawberryFrameTime = strawberry.frameTime + elapsed;
            strawberry.frameTime = strawberryFrameTime;
            float strawberryMoveTime = strawberry.moveTime + elapsed;
            strawberry.moveTime = strawberryMoveTime;
            if (strawberryFrameTime > 250.0F) {
                if (++strawberry.frameIndex >= strawberry.frameCount) {
                    strawberry.frameIndex = 0;
                }
                strawberry.frameTime = strawberryFrameTime - 250.0F;
            }
            if (strawberryMoveTime >= strawberry.moveInterval) {
                int strawberryX = strawberry.x;
                strawberry.x = MathKt.roundToInt(strawberry.speedX / 1000 * strawberryMoveTime) + strawberryX;
                strawberry.moveTime = 0.0F;
            }
            // The strawberry wraps like the gun but keeps the same picture.
            if (strawberry.x > strawberry.maxX) {
                strawberry.x = -strawberry.frameWidth;
            }
            canvas.drawBitmap(strawberry.frames[strawberry.frameSequence[strawberry.frameIndex]],
                    strawberry.x, strawberry.y, null);

            if (GameConfig.eyeWalking) {
                // The walking eye's movement and frames happen inside updateFrame, which gets the
                // real step.
                GameView.this.mEyeWalk.updateFrame(canvas, elapsed);
            }

            if (GameConfig.skeletonWalking) {
                WalkSprite skeleton = GameView.this.mSkeletonWalk;
                float frameTime = skeleton.frameTime + elapsed;
                skeleton.frameTime = frameTime;
                float moveTime = skeleton.moveTime + elapsed;
                skeleton.moveTime = moveTime;
                if (frameTime > 250.0F) {
                    if (++skeleton.frameIndex >= skeleton.frameCount) {
                        skeleton.frameIndex = 0;
                    }
                    skeleton.frameTime = frameTime - 250.0F;
                }
                if (moveTime >= skeleton.moveInterval) {
                    int skeletonX = skeleton.x;
                    skeleton.x = MathKt.roundToInt(skeleton.speedX / 1000 * moveTime) + skeletonX;
                    skeleton.moveTime = 0.0F;
                }
                // Wrapping re-arms canReach so the skeleton can strike again on its next pass.
                if (skeleton.x > skeleton.maxX) {
                    skeleton.x = -skeleton.width;
                    skeleton.canReach = true;
                }
                canvas.drawBitmap(skeleton.bitmaps[skeleton.frameOrder[skeleton.frameIndex]],
                        skeleton.x, skeleton.y, null);

                WalkSprite attacker = GameView.this.mSkeletonWalk;
                boolean reached;
                // canReach is set when the skeleton wraps and cleared when it reaches the eye,
                // so it deals damage at most once per pass across the screen.
                if (attacker.x + GameConfig.hudBottom > GameConfig.cactusX && attacker.canReach) {
                    attacker.canReach = false;
                    reached = true;
                } else {
                    reached = false;
                }

                // No damage is taken while the death effect plays. At 40 per contact, 100 life
                // lasts three contacts: 60, 20, then -20 ends the round.
                if (reached && !GameView.this.mEyeDeadEffect.isActive) {
                    GameView.this.mLife = GameView.this.mLife - 40;
                    if (GameView.this.mLife <= 0) {
                        GameView.this.mEyeDeadEffect.isActive = true;
                        GameConfig.eyeWalking = false;
                        // resetGame also sets life back to 100, so the death effect plays over a
                        // fresh round.
                        this.resetGame();
                    } else {
                        GameView.this.mEyeHitEffect.isActive = true;
                        // A skeleton strike also reloads its hit counter, so earlier bullet hits
                        // against it no longer count toward its death.
                        GameView.this.mSkeletonHitCounter = 2;
                        GameView.this.syncState();
                    }
                }
            }

            if (GameView.this.mEyeJump.jumping) {
                // buttonVisible guards the jump sound. It is cleared here and set again on
                // landing.
                if (GameView.this.mSound && GameConfig.buttonVisible) {
                    SoundManager sounds = GameView.this.mMusicSound;
                    sounds.soundPool.play(sounds.soundIds[6], 1.0F, 1.0F, 1, 0, 1.0F);
                    GameConfig.buttonVisible = false;
                }

                EyeJumpAnimation eyeJump = GameView.this.mEyeJump;
                float frameTime = eyeJump.frameTime + elapsed;
                eyeJump.frameTime = frameTime;
                float moveTime = eyeJump.moveTime + elapsed;
                eyeJump.moveTime = moveTime;
                if (frameTime > 400.0F) {
                    if (++eyeJump.frameIndex >= eyeJump.frameCount) {
                        eyeJump.frameIndex = 0;
                    }
                    eyeJump.frameTime = frameTime - 400.0F;
                }
                // The jump is two phases. The eye rises (y decreasing) until it passes jumpTopY,
                // then falls back to GameConfig.cactusY.
                if (eyeJump.descending) {
                    if (moveTime >= eyeJump.moveInterval) {
                        int eyeY = eyeJump.y;
                        // Falling adds to y. Going past cactusY is clamped to it, which ends the
                        // jump and hands the eye back to the walker.
                        int newY = eyeJump.y = MathKt.roundToInt(eyeJump.speedY / 1000 * moveTime) + eyeY;
                        eyeJump.moveTime = 0.0F;
                        int groundY = GameConfig.cactusY;
                        if (newY > groundY) {
                            eyeJump.y = groundY;
                            eyeJump.descending = false;
                            eyeJump.jumping = false;
                            GameConfig.buttonVisible = true;
                            GameConfig.eyeWalking = true;
                        }
                    }
                } else {
                    if (moveTime >= eyeJump.moveInterval) {
                        // Rising subtracts from y, e.g. speedY 2400 px/s over 16 ms moves
                        // round(38.4) = 38 px up.
                        eyeJump.y -= MathKt.roundToInt(eyeJump.speedY / 1000 * moveTime);
                        eyeJump.moveTime = 0.0F;
                    }
                    // Passing above gameOverX turns the eye to falling and sets reachedTop, which
                    // allows exactly one catch check per jump.
                    if (eyeJump.y < GameConfig.gameOverX) {
                        eyeJump.reachedTop = true;
                        eyeJump.descending = true;
                    }
                }
                canvas.drawBitmap(eyeJump.frames[eyeJump.frameSequence[eyeJump.frameIndex]],
                        eyeJump.x, eyeJump.y, null);

                // at the top of the jump the eye catches what is below it
                if (GameView.this.mEyeJump.reachedTop) {
                    GameView.this.mEyeJump.reachedTop = false;
                    EyeJumpAnimation catcher = GameView.this.mEyeJump;
                    int strawberryX = GameView.this.mStrawberry.x;
                    int catcherX = catcher.x;
                    int margin = catcher.hitMargin;
                    // The window accepts a target whose x satisfies both bounds. With eye x 100,
                    // frameWidth 100, hitMargin 66 and targetWidth 60, the strawberry's x must be
                    // above 74 and below 166.
                    if (catcherX + margin > strawberryX
                            && catcherX + catcher.frameWidth - margin < strawberryX + catcher.targetWidth) {
                        // A caught strawberry gives 40 life and 10 points, starts the bats effect
                        // and moves the strawberry back to its start.
                        GameView.this.mStrawberry.reset();
                        GameView.this.mBatsEffect.isActive = true;
                        GameView.this.mLife = GameView.this.mLife + 40;
                        GameView.this.mScore = GameView.this.mScore + 10;
                        GameView.this.syncState();
                    }

                    // The gun test reuses targetWidth and hitMargin from the strawberry test, with
                    // the gun's spawnX as the target position.
                    EyeJumpAnimation gunCatcher = GameView.this.mEyeJump;
                    int gunX = GameView.this.mGun.spawnX;
                    int gunCatcherX = gunCatcher.x;
                    int gunMargin = gunCatcher.hitMargin;
                    if (gunCatcherX + gunMargin > gunX
                            && gunCatcherX + gunCatcher.frameWidth - gunMargin < gunX + gunCatcher.targetWidth) {
                        GameView.this.mBatsEffect.isActive = true;
                        GameView.this.mScore = GameView.this.mScore + 10;
                        GunSprite caughtGun = GameView.this.mGun;
                        // Bullets are replaced, not added: the lane picks the count from
                        // shotOffsets, and the same lane sets the hit effect's group and the
                        // bullet's kind.
                        GameView.this.mBullets = caughtGun.shotOffsets[caughtGun.lane];
                        GameView.this.mBulletHitEffect.groupIndex = GameView.this.mGun.lane;
                        GameView.this.mBullet.kind = GameView.this.mBulletHitEffect.groupIndex;
                        // With 6 bullets, mBulletsToHit is 3. Two skeleton hits then take all 6
                        // finished bullet hits.
                        GameView.this.mBulletsToHit = GameView.this.mBullets / 2;
                        GameView.this.mBulletsToHitCounter = GameView.this.mBulletsToHit;
                        GameView.this.mGun.respawn();
                        GameView.this.syncState();
                    }
                }
            }

            if (GameView.this.mBugWalk.active) {
                WalkingBugSprite bug = GameView.this.mBugWalk;
                float frameTime = bug.frameTime + elapsed;
                bug.frameTime = frameTime;
                float moveTime = bug.moveTime + elapsed;
                bug.moveTime = moveTime;
                if (frameTime > 250.0F) {
                    if (++bug.frameIndex >= bug.frameCount) {
                        bug.frameIndex = 0;
                    }
                    bug.frameTime = frameTime - 250.0F;
                }
                if (moveTime >= bug.moveInterval) {
                    int bugX = bug.x;
                    bug.x = MathKt.roundToInt(bug.speedX / 1000 * moveTime) + bugX;
                    bug.moveTime = 0.0F;
                }
                // Wrapping re-arms the bug's canTrigger flag for its next pass.
                if (bug.x > bug.maxX) {
                    bug.x = -bug.frameWidth;
                    bug.canTrigger = true;
                }
                canvas.drawBitmap(bug.frames[bug.frameSequence[bug.frameIndex]], bug.x, bug.y, null);

                // While the eye is in the air, a triggered bug dies for 10 points. On the ground,
                // it costs 20 life instead, so 100 life lasts five bug contacts.
                if (GameView.this.mEyeJump.jumping) {
                    if (GameView.this.mBugWalk.tryTrigger()) {
                        GameView.this.mBugDeadEffect.active = true;
                        GameView.this.mBugDeadEffect.x = GameView.this.mBugWalk.x;
                        GameView.this.mScore = GameView.this.mScore + 10;
                        GameView.this.syncState();
                        GameView.this.mBugWalk.reset();
                    }
                } else if (GameView.this.mBugWalk.tryTrigger() && !GameView.this.mEyeDeadEffect.isActive) {
                    GameView.this.mLife = GameView.this.mLife - 20;
                    if (GameView.this.mLife <= 0) {
                        GameView.this.mEyeDeadEffect.isActive = true;
                        GameConfig.eyeWalking = false;
                        this.resetGame();
                    } else {
                        GameView.this.mEyeHitEffect.isActive = true;
                        GameView.this.syncState();
                    }
                }
            }

            if (GameView.this.mBulletHitEffect.isActive) {
                // cloudVisible guards the bullet-hit sound, and resetGame re-arms it.
                if (GameView.this.mSound && GameConfig.cloudVisible) {
                    SoundManager sounds = GameView.this.mMusicSound;
                    sounds.soundPool.play(sounds.soundIds[0], 1.0F, 1.0F, 1, 0, 1.0F);
                    GameConfig.cloudVisible = false;
                }

                GameView.this.mBulletHitEffect.updateFrame(canvas, elapsed);
                // The effect finished during this updateFrame, so one bullet is spent and the
                // per-hit countdown steps. With mBulletsToHit 3, every third finished hit damages
                // the skeleton: 20 points for a hit and 40 for the kill.
                if (!GameView.this.mBulletHitEffect.isActive) {
                    GameView.this.mBullets = GameView.this.mBullets - 1;
                    GameView.this.mBulletsToHitCounter = GameView.this.mBulletsToHitCounter - 1;
                    if (GameView.this.mBulletsToHitCounter == 0) {
                        GameView.this.mBulletsToHitCounter = GameView.this.mBulletsToHit;
                        GameView.this.mSkeletonHitCounter = GameView.this.mSkeletonHitCounter - 1;
                        // The counter goes 2, 1, 0. At 0 it is reloaded to 2,
                        // GameConfig.skeletonWalking is cleared so the walking skeleton is no longer
                        // drawn, and the dead effect starts where the skeleton stood.
                        if (GameView.this.mSkeletonHitCounter == 0) {
                            GameView.this.mSkeletonHitCounter = 2;
                            GameView.this.mSkeletonDeadEffect.playing = true;
                            GameConfig.skeletonWalking = false;
                            GameView.this.mSkeletonDeadEffect.posX = GameView.this.mSkeletonWalk.x;
                            GameView.this.mScore = GameView.this.mScore + 40;
                        } else {
                            GameView.this.mSkeletonHitEffect.isActive = true;
                            GameView.this.mSkeletonHitEffect.x = GameView.this.mBulletHitEffect.posX;
                            GameView.this.mScore = GameView.this.mScore + 20;
                        }
                    }

                    GameView.this.syncState();
                }
            }

            if (GameView.this.mEyeDeadEffect.isActive) {
                // groundVisible guards the death sound; it is cleared here and set nowhere in this
                // class.
                if (GameView.this.mSound && GameConfig.groundVisible) {
                    SoundManager sounds = GameView.this.mMusicSound;
                    sounds.soundPool.play(sounds.soundIds[1], 1.0F, 1.0F, 1, 0, 1.0F);
                    GameConfig.groundVisible = false;
                }

                GameView.this.mEyeDeadEffect.updateFrame(canvas, elapsed);
                // When the death effect ends, the walking eye is drawn again.
                if (!GameView.this.mEyeDeadEffect.isActive) {
                    GameConfig.eyeWalking = true;
                }
            }

            if (GameView.this.mEyeHitEffect.isActive) {
                // birdVisible guards the eye-hit sound, and resetGame re-arms it.
                if (GameView.this.mSound && GameConfig.birdVisible) {
                    SoundManager sounds = GameView.this.mMusicSound;
                    sounds.soundPool.play(sounds.soundIds[2], 1.0F, 1.0F, 1, 0, 1.0F);
                    GameConfig.birdVisible = false;
                }

                GameView.this.mEyeHitEffect.updateFrame(canvas, elapsed);
            }

            if (GameView.this.mSkeletonDeadEffect.playing) {
                if (GameView.this.mSound && GameConfig.scoreVisible) {
                    SoundManager sounds = GameView.this.mMusicSound;
                    sounds.soundPool.play(sounds.soundIds[3], 1.0F, 1.0F, 1, 0, 1.0F);
                    GameConfig.scoreVisible = false;
                }

                // The skeleton is reset on each frame the death effect plays, while
                // skeletonWalking stays false so it is not drawn.
                GameView.this.mSkeletonDeadEffect.updateFrame(canvas, elapsed);
                GameView.this.mSkeletonWalk.reset();
            }

            if (GameView.this.mSkeletonHitEffect.isActive) {
                // hudVisible guards the skeleton-hit sound, and resetGame re-arms it.
                if (GameView.this.mSound && GameConfig.hudVisible) {
                    SoundManager sounds = GameView.this.mMusicSound;
                    sounds.soundPool.play(sounds.soundIds[4], 1.0F, 1.0F, 1, 0, 1.0F);
                    GameConfig.hudVisible = false;
                }

                GameView.this.mSkeletonHitEffect.updateFrame(canvas, elapsed);
            }

            if (GameView.this.mBatsEffect.isActive) {
                // pauseVisible guards the bats sound; resetGame re-arms it.
                if (GameView.this.mSound && GameConfig.pauseVisible) {
                    SoundManager sounds = GameView.this.mMusicSound;
                    sounds.soundPool.play(sounds.soundIds[5], 1.0F, 1.0F, 1, 0, 1.0F);
                    GameConfig.pauseVisible = false;
                }

                GameView.this.mBatsEffect.updateFrame(canvas, elapsed);
            }

            if (GameView.this.mBugDeadEffect.active) {
                // dinoVisible guards the dead-bug sound; it is cleared here and set nowhere in
                // this class.
                if (GameView.this.mSound && GameConfig.dinoVisible) {
                    SoundManager sounds = GameView.this.mMusicSound;
                    sounds.soundPool.play(sounds.soundIds[8], 1.0F, 1.0F, 1, 0, 1.0F);
                    GameConfig.dinoVisible = false;
                }

                GameView.this.mBugDeadEffect.updateFrame(canvas, elapsed);
            }

            // Drawn last so the Hud overlays every sprite and effect.
            GameView.this.mState.draw(canvas);
        }
    }

    /**
     * Registers for surface callbacks and builds every sprite from the app resources. Sizes,
     * speeds and start positions wait for the first resize.
     */
    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceHolder holder = this.getHolder();
        holder.addCallback(this);
        this.mSurfaceHolder = holder;
        Resources res = context.getResources();
        this.mMusicSound = new SoundManager(context);
        this.mState = new Hud(res);
        this.mBackground = new ScrollingBackground(res);
        this.mVulcano = new VolcanoImage(res);
        this.mBullet = new BulletSprite(res);
        this.mGun = new GunSprite(res);
        this.mStrawberry = new StrawberrySprite(res);
        this.mBugWalk = new WalkingBugSprite(res);
        this.mEyeWalk = new EyeWalkAnimation(res);
        this.mSkeletonWalk = new WalkSprite(res);
        this.mEyeJump = new EyeJumpAnimation(res);
        this.mBulletHitEffect = new HitAnimation(res);
        this.mEyeDeadEffect = new EyeDeadAnimation(res);
        this.mEyeHitEffect = new EyeHitAnimation(res);
        this.mSkeletonDeadEffect = new SkeletonDeadAnimation(res);
        this.mSkeletonHitEffect = new HitSprite(res);
        this.mBatsEffect = new BatSprite(res);
        this.mBugDeadEffect = new DeadBugSprite(res);
        this.mGesture = new TouchState();
    }

    public final boolean getMSound() {
        return this.mSound;
    }

    public final void setMSound(boolean sound) {
        this.mSound = sound;
    }

    public final boolean getMMusic() {
        return this.mMusic;
    }

    public final void setMMusic(boolean music) {
        this.mMusic = music;
    }

    public final ScrollingBackground getMBackground() {
        return this.mBackground;
    }

    public final void setMBackground(ScrollingBackground background) {
        this.mBackground = background;
    }

    public final BatSprite getMBatsEffect() {
        return this.mBatsEffect;
    }

    public final void setMBatsEffect(BatSprite batsEffect) {
        this.mBatsEffect = batsEffect;
    }

    public final DeadBugSprite getMBugDeadEffect() {
        return this.mBugDeadEffect;
    }

    public final void setMBugDeadEffect(DeadBugSprite bugDeadEffect) {
        this.mBugDeadEffect = bugDeadEffect;
    }

    public final WalkingBugSprite getMBugWalk() {
        return this.mBugWalk;
    }

    public final void setMBugWalk(WalkingBugSprite bugWalk) {
        this.mBugWalk = bugWalk;
    }

    public final BulletSprite getMBullet() {
        return this.mBullet;
    }

    public final void setMBullet(BulletSprite bullet) {
        this.mBullet = bullet;
    }

    public final HitAnimation getMBulletHitEffect() {
        return this.mBulletHitEffect;
    }

    public final void setMBulletHitEffect(HitAnimation bulletHitEffect) {
        this.mBulletHitEffect = bulletHitEffect;
    }

    public final int getMBullets() {
        return this.mBullets;
    }

    public final void setMBullets(int bullets) {
        this.mBullets = bullets;
    }

    public final int getMBulletsToHit() {
        return this.mBulletsToHit;
    }

    public final void setMBulletsToHit(int bulletsToHit) {
        this.mBulletsToHit = bulletsToHit;
    }

    public final int getMBulletsToHitCounter() {
        return this.mBulletsToHitCounter;
    }

    public final void setMBulletsToHitCounter(int bulletsToHitCounter) {
        this.mBulletsToHitCounter = bulletsToHitCounter;
    }

    public final boolean getMDoNothing() {
        return this.mDoNothing;
    }

    /**
     * The game thread reads this at the start of each frame while holding the holder lock; this
     * setter takes no lock.
     */
    public final void setMDoNothing(boolean doNothing) {
        this.mDoNothing = doNothing;
    }

    public final EyeDeadAnimation getMEyeDeadEffect() {
        return this.mEyeDeadEffect;
    }

    public final void setMEyeDeadEffect(EyeDeadAnimation eyeDeadEffect) {
        this.mEyeDeadEffect = eyeDeadEffect;
    }

    public final EyeHitAnimation getMEyeHitEffect() {
        return this.mEyeHitEffect;
    }

    public final void setMEyeHitEffect(EyeHitAnimation eyeHitEffect) {
        this.mEyeHitEffect = eyeHitEffect;
    }

    public final EyeJumpAnimation getMEyeJump() {
        return this.mEyeJump;
    }

    public final void setMEyeJump(EyeJumpAnimation eyeJump) {
        this.mEyeJump = eyeJump;
    }

    public final EyeWalkAnimation getMEyeWalk() {
        return this.mEyeWalk;
    }

    public final void setMEyeWalk(EyeWalkAnimation eyeWalk) {
        this.mEyeWalk = eyeWalk;
    }

    public final GameThread getMGameThread() {
        return this.mGameThread;
    }

    /**
     * Replacing the reference does not stop the old thread. surfaceDestroyed only stops and joins
     * whatever is stored here.
     */
    public final void setMGameThread(GameThread gameThread) {
        this.mGameThread = gameThread;
    }

    public final TouchState getMGesture() {
        return this.mGesture;
    }

    public final void setMGesture(TouchState gesture) {
        this.mGesture = gesture;
    }

    public final GunSprite getMGun() {
        return this.mGun;
    }

    public final void setMGun(GunSprite gun) {
        this.mGun = gun;
    }

    public final int getMHighscore() {
        return this.mHighscore;
    }

    public final void setMHighscore(int highscore) {
        this.mHighscore = highscore;
    }

    public final boolean getMIsInit() {
        return this.mIsInit;
    }

    /**
     * Setting false makes the next resize rebuild layout, speeds and, unless a saved state is
     * flagged, start positions. The volcano bitmap is then scaled again from the already scaled
     * copy.
     */
    public final void setMIsInit(boolean isInit) {
        this.mIsInit = isInit;
    }

    public final boolean getMIsSavedInstanceState() {
        return this.mIsSavedInstanceState;
    }

    /**
     * Must be set before the first resize for sprite positions to be kept.
     */
    public final void setMIsSavedInstanceState(boolean isSavedInstanceState) {
        this.mIsSavedInstanceState = isSavedInstanceState;
    }

    public final long getMLastTime() {
        return this.mLastTime;
    }

    public final void setMLastTime(long lastTime) {
        this.mLastTime = lastTime;
    }

    public final int getMLife() {
        return this.mLife;
    }

    /**
     * Does not update the Hud; syncState has to follow for the change to show.
     */
    public final void setMLife(int life) {
        this.mLife = life;
    }

    public final SoundManager getMMusicSound() {
        return this.mMusicSound;
    }

    public final void setMMusicSound(SoundManager musicSound) {
        this.mMusicSound = musicSound;
    }

    public final Activity getMPlayActivity() {
        return this.mPlayActivity;
    }

    public final void setMPlayActivity(Activity playActivity) {
        this.mPlayActivity = playActivity;
    }

    public final int getMScore() {
        return this.mScore;
    }

    /**
     * Does not update the Hud; syncState has to follow for the change to show.
     */
    public final void setMScore(int score) {
        this.mScore = score;
    }

    public final SkeletonDeadAnimation getMSkeletonDeadEffect() {
        return this.mSkeletonDeadEffect;
    }

    public final void setMSkeletonDeadEffect(SkeletonDeadAnimation skeletonDeadEffect) {
        this.mSkeletonDeadEffect = skeletonDeadEffect;
    }

    public final int getMSkeletonHitCounter() {
        return this.mSkeletonHitCounter;
    }

    public final void setMSkeletonHitCounter(int skeletonHitCounter) {
        this.mSkeletonHitCounter = skeletonHitCounter;
    }

    public final HitSprite getMSkeletonHitEffect() {
        return this.mSkeletonHitEffect;
    }

    public final void setMSkeletonHitEffect(HitSprite skeletonHitEffect) {
        this.mSkeletonHitEffect = skeletonHitEffect;
    }

    public final WalkSprite getMSkeletonWalk() {
        return this.mSkeletonWalk;
    }

    public final void setMSkeletonWalk(WalkSprite skeletonWalk) {
        this.mSkeletonWalk = skeletonWalk;
    }

    public final Hud getMState() {
        return this.mState;
    }

    public final void setMState(Hud state) {
        this.mState = state;
    }

    public final StrawberrySprite getMStrawberry() {
        return this.mStrawberry;
    }

    public final void setMStrawberry(StrawberrySprite strawberry) {
        this.mStrawberry = strawberry;
    }

    public final SurfaceHolder getMSurfaceHolder() {
        return this.mSurfaceHolder;
    }

    /**
     * Also changes the object that run, resize and saveSettings lock on.
     */
    public final void setMSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.mSurfaceHolder = surfaceHolder;
    }

    public final VolcanoImage getMVulcano() {
        return this.mVulcano;
    }

    public final void setMVulcano(VolcanoImage vulcano) {
        this.mVulcano = vulcano;
    }
}
