/*
 * Hosts the game's GameView, starts the ads SDK setup and an interstitial load, and routes
 * touches, the pause button and the back key. The pause button and back key both pause the game
 * and open OptionsActivity, and the options result can reset progress, change music and sound, or
 * end the activity. Game state travels two ways. onSaveInstanceState writes scores, GameConfig
 * flags and each sprite's position, frame and timing fields into a Bundle, and onCreate reads the
 * same keys back when it gets one. Without a bundle, onCreate loads from the activity's
 * preferences, which onPause, onStop and the main-menu result write through GameView.saveSettings.
 */
package com.lannorel.angrydinosaur;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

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
import app.dino.sprite.InterstitialAdHandler;
import app.dino.sprite.InterstitialLoadCallback;
import app.dino.sprite.PlayEventListener;
import app.dino.sprite.ScrollingImage;
import app.dino.sprite.SkeletonDeadAnimation;
import app.dino.sprite.SoundManager;
import app.dino.sprite.StrawberrySprite;
import app.dino.sprite.SwipeTracker;
import app.dino.sprite.TouchState;
import app.dino.sprite.WalkSprite;
import app.dino.sprite.WalkingBugSprite;

import c.b.b.a.a.e;
import c.b.b.a.a.x.a_2;
import c.b.b.a.c.b_2;
import c.b.b.a.e.a.br;
import c.b.b.a.e.a.f10;
import c.b.b.a.e.a.jr;
import c.b.b.a.e.a.k10;
import c.b.b.a.e.a.kn;
import c.b.b.a.e.a.wa0;
import c.b.b.a.e.a.wp;
import c.b.b.a.e.a.xp;
import c.b.b.a.e.a.yp;
import c.b.b.a.e.a.zp;

import java.util.Objects;

/**
 * Game screen activity that is its own touch listener for the game view and its own click listener
 * for the pause button.
 */
public final class PlayActivity extends Activity implements View.OnTouchListener, View.OnClickListener {
    /**
     * Interstitial ad handed to a_2.a's callback. It is null until assigned, and onClick checks it
     * for null before each use.
     */
    public a_2 interstitialAd;
    /**
     * Assigned once in the constructor and passed to a_2.a in onCreate together with the ad
     * request.
     */
    public final String adUnitId;
    /**
     * When true, onClick opens the options screen without touching the interstitial.
     */
    public boolean adRequested;
    /**
     * Pause button found in onCreate; its clicks arrive at onClick.
     */
    public Button pauseButton;
    /**
     * Read through getGameView, which throws if this is still null, so it must be assigned in
     * onCreate before any other method uses it.
     */
    public GameView gameView;
    /**
     * Set by onPause when the activity is finishing, so that onStop does not write the same
     * settings to preferences a second time.
     */
    public boolean finishing;
    /**
     * Set to 0 in the static block; getPreferences is called with the literal 0, which is
     * Activity's MODE_PRIVATE.
     */
    public static final int preferencesMode;

    /**
     * The order matters: the layout must be set before findViewById, and the view's listeners and
     * back-reference must be wired before state is restored into it.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_play);
        // Initialize the mobile ads SDK and register the completion listener
        PlayEventListener listener = PlayEventListener.instance;
        // Everything from here to the end of the synchronized block decides whether this call
        // starts the setup or only joins one already under way.
        zp settingManager = zp.a();
        // All three branches run while holding the monitor of settingManager.c_3, so two
        // concurrent calls see the flags e and f change one after the other.
        synchronized (settingManager.c_3) {
            // If e is already true, the listener is only appended to b_4 and no setup runs. If f
            // is true instead, c() is called and the listener is not appended here.
            if (settingManager.e) {
                zp.a().b_4.add(listener);
            } else if (settingManager.f) {
                settingManager.c();
            } else {
                // Setting e before any of the work means a later onCreate takes the first branch
                // and only adds its listener, even while this setup is still running.
                settingManager.e = true;
                zp.a().b_4.add(listener);
                // A RemoteException from any call in this block skips the rest of it. The catch
                // passes the message and the exception to L3, and onCreate carries on with the ad
                // request below.
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // f10.a is created on first use and the same object is reused by every later
                    // call.
                    if (f10.a == null) {
                        f10.a = new f10();
                    }
                    f10.a.a(this, null);
                    settingManager.d(this);
                    // These calls on settingManager.d run in a fixed order: c1 with a yp wrapping
                    // the manager, n0 with a new k10, then b(), then i0.
                    settingManager.d.c1(new yp(settingManager));
                    settingManager.d.n0(new k10());
                    settingManager.d.b();
                    settingManager.d.i0(null, new b_2<>(null));
                    // Each requireNonNull throws NullPointerException if g is null, which ends
                    // onCreate because the catch only handles RemoteException.
                    Objects.requireNonNull(settingManager.g);
                    Objects.requireNonNull(settingManager.g);
                    jr.a(this);
                    br<Boolean> initFlag = jr.c3;
                    // The message is logged, h is replaced and wp is posted to wa0.a only when
                    // both hold: the flag read through kn.a.d.a is false and the string from b()
                    // does not end in "0".
                    if (!kn.a.d.a(initFlag).booleanValue() && !settingManager.b().endsWith("0")) {
                        b.d.a.a_2.p3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.h = new xp(settingManager);
                        // The listener goes to wp together with the manager, and the work runs
                        // later through wa0.a.post instead of inside this synchronized block.
                        wa0.a.post(new wp(settingManager, listener));
                    }
                } catch (RemoteException ex) {
                    b.d.a.a_2.L3("MobileAdsSettingManager initialization failed", ex);
                }
            }
        }
        // The request is built from a default builder with nothing added. It is sent with adUnitId
        // and an InterstitialLoadCallback that holds this activity.
        e.a_2 builder = new e.a_2();
        e adRequest = new e(builder);
        a_2.a(this, adUnitId, adRequest, new InterstitialLoadCallback(this));
        // Clicks on this button open the options screen and can show the interstitial, as handled
        // in onClick.
        this.pauseButton = findViewById(R.id.b_pause);
        pauseButton.setOnClickListener(this);

        this.gameView = findViewById(R.id.gameview);
        // From now on, touches on the game view are handled by onTouch. setMPlayActivity gives the
        // view a reference back to this activity.
        getGameView().setOnTouchListener(this);
        getGameView().setMPlayActivity(this);

        // A null bundle means a fresh start: settings come from preferences and the method
        // returns. Otherwise every field below is restored from the bundle.
        if (bundle == null) {
            // The same preferences file, in mode 0, that onPause, onStop and onActivityResult
            // write through saveSettings.
            SharedPreferences preferences = getPreferences(0);
            GameView gameView = getGameView();

            // The read happens while holding the view's mSurfaceHolder lock.
            synchronized (gameView.mSurfaceHolder) {
                gameView.loadSettings(preferences);
            }
            return;
        }
        GameView gameView = getGameView();

        // The flag is set before any field is overwritten, so the view can tell that its state
        // came from a bundle.
        gameView.mIsSavedInstanceState = true;
        // Fixed defaults apply when a key is missing: highscore, score and bullets fall back to 0
        // and life to 100. For example, a bundle without "mLife" gives mLife = 100.
        gameView.mHighscore = bundle.getInt("mHighscore", 0);
        gameView.mScore = bundle.getInt("mScore", 0);
        gameView.mLife = bundle.getInt("mLife", 100);
        gameView.mBullets = bundle.getInt("mBullets", 0);
        // These three counters fall back to the view's current value, so a missing key leaves them
        // unchanged.
        gameView.mBulletsToHit = bundle.getInt("mBulletsToHit", gameView.mBulletsToHit);
        gameView.mBulletsToHitCounter = bundle.getInt("mBulletsToHitCounter", gameView.mBulletsToHitCounter);
        gameView.mSkeletonHitCounter = bundle.getInt("mSkeletonHitCounter", gameView.mSkeletonHitCounter);
        // Music and sound fall back to on, and mDoNothing falls back to false.
        gameView.mMusic = bundle.getBoolean("mMusic", true);
        gameView.mSound = bundle.getBoolean("mSound", true);
        gameView.mDoNothing = bundle.getBoolean("mDoNothing", false);
        // The GameConfig flags are static, and each one is stored under its own key. For example,
        // cloudVisible is read from "mBulletHitEffectSound" and skeletonWalking from
        // "mSkeletonWalkAction". The key for each flag must stay identical to the one used in
        // onSaveInstanceState, or the value silently falls back to true.
        GameConfig.cloudVisible = bundle.getBoolean("mBulletHitEffectSound", true);
        GameConfig.groundVisible = bundle.getBoolean("mEyeDeadEffectSound", true);
        GameConfig.birdVisible = bundle.getBoolean("mEyeHitEffectSound", true);
        GameConfig.scoreVisible = bundle.getBoolean("mSkeletonDeadEffectSound", true);
        GameConfig.hudVisible = bundle.getBoolean("mSkeletonHitEffectSound", true);
        GameConfig.pauseVisible = bundle.getBoolean("mBatsEffectSound", true);
        GameConfig.dinoVisible = bundle.getBoolean("mBugDeadEffectSound", true);
        GameConfig.obstacleVisible = bundle.getBoolean("mBulletSound", true);
        GameConfig.buttonVisible = bundle.getBoolean("mEyeJumpSound", true);
        GameConfig.eyeWalking = bundle.getBoolean("mEyeWalkAction", true);
        GameConfig.skeletonWalking = bundle.getBoolean("mSkeletonWalkAction", true);
        // For each sprite below, requireNonNull throws if the view has not created that object.
        // Each field then reads its key with the field's current value as the default, so a
        // missing key leaves the field unchanged.
        ScrollingImage scrollingImage = gameView.mBackground;
        Objects.requireNonNull(scrollingImage);
        // The two scroll offsets and the timer use unprefixed keys; every sprite block uses a
        // prefix such as "Bullet_".
        scrollingImage.scrollX = bundle.getInt("mX1", 0);
        scrollingImage.scrollX2 = bundle.getInt("mX2", 0);
        scrollingImage.timer = bundle.getFloat("mSpeedElapsedX", scrollingImage.timer);
        // The bullet's int kind is stored under "Bullet_mRandomIndex", and its float velocityY
        // under "Bullet_mSpeedElapsedY".
        BulletSprite bulletSprite = gameView.mBullet;
        Objects.requireNonNull(bulletSprite);
        bulletSprite.x = bundle.getInt("Bullet_mX", bulletSprite.x);
        bulletSprite.y = bundle.getInt("Bullet_mY", bulletSprite.y);
        bulletSprite.frameIndex = bundle.getInt("Bullet_mCurrentIndex", bulletSprite.frameIndex);
        bulletSprite.frameCount = bundle.getInt("Bullet_mCurrentNo", bulletSprite.frameCount);
        bulletSprite.kind = bundle.getInt("Bullet_mRandomIndex", bulletSprite.kind);
        bulletSprite.frameTime = bundle.getFloat("Bullet_mFrameElapsed", bulletSprite.frameTime);
        bulletSprite.moveTime = bundle.getFloat("Bullet_mSpeedElapsedX", bulletSprite.moveTime);
        bulletSprite.velocityY = bundle.getFloat("Bullet_mSpeedElapsedY", bulletSprite.velocityY);
        bulletSprite.active = bundle.getBoolean("Bullet_mIsDoingSomething", bulletSprite.active);
        // The gun keeps spawnX and spawnY under the "_mX" and "_mY" keys. Its lane uses
        // "Gun_mRandomIndex" and its firing flag uses "Gun_mIsDoingSomething".
        GunSprite gunSprite = gameView.mGun;
        Objects.requireNonNull(gunSprite);
        gunSprite.spawnX = bundle.getInt("Gun_mX", gunSprite.spawnX);
        gunSprite.spawnY = bundle.getInt("Gun_mY", gunSprite.spawnY);
        gunSprite.frameIndex = bundle.getInt("Gun_mCurrentIndex", gunSprite.frameIndex);
        gunSprite.frameCount = bundle.getInt("Gun_mCurrentNo", gunSprite.frameCount);
        gunSprite.lane = bundle.getInt("Gun_mRandomIndex", gunSprite.lane);
        gunSprite.frameTime = bundle.getFloat("Gun_mFrameElapsed", gunSprite.frameTime);
        gunSprite.moveTime = bundle.getFloat("Gun_mSpeedElapsedX", gunSprite.moveTime);
        gunSprite.offsetY = bundle.getFloat("Gun_mSpeedElapsedY", gunSprite.offsetY);
        gunSprite.firing = bundle.getBoolean("Gun_mIsDoingSomething", gunSprite.firing);
        // The strawberry and walking bug store gravity under the "_mSpeedElapsedY" key. The
        // int/float split of each key must match what onSaveInstanceState writes.
        StrawberrySprite strawberrySprite = gameView.mStrawberry;
        Objects.requireNonNull(strawberrySprite);
        strawberrySprite.x = bundle.getInt("Strawberry_mX", strawberrySprite.x);
        strawberrySprite.y = bundle.getInt("Strawberry_mY", strawberrySprite.y);
        strawberrySprite.frameIndex = bundle.getInt("Strawberry_mCurrentIndex", strawberrySprite.frameIndex);
        strawberrySprite.frameCount = bundle.getInt("Strawberry_mCurrentNo", strawberrySprite.frameCount);
        strawberrySprite.frameTime = bundle.getFloat("Strawberry_mFrameElapsed", strawberrySprite.frameTime);
        strawberrySprite.moveTime = bundle.getFloat("Strawberry_mSpeedElapsedX", strawberrySprite.moveTime);
        strawberrySprite.gravity = bundle.getFloat("Strawberry_mSpeedElapsedY", strawberrySprite.gravity);
        strawberrySprite.active = bundle.getBoolean("Strawberry_mIsDoingSomething", strawberrySprite.active);
        WalkingBugSprite walkingBugSprite = gameView.mBugWalk;
        Objects.requireNonNull(walkingBugSprite);
        walkingBugSprite.x = bundle.getInt("BugWalk_mX", walkingBugSprite.x);
        walkingBugSprite.y = bundle.getInt("BugWalk_mY", walkingBugSprite.y);
        walkingBugSprite.frameIndex = bundle.getInt("BugWalk_mCurrentIndex", walkingBugSprite.frameIndex);
        walkingBugSprite.frameCount = bundle.getInt("BugWalk_mCurrentNo", walkingBugSprite.frameCount);
        walkingBugSprite.frameTime = bundle.getFloat("BugWalk_mFrameElapsed", walkingBugSprite.frameTime);
        walkingBugSprite.moveTime = bundle.getFloat("BugWalk_mSpeedElapsedX", walkingBugSprite.moveTime);
        walkingBugSprite.gravity = bundle.getFloat("BugWalk_mSpeedElapsedY", walkingBugSprite.gravity);
        walkingBugSprite.active = bundle.getBoolean("BugWalk_mIsDoingSomething", walkingBugSprite.active);
        // EyeWalk's position fields are posX and posY, and its float pivots go under the
        // "_mSpeedElapsed" keys.
        EyeWalkAnimation eyeWalkAnimation = gameView.mEyeWalk;
        Objects.requireNonNull(eyeWalkAnimation);
        eyeWalkAnimation.posX = bundle.getInt("EyeWalk_mX", eyeWalkAnimation.posX);
        eyeWalkAnimation.posY = bundle.getInt("EyeWalk_mY", eyeWalkAnimation.posY);
        eyeWalkAnimation.frameIndex = bundle.getInt("EyeWalk_mCurrentIndex", eyeWalkAnimation.frameIndex);
        eyeWalkAnimation.frameCount = bundle.getInt("EyeWalk_mCurrentNo", eyeWalkAnimation.frameCount);
        eyeWalkAnimation.elapsedTime = bundle.getFloat("EyeWalk_mFrameElapsed", eyeWalkAnimation.elapsedTime);
        eyeWalkAnimation.pivotX = bundle.getFloat("EyeWalk_mSpeedElapsedX", eyeWalkAnimation.pivotX);
        eyeWalkAnimation.pivotY = bundle.getFloat("EyeWalk_mSpeedElapsedY", eyeWalkAnimation.pivotY);
        eyeWalkAnimation.walking = bundle.getBoolean("EyeWalk_mIsDoingSomething", eyeWalkAnimation.walking);
        // The skeleton walk stores elapsedX under "SkeletonWalk_mSpeedElapsedY" and its looping
        // flag under the "_mIsDoingSomething" key.
        WalkSprite walkSprite = gameView.mSkeletonWalk;
        Objects.requireNonNull(walkSprite);
        walkSprite.x = bundle.getInt("SkeletonWalk_mX", walkSprite.x);
        walkSprite.y = bundle.getInt("SkeletonWalk_mY", walkSprite.y);
        walkSprite.frameIndex = bundle.getInt("SkeletonWalk_mCurrentIndex", walkSprite.frameIndex);
        walkSprite.frameCount = bundle.getInt("SkeletonWalk_mCurrentNo", walkSprite.frameCount);
        walkSprite.frameTime = bundle.getFloat("SkeletonWalk_mFrameElapsed", walkSprite.frameTime);
        walkSprite.moveTime = bundle.getFloat("SkeletonWalk_mSpeedElapsedX", walkSprite.moveTime);
        walkSprite.elapsedX = bundle.getFloat("SkeletonWalk_mSpeedElapsedY", walkSprite.elapsedX);
        walkSprite.looping = bundle.getBoolean("SkeletonWalk_mIsDoingSomething", walkSprite.looping);
        // The eye jump keeps its jumping flag under "EyeJump_mIsDoingSomething".
        EyeJumpAnimation eyeJumpAnimation = gameView.mEyeJump;
        Objects.requireNonNull(eyeJumpAnimation);
        eyeJumpAnimation.x = bundle.getInt("EyeJump_mX", eyeJumpAnimation.x);
        eyeJumpAnimation.y = bundle.getInt("EyeJump_mY", eyeJumpAnimation.y);
        eyeJumpAnimation.frameIndex = bundle.getInt("EyeJump_mCurrentIndex", eyeJumpAnimation.frameIndex);
        eyeJumpAnimation.frameCount = bundle.getInt("EyeJump_mCurrentNo", eyeJumpAnimation.frameCount);
        eyeJumpAnimation.frameTime = bundle.getFloat("EyeJump_mFrameElapsed", eyeJumpAnimation.frameTime);
        eyeJumpAnimation.moveTime = bundle.getFloat("EyeJump_mSpeedElapsedX", eyeJumpAnimation.moveTime);
        eyeJumpAnimation.pivotY = bundle.getFloat("EyeJump_mSpeedElapsedY", eyeJumpAnimation.pivotY);
        eyeJumpAnimation.jumping = bundle.getBoolean("EyeJump_mIsDoingSomething", eyeJumpAnimation.jumping);
        // The effect sprites from here on use an "_mIsVisible" key for their active or playing
        // flag instead of "_mIsDoingSomething". The bullet hit also keeps groupIndex under
        // "BulletHit_mRandomIndex".
        HitAnimation hitAnimation = gameView.mBulletHitEffect;
        Objects.requireNonNull(hitAnimation);
        hitAnimation.posX = bundle.getInt("BulletHit_mX", hitAnimation.posX);
        hitAnimation.posY = bundle.getInt("BulletHit_mY", hitAnimation.posY);
        hitAnimation.frameIndex = bundle.getInt("BulletHit_mCurrentIndex", hitAnimation.frameIndex);
        hitAnimation.frameCount = bundle.getInt("BulletHit_mCurrentNo", hitAnimation.frameCount);
        hitAnimation.groupIndex = bundle.getInt("BulletHit_mRandomIndex", hitAnimation.groupIndex);
        hitAnimation.elapsedTime = bundle.getFloat("BulletHit_mFrameElapsed", hitAnimation.elapsedTime);
        hitAnimation.pivotX = bundle.getFloat("BulletHit_mSpeedElapsedX", hitAnimation.pivotX);
        hitAnimation.pivotY = bundle.getFloat("BulletHit_mSpeedElapsedY", hitAnimation.pivotY);
        hitAnimation.isActive = bundle.getBoolean("BulletHit_mIsVisible", hitAnimation.isActive);
        EyeDeadAnimation eyeDeadAnimation = gameView.mEyeDeadEffect;
        Objects.requireNonNull(eyeDeadAnimation);
        eyeDeadAnimation.posX = bundle.getInt("EyeDead_mX", eyeDeadAnimation.posX);
        eyeDeadAnimation.posY = bundle.getInt("EyeDead_mY", eyeDeadAnimation.posY);
        eyeDeadAnimation.frameIndex = bundle.getInt("EyeDead_mCurrentIndex", eyeDeadAnimation.frameIndex);
        eyeDeadAnimation.frameCount = bundle.getInt("EyeDead_mCurrentNo", eyeDeadAnimation.frameCount);
        eyeDeadAnimation.elapsedTime = bundle.getFloat("EyeDead_mFrameElapsed", eyeDeadAnimation.elapsedTime);
        eyeDeadAnimation.pivotX = bundle.getFloat("EyeDead_mSpeedElapsedX", eyeDeadAnimation.pivotX);
        eyeDeadAnimation.pivotY = bundle.getFloat("EyeDead_mSpeedElapsedY", eyeDeadAnimation.pivotY);
        eyeDeadAnimation.isActive = bundle.getBoolean("EyeDead_mIsVisible", eyeDeadAnimation.isActive);
        EyeHitAnimation eyeHitAnimation = gameView.mEyeHitEffect;
        Objects.requireNonNull(eyeHitAnimation);
        eyeHitAnimation.posX = bundle.getInt("EyeHit_mX", eyeHitAnimation.posX);
        eyeHitAnimation.posY = bundle.getInt("EyeHit_mY", eyeHitAnimation.posY);
        eyeHitAnimation.frameIndex = bundle.getInt("EyeHit_mCurrentIndex", eyeHitAnimation.frameIndex);
        eyeHitAnimation.frameCount = bundle.getInt("EyeHit_mCurrentNo", eyeHitAnimation.frameCount);
        eyeHitAnimation.elapsedTime = bundle.getFloat("EyeHit_mFrameElapsed", eyeHitAnimation.elapsedTime);
        eyeHitAnimation.pivotX = bundle.getFloat("EyeHit_mSpeedElapsedX", eyeHitAnimation.pivotX);
        eyeHitAnimation.pivotY = bundle.getFloat("EyeHit_mSpeedElapsedY", eyeHitAnimation.pivotY);
        eyeHitAnimation.isActive = bundle.getBoolean("EyeHit_mIsVisible", eyeHitAnimation.isActive);
        // The skeleton-dead effect's flag is playing, not isActive, though it uses the same
        // "_mIsVisible" key pattern.
        SkeletonDeadAnimation skeletonDeadAnimation = gameView.mSkeletonDeadEffect;
        Objects.requireNonNull(skeletonDeadAnimation);
        skeletonDeadAnimation.posX = bundle.getInt("SkeletonDead_mX", skeletonDeadAnimation.posX);
        skeletonDeadAnimation.posY = bundle.getInt("SkeletonDead_mY", skeletonDeadAnimation.posY);
        skeletonDeadAnimation.frameIndex = bundle.getInt("SkeletonDead_mCurrentIndex", skeletonDeadAnimation.frameIndex);
        skeletonDeadAnimation.frameCount = bundle.getInt("SkeletonDead_mCurrentNo", skeletonDeadAnimation.frameCount);
        skeletonDeadAnimation.elapsedTime = bundle.getFloat("SkeletonDead_mFrameElapsed", skeletonDeadAnimation.elapsedTime);
        skeletonDeadAnimation.pivotX = bundle.getFloat("SkeletonDead_mSpeedElapsedX", skeletonDeadAnimation.pivotX);
        skeletonDeadAnimation.pivotY = bundle.getFloat("SkeletonDead_mSpeedElapsedY", skeletonDeadAnimation.pivotY);
        skeletonDeadAnimation.playing = bundle.getBoolean("SkeletonDead_mIsVisible", skeletonDeadAnimation.playing);
        // HitSprite's frame fields are frameHitIndex, frameHitCount and frameHitElapsed. startX
        // and startY use the "_mSpeedElapsed" keys.
        HitSprite hitSprite = gameView.mSkeletonHitEffect;
        Objects.requireNonNull(hitSprite);
        hitSprite.x = bundle.getInt("SkeletonHit_mX", hitSprite.x);
        hitSprite.y = bundle.getInt("SkeletonHit_mY", hitSprite.y);
        hitSprite.frameHitIndex = bundle.getInt("SkeletonHit_mCurrentIndex", hitSprite.frameHitIndex);
        hitSprite.frameHitCount = bundle.getInt("SkeletonHit_mCurrentNo", hitSprite.frameHitCount);
        hitSprite.frameHitElapsed = bundle.getFloat("SkeletonHit_mFrameElapsed", hitSprite.frameHitElapsed);
        hitSprite.startX = bundle.getFloat("SkeletonHit_mSpeedElapsedX", hitSprite.startX);
        hitSprite.startY = bundle.getFloat("SkeletonHit_mSpeedElapsedY", hitSprite.startY);
        hitSprite.isActive = bundle.getBoolean("SkeletonHit_mIsVisible", hitSprite.isActive);
        // The bats and dead-bug sprites keep their frame time in timer, and store float posY under
        // the "_mSpeedElapsedX" key.
        BatSprite batSprite = gameView.mBatsEffect;
        Objects.requireNonNull(batSprite);
        batSprite.x = bundle.getInt("Bats_mX", batSprite.x);
        batSprite.y = bundle.getInt("Bats_mY", batSprite.y);
        batSprite.frameIndex = bundle.getInt("Bats_mCurrentIndex", batSprite.frameIndex);
        batSprite.frameCount = bundle.getInt("Bats_mCurrentNo", batSprite.frameCount);
        batSprite.timer = bundle.getFloat("Bats_mFrameElapsed", batSprite.timer);
        batSprite.posY = bundle.getFloat("Bats_mSpeedElapsedX", batSprite.posY);
        batSprite.velocityY = bundle.getFloat("Bats_mSpeedElapsedY", batSprite.velocityY);
        batSprite.isActive = bundle.getBoolean("Bats_mIsVisible", batSprite.isActive);
        DeadBugSprite deadBugSprite = gameView.mBugDeadEffect;
        Objects.requireNonNull(deadBugSprite);
        deadBugSprite.x = bundle.getInt("BugDead_mX", deadBugSprite.x);
        deadBugSprite.y = bundle.getInt("BugDead_mY", deadBugSprite.y);
        deadBugSprite.frameIndex = bundle.getInt("BugDead_mCurrentIndex", deadBugSprite.frameIndex);
        deadBugSprite.frameCount = bundle.getInt("BugDead_mCurrentNo", deadBugSprite.frameCount);
        deadBugSprite.timer = bundle.getFloat("BugDead_mFrameElapsed", deadBugSprite.timer);
        deadBugSprite.posY = bundle.getFloat("BugDead_mSpeedElapsedX", deadBugSprite.posY);
        deadBugSprite.velocityY = bundle.getFloat("BugDead_mSpeedElapsedY", deadBugSprite.velocityY);
        deadBugSprite.active = bundle.getBoolean("BugDead_mIsVisible", deadBugSprite.active);
    }

    /**
     * Every method in this class reaches the view through here. Calling it before onCreate assigns
     * gameView throws IllegalStateException instead of returning null.
     */
    public final GameView getGameView() {
        GameView gameView = this.gameView;
        if (gameView != null) {
            return gameView;
        }
        throw new IllegalStateException("mGameView has not been initialized");
    }

    /**
     * Pauses the game by setting mDoNothing and opens OptionsActivity with the current music and
     * sound choices. Unlike onClick, it never shows the interstitial. The answer arrives in
     * onActivityResult under request code 4950345.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, OptionsActivity.class);
        intent.putExtra("mMusic", this.getGameView().getMMusic());
        intent.putExtra("mSound", this.getGameView().getMSound());
        this.getGameView().setMDoNothing(true);
        this.startActivityForResult(intent, 4950345);
    }

    /**
     * Saves only when the activity is finishing, and records that so onStop skips its own save.
     * Otherwise it pauses the music, if music is enabled, and sets mDoNothing so the game halts
     * until onResume clears it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (this.isFinishing()) {
            this.finishing = true;
            SharedPreferences.Editor editor = this.getPreferences(0).edit();
            GameView gameView = this.getGameView();
            gameView.saveSettings(editor);
        } else {
            // Pausing only when music is enabled pairs with onResume, which starts the player only
            // under the same condition.
            if (this.getGameView().getMMusic()) {
                this.getGameView().getMMusicSound().music.pause();
            }

            this.getGameView().setMDoNothing(true);
        }
    }

    /**
     * Opens the options screen the same way onBackPressed does. Then, unless adRequested is true
     * and only if an ad is loaded, it gives the ad an InterstitialAdHandler and calls d with this
     * activity.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, OptionsActivity.class);
        intent.putExtra("mMusic", this.getGameView().getMMusic());
        intent.putExtra("mSound", this.getGameView().getMSound());
        this.getGameView().setMDoNothing(true);
        this.startActivityForResult(intent, 4950345);
        if (!this.adRequested) {
            a_2 ad = this.interstitialAd;
            if (ad != null) {
                ad.b(new InterstitialAdHandler(this));
                // The field is read again and checked for null before d is called.
                a_2 loadedAd = this.interstitialAd;
                if (loadedAd != null) {
                    loadedAd.d(this);
                }
            }
        }
    }

    /**
     * Saves settings whenever onPause did not already do so on a finishing pause, for example when
     * the activity goes to the background.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (!this.finishing) {
            SharedPreferences.Editor editor = this.getPreferences(0).edit();
            GameView gameView = this.getGameView();
            gameView.saveSettings(editor);
        }
    }

    /**
     * Reverses the non-finishing branch of onPause: restarts the music if it is enabled and clears
     * mDoNothing so the game runs again.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (this.getGameView().getMMusic()) {
            this.getGameView().getMMusicSound().music.start();
        }
        this.getGameView().setMDoNothing(false);
    }

    /**
     * Writes the exact keys and types that onCreate reads. Adding a field means adding the
     * matching put here and get there under the same key.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        GameView view = this.getGameView();
        outState.putInt("mHighscore", view.mHighscore);
        outState.putInt("mScore", view.mScore);
        outState.putInt("mLife", view.mLife);
        outState.putInt("mBullets", view.mBullets);
        outState.putInt("mBulletsToHit", view.mBulletsToHit);
        outState.putInt("mBulletsToHitCounter", view.mBulletsToHitCounter);
        outState.putInt("mSkeletonHitCounter", view.mSkeletonHitCounter);
        outState.putBoolean("mMusic", view.mMusic);
        outState.putBoolean("mSound", view.mSound);
        outState.putBoolean("mDoNothing", view.mDoNothing);
        // The static GameConfig flags go under the same pairs that onCreate reads, for example
        // cloudVisible under "mBulletHitEffectSound".
        outState.putBoolean("mBulletHitEffectSound", GameConfig.cloudVisible);
        outState.putBoolean("mEyeDeadEffectSound", GameConfig.groundVisible);
        outState.putBoolean("mEyeHitEffectSound", GameConfig.birdVisible);
        outState.putBoolean("mSkeletonDeadEffectSound", GameConfig.scoreVisible);
        outState.putBoolean("mSkeletonHitEffectSound", GameConfig.hudVisible);
        outState.putBoolean("mBatsEffectSound", GameConfig.pauseVisible);
        outState.putBoolean("mBugDeadEffectSound", GameConfig.dinoVisible);
        outState.putBoolean("mBulletSound", GameConfig.obstacleVisible);
        outState.putBoolean("mEyeJumpSound", GameConfig.buttonVisible);
        outState.putBoolean("mEyeWalkAction", GameConfig.eyeWalking);
        outState.putBoolean("mSkeletonWalkAction", GameConfig.skeletonWalking);
        // Each requireNonNull throws if the view has not created that object yet, so this method
        // relies on the view's sprites already being built.
        ScrollingImage scrollingImage = view.mBackground;
        Objects.requireNonNull(scrollingImage);
        outState.putInt("mX1", scrollingImage.scrollX);
        outState.putInt("mX2", scrollingImage.scrollX2);
        outState.putFloat("mSpeedElapsedX", scrollingImage.timer);
        // Ints and floats go with putInt and putFloat. onCreate must use getInt or getFloat to
        // match, or the read returns the default.
        BulletSprite bulletSprite = view.mBullet;
        Objects.requireNonNull(bulletSprite);
        outState.putInt("Bullet_mX", bulletSprite.x);
        outState.putInt("Bullet_mY", bulletSprite.y);
        outState.putInt("Bullet_mCurrentIndex", bulletSprite.frameIndex);
        outState.putInt("Bullet_mCurrentNo", bulletSprite.frameCount);
        outState.putInt("Bullet_mRandomIndex", bulletSprite.kind);
        outState.putFloat("Bullet_mFrameElapsed", bulletSprite.frameTime);
        outState.putFloat("Bullet_mSpeedElapsedX", bulletSprite.moveTime);
        outState.putFloat("Bullet_mSpeedElapsedY", bulletSprite.velocityY);
        outState.putBoolean("Bullet_mIsDoingSomething", bulletSprite.active);
        GunSprite gunSprite = view.mGun;
        Objects.requireNonNull(gunSprite);
        outState.putInt("Gun_mX", gunSprite.spawnX);
        outState.putInt("Gun_mY", gunSprite.spawnY);
        outState.putInt("Gun_mCurrentIndex", gunSprite.frameIndex);
        outState.putInt("Gun_mCurrentNo", gunSprite.frameCount);
        outState.putInt("Gun_mRandomIndex", gunSprite.lane);
        outState.putFloat("Gun_mFrameElapsed", gunSprite.frameTime);
        outState.putFloat("Gun_mSpeedElapsedX", gunSprite.moveTime);
        outState.putFloat("Gun_mSpeedElapsedY", gunSprite.offsetY);
        outState.putBoolean("Gun_mIsDoingSomething", gunSprite.firing);
        StrawberrySprite strawberrySprite = view.mStrawberry;
        Objects.requireNonNull(strawberrySprite);
        outState.putInt("Strawberry_mX", strawberrySprite.x);
        outState.putInt("Strawberry_mY", strawberrySprite.y);
        outState.putInt("Strawberry_mCurrentIndex", strawberrySprite.frameIndex);
        outState.putInt("Strawberry_mCurrentNo", strawberrySprite.frameCount);
        outState.putFloat("Strawberry_mFrameElapsed", strawberrySprite.frameTime);
        outState.putFloat("Strawberry_mSpeedElapsedX", strawberrySprite.moveTime);
        outState.putFloat("Strawberry_mSpeedElapsedY", strawberrySprite.gravity);
        outState.putBoolean("Strawberry_mIsDoingSomething", strawberrySprite.active);
        WalkingBugSprite walkingBugSprite = view.mBugWalk;
        Objects.requireNonNull(walkingBugSprite);
        outState.putInt("BugWalk_mX", walkingBugSprite.x);
        outState.putInt("BugWalk_mY", walkingBugSprite.y);
        outState.putInt("BugWalk_mCurrentIndex", walkingBugSprite.frameIndex);
        outState.putInt("BugWalk_mCurrentNo", walkingBugSprite.frameCount);
        outState.putFloat("BugWalk_mFrameElapsed", walkingBugSprite.frameTime);
        outState.putFloat("BugWalk_mSpeedElapsedX", walkingBugSprite.moveTime);
        outState.putFloat("BugWalk_mSpeedElapsedY", walkingBugSprite.gravity);
        outState.putBoolean("BugWalk_mIsDoingSomething", walkingBugSprite.active);
        EyeWalkAnimation eyeWalkAnimation = view.mEyeWalk;
        Objects.requireNonNull(eyeWalkAnimation);
        outState.putInt("EyeWalk_mX", eyeWalkAnimation.posX);
        outState.putInt("EyeWalk_mY", eyeWalkAnimation.posY);
        outState.putInt("EyeWalk_mCurrentIndex", eyeWalkAnimation.frameIndex);
        outState.putInt("EyeWalk_mCurrentNo", eyeWalkAnimation.frameCount);
        outState.putFloat("EyeWalk_mFrameElapsed", eyeWalkAnimation.elapsedTime);
        outState.putFloat("EyeWalk_mSpeedElapsedX", eyeWalkAnimation.pivotX);
        outState.putFloat("EyeWalk_mSpeedElapsedY", eyeWalkAnimation.pivotY);
        outState.putBoolean("EyeWalk_mIsDoingSomething", eyeWalkAnimation.walking);
        WalkSprite walkSprite = view.mSkeletonWalk;
        Objects.requireNonNull(walkSprite);
        outState.putInt("SkeletonWalk_mX", walkSprite.x);
        outState.putInt("SkeletonWalk_mY", walkSprite.y);
        outState.putInt("SkeletonWalk_mCurrentIndex", walkSprite.frameIndex);
        outState.putInt("SkeletonWalk_mCurrentNo", walkSprite.frameCount);
        outState.putFloat("SkeletonWalk_mFrameElapsed", walkSprite.frameTime);
        outState.putFloat("SkeletonWalk_mSpeedElapsedX", walkSprite.moveTime);
        outState.putFloat("SkeletonWalk_mSpeedElapsedY", walkSprite.elapsedX);
        outState.putBoolean("SkeletonWalk_mIsDoingSomething", walkSprite.looping);
        EyeJumpAnimation eyeJumpAnimation = view.mEyeJump;
        Objects.requireNonNull(eyeJumpAnimation);
        outState.putInt("EyeJump_mX", eyeJumpAnimation.x);
        outState.putInt("EyeJump_mY", eyeJumpAnimation.y);
        outState.putInt("EyeJump_mCurrentIndex", eyeJumpAnimation.frameIndex);
        outState.putInt("EyeJump_mCurrentNo", eyeJumpAnimation.frameCount);
        outState.putFloat("EyeJump_mFrameElapsed", eyeJumpAnimation.frameTime);
        outState.putFloat("EyeJump_mSpeedElapsedX", eyeJumpAnimation.moveTime);
        outState.putFloat("EyeJump_mSpeedElapsedY", eyeJumpAnimation.pivotY);
        outState.putBoolean("EyeJump_mIsDoingSomething", eyeJumpAnimation.jumping);
        // The effect blocks write their visibility or playing flag under the "_mIsVisible" keys,
        // as onCreate expects.
        HitAnimation hitAnimation = view.mBulletHitEffect;
        Objects.requireNonNull(hitAnimation);
        outState.putInt("BulletHit_mX", hitAnimation.posX);
        outState.putInt("BulletHit_mY", hitAnimation.posY);
        outState.putInt("BulletHit_mCurrentIndex", hitAnimation.frameIndex);
        outState.putInt("BulletHit_mCurrentNo", hitAnimation.frameCount);
        outState.putInt("BulletHit_mRandomIndex", hitAnimation.groupIndex);
        outState.putFloat("BulletHit_mFrameElapsed", hitAnimation.elapsedTime);
        outState.putFloat("BulletHit_mSpeedElapsedX", hitAnimation.pivotX);
        outState.putFloat("BulletHit_mSpeedElapsedY", hitAnimation.pivotY);
        outState.putBoolean("BulletHit_mIsVisible", hitAnimation.isActive);
        EyeDeadAnimation eyeDeadAnimation = view.mEyeDeadEffect;
        Objects.requireNonNull(eyeDeadAnimation);
        outState.putInt("EyeDead_mX", eyeDeadAnimation.posX);
        outState.putInt("EyeDead_mY", eyeDeadAnimation.posY);
        outState.putInt("EyeDead_mCurrentIndex", eyeDeadAnimation.frameIndex);
        outState.putInt("EyeDead_mCurrentNo", eyeDeadAnimation.frameCount);
        outState.putFloat("EyeDead_mFrameElapsed", eyeDeadAnimation.elapsedTime);
        outState.putFloat("EyeDead_mSpeedElapsedX", eyeDeadAnimation.pivotX);
        outState.putFloat("EyeDead_mSpeedElapsedY", eyeDeadAnimation.pivotY);
        outState.putBoolean("EyeDead_mIsVisible", eyeDeadAnimation.isActive);
        EyeHitAnimation eyeHitAnimation = view.mEyeHitEffect;
        Objects.requireNonNull(eyeHitAnimation);
        outState.putInt("EyeHit_mX", eyeHitAnimation.posX);
        outState.putInt("EyeHit_mY", eyeHitAnimation.posY);
        outState.putInt("EyeHit_mCurrentIndex", eyeHitAnimation.frameIndex);
        outState.putInt("EyeHit_mCurrentNo", eyeHitAnimation.frameCount);
        outState.putFloat("EyeHit_mFrameElapsed", eyeHitAnimation.elapsedTime);
        outState.putFloat("EyeHit_mSpeedElapsedX", eyeHitAnimation.pivotX);
        outState.putFloat("EyeHit_mSpeedElapsedY", eyeHitAnimation.pivotY);
        outState.putBoolean("EyeHit_mIsVisible", eyeHitAnimation.isActive);
        SkeletonDeadAnimation skeletonDeadAnimation = view.mSkeletonDeadEffect;
        Objects.requireNonNull(skeletonDeadAnimation);
        outState.putInt("SkeletonDead_mX", skeletonDeadAnimation.posX);
        outState.putInt("SkeletonDead_mY", skeletonDeadAnimation.posY);
        outState.putInt("SkeletonDead_mCurrentIndex", skeletonDeadAnimation.frameIndex);
        outState.putInt("SkeletonDead_mCurrentNo", skeletonDeadAnimation.frameCount);
        outState.putFloat("SkeletonDead_mFrameElapsed", skeletonDeadAnimation.elapsedTime);
        outState.putFloat("SkeletonDead_mSpeedElapsedX", skeletonDeadAnimation.pivotX);
        outState.putFloat("SkeletonDead_mSpeedElapsedY", skeletonDeadAnimation.pivotY);
        outState.putBoolean("SkeletonDead_mIsVisible", skeletonDeadAnimation.playing);
        HitSprite hitSprite = view.mSkeletonHitEffect;
        Objects.requireNonNull(hitSprite);
        outState.putInt("SkeletonHit_mX", hitSprite.x);
        outState.putInt("SkeletonHit_mY", hitSprite.y);
        outState.putInt("SkeletonHit_mCurrentIndex", hitSprite.frameHitIndex);
        outState.putInt("SkeletonHit_mCurrentNo", hitSprite.frameHitCount);
        outState.putFloat("SkeletonHit_mFrameElapsed", hitSprite.frameHitElapsed);
        outState.putFloat("SkeletonHit_mSpeedElapsedX", hitSprite.startX);
        outState.putFloat("SkeletonHit_mSpeedElapsedY", hitSprite.startY);
        outState.putBoolean("SkeletonHit_mIsVisible", hitSprite.isActive);
        BatSprite batSprite = view.mBatsEffect;
        Objects.requireNonNull(batSprite);
        outState.putInt("Bats_mX", batSprite.x);
        outState.putInt("Bats_mY", batSprite.y);
        outState.putInt("Bats_mCurrentIndex", batSprite.frameIndex);
        outState.putInt("Bats_mCurrentNo", batSprite.frameCount);
        outState.putFloat("Bats_mFrameElapsed", batSprite.timer);
        outState.putFloat("Bats_mSpeedElapsedX", batSprite.posY);
        outState.putFloat("Bats_mSpeedElapsedY", batSprite.velocityY);
        outState.putBoolean("Bats_mIsVisible", batSprite.isActive);
        DeadBugSprite deadBugSprite = view.mBugDeadEffect;
        Objects.requireNonNull(deadBugSprite);
        outState.putInt("BugDead_mX", deadBugSprite.x);
        outState.putInt("BugDead_mY", deadBugSprite.y);
        outState.putInt("BugDead_mCurrentIndex", deadBugSprite.frameIndex);
        outState.putInt("BugDead_mCurrentNo", deadBugSprite.frameCount);
        outState.putFloat("BugDead_mFrameElapsed", deadBugSprite.timer);
        outState.putFloat("BugDead_mSpeedElapsedX", deadBugSprite.posY);
        outState.putFloat("BugDead_mSpeedElapsedY", deadBugSprite.velocityY);
        outState.putBoolean("BugDead_mIsVisible", deadBugSprite.active);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result, and results for any other request code,
        // leave the game untouched.
        if (resultCode == RESULT_OK && requestCode == 4950345) {
            // A reset puts progress back to fresh-game values: scores and bullets to 0, life to
            // 100, skeleton hit counter to 2, and music, sound and every GameConfig flag to true.
            // mBulletsToHit and mBulletsToHitCounter keep their current values.
            if (data != null) {
                if (data.getBooleanExtra("mResetData", false)) {

                    GameView gameView = getGameView();
                    gameView.mHighscore = 0;
                    gameView.mScore = 0;
                    gameView.mBullets = 0;
                    gameView.mLife = 100;
                    gameView.mSkeletonHitCounter = 2;
                    gameView.mMusic = true;
                    gameView.mSound = true;
                    GameConfig.cloudVisible = true;
                    GameConfig.groundVisible = true;
                    GameConfig.birdVisible = true;
                    GameConfig.scoreVisible = true;
                    GameConfig.hudVisible = true;
                    GameConfig.pauseVisible = true;
                    GameConfig.dinoVisible = true;
                    GameConfig.obstacleVisible = true;
                    GameConfig.buttonVisible = true;
                    GameConfig.eyeWalking = true;
                    GameConfig.skeletonWalking = true;
                    // Each effect is rewound to frame 0 with zero elapsed time and marked
                    // inactive, so nothing from before the reset is drawn.
                    HitAnimation bulletHit = gameView.mBulletHitEffect;
                    bulletHit.frameIndex = 0;
                    bulletHit.elapsedTime = 0.0F;
                    bulletHit.isActive = false;
                    GameConfig.cloudVisible = true;
                    EyeDeadAnimation eyeDead = gameView.mEyeDeadEffect;
                    eyeDead.frameIndex = 0;
                    eyeDead.elapsedTime = 0.0F;
                    eyeDead.isActive = false;
                    GameConfig.groundVisible = true;
                    EyeHitAnimation eyeHit = gameView.mEyeHitEffect;
                    eyeHit.frameIndex = 0;
                    eyeHit.elapsedTime = 0.0F;
                    eyeHit.isActive = false;
                    GameConfig.birdVisible = true;
                    SkeletonDeadAnimation skeletonDead = gameView.mSkeletonDeadEffect;
                    skeletonDead.frameIndex = 0;
                    skeletonDead.elapsedTime = 0.0F;
                    skeletonDead.playing = false;
                    GameConfig.scoreVisible = true;
                    HitSprite skeletonHit = gameView.mSkeletonHitEffect;
                    skeletonHit.frameHitIndex = 0;
                    skeletonHit.frameHitElapsed = 0.0F;
                    skeletonHit.isActive = false;
                    GameConfig.hudVisible = true;
                    BatSprite bats = gameView.mBatsEffect;
                    bats.frameIndex = 0;
                    bats.timer = 0.0F;
                    bats.isActive = false;
                    GameConfig.pauseVisible = true;
                    DeadBugSprite bugDead = gameView.mBugDeadEffect;
                    bugDead.frameIndex = 0;
                    bugDead.timer = 0.0F;
                    bugDead.active = false;
                    GameConfig.dinoVisible = true;
                    // resetGame runs only if the view currently has a game thread; otherwise the
                    // field values above are the whole reset.
                    GameView.GameThread gameThread = gameView.mGameThread;
                    if (gameThread != null) {
                        gameThread.resetGame();
                    }
                }
            }

            // This runs after the reset branch in the same call, so a reset followed by a
            // main-menu choice saves the already-reset values before finishing.
            if (data != null) {
                if (data.getBooleanExtra("mMainMenu", false)) {
                    getGameView().setMMusic(data.getBooleanExtra("mMusic", true));
                    getGameView().setMSound(data.getBooleanExtra("mSound", true));
                    // Saving before finish() puts the new music and sound choices into
                    // preferences. onPause then saves again, since isFinishing is true there.
                    SharedPreferences.Editor editor = getPreferences(0).edit();

                    GameView gameView = getGameView();
                    gameView.saveSettings(editor);
                    finish();
                } else {
                    getGameView().setMMusic(data.getBooleanExtra("mMusic", true));
                    getGameView().setMSound(data.getBooleanExtra("mSound", true));
                    GameView gameView = getGameView();
                    // mMusic is read after setMMusic, so it holds the new choice. For example, if
                    // music is playing and the choice is off, it is paused; if it is stopped and
                    // the choice is on, it starts.
                    SoundManager sound = gameView.mMusicSound;
                    boolean musicOn = gameView.mMusic;
                    if (sound.music.isPlaying()) {
                        if (!musicOn) {
                            sound.music.pause();
                        }
                    } else if (musicOn) {
                        sound.music.start();
                    }
                }
            }
        }
    }

    /**
     * Tracks at most two pointers, in primaryTouch and secondaryTouch, by pointer id. It returns
     * true for every action, so the view keeps receiving the rest of each gesture.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TouchState gesture = this.getGameView().getMGesture();
        Objects.requireNonNull(gesture);
        int action = event.getActionMasked();
        int index;
        int x;
        int y;
        SwipeTracker tracker;
        switch (action) {
            // A new gesture clears both trackers, and the first finger always becomes the primary
            // pointer, with its down position and event time recorded.
            case MotionEvent.ACTION_DOWN:
                gesture.primaryTouch.reset();
                gesture.secondaryTouch.reset();
                index = event.getActionIndex();
                x = (int) event.getX(index);
                y = (int) event.getY(index);
                gesture.primaryTouch.pointerId = event.getPointerId(index);
                tracker = gesture.primaryTouch;
                tracker.downX = x;
                tracker.downY = y;
                tracker.downTime = event.getEventTime();
                return true;
            // Lifting the last finger or a cancel clears both trackers, so the next gesture starts
            // from nothing.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                gesture.primaryTouch.reset();
                gesture.secondaryTouch.reset();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Each tracker looks up its own pointer id. A result of -1 means that finger is no
                // longer in the event, so the tracker is reset rather than fed stale coordinates.
                int index1 = event.findPointerIndex(gesture.primaryTouch.pointerId);
                long timestamp;
                if (index1 != -1) {
                    x = (int) event.getX(index1);
                    y = (int) event.getY(index1);
                    tracker = gesture.primaryTouch;
                    timestamp = event.getEventTime();
                    // lastTime is set before trackMove, so trackMove sees the time of this move.
                    tracker.lastTime = timestamp;
                    tracker.trackMove(x, y);
                } else {
                    gesture.primaryTouch.reset();
                }

                index1 = event.findPointerIndex(gesture.secondaryTouch.pointerId);
                if (index1 != -1) {
                    x = (int) event.getX(index1);
                    y = (int) event.getY(index1);
                    tracker = gesture.secondaryTouch;
                    timestamp = event.getEventTime();
                    tracker.lastTime = timestamp;
                    tracker.trackMove(x, y);
                } else {
                    gesture.secondaryTouch.reset();
                }

                return true;
            // ACTION_POINTER_UP also lands here and changes nothing. The tracker of the lifted
            // finger is reset on the next MOVE, when its id is no longer found.
            case MotionEvent.ACTION_OUTSIDE:
            default:
                return true;
            // An extra finger fills the primary slot if the primary's pointer is gone, or else the
            // secondary slot if that one is free. For example, with fingers 0 and 1 both tracked,
            // a third finger is ignored and the method returns at once.
            case MotionEvent.ACTION_POINTER_DOWN:
                index = event.getActionIndex();
                x = (int) event.getX(index);
                y = (int) event.getY(index);
                if (event.findPointerIndex(gesture.primaryTouch.pointerId) == -1) {
                    gesture.primaryTouch.pointerId = event.getPointerId(index);
                    tracker = gesture.primaryTouch;
                } else {
                    if (event.findPointerIndex(gesture.secondaryTouch.pointerId) != -1) {
                        return true;
                    }

                    gesture.secondaryTouch.pointerId = event.getPointerId(index);
                    tracker = gesture.secondaryTouch;
                }

                // Records the down position and event time for whichever tracker took the new
                // pointer.
                tracker.downX = x;
                tracker.downY = y;
                tracker.downTime = event.getEventTime();
                return true;
        }
    }

    static {
        // preferencesMode is set to 0 here, when the class is loaded.
        preferencesMode = 0;
    }

    /**
     * adUnitId is assigned here, before onCreate passes it to the interstitial load.
     */
    public PlayActivity() {
        this.adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    }
}
