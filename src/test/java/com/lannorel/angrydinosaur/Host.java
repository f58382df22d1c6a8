package com.lannorel.angrydinosaur;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The host's part under Robolectric, for the start and the tests: launches PlayActivity with media
 * that Robolectric's player knows, and stands in for the 1280x720 surface Robolectric lacks, whose
 * canvas draws into one Bitmap.
 */
final class Host implements SurfaceHolder {
    final ActivityController<PlayActivity> controller;
    final PlayActivity activity;
    final GameView view;
    final Bitmap screen = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
    private final Rect frame = new Rect(0, 0, 1280, 720);
    private Canvas canvas;
    private boolean stepping;

    Host(ActivityController<PlayActivity> launched) {
        controller = launched;
        activity = launched.get();
        view = activity.getGameView();
    }

    static ActivityController<PlayActivity> build() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        return Robolectric.buildActivity(PlayActivity.class);
    }

    static Host launch(Bundle savedState) {
        ActivityController<PlayActivity> controller = build();
        return new Host(savedState == null ? controller.setup() : controller.setup(savedState));
    }

    static Host launch() {
        return launch(null);
    }

    /** Hands the view the surface; its game thread draws on its own until the surface goes. */
    void run() {
        canvas = new Canvas(screen);
        view.surfaceChanged(this, PixelFormat.RGBA_8888, 1280, 720);
    }

    /** Hands the view the surface, then holds its game thread so that step() draws each frame. */
    Host surface() throws InterruptedException {
        view.surfaceChanged(this, PixelFormat.RGBA_8888, 1280, 720);
        GameView.GameThread thread = view.mGameThread;
        thread.running = false;
        thread.join();
        canvas = new Canvas(screen);
        stepping = true;
        return this;
    }

    /** The game thread draws frames, each the given milliseconds after the one before. */
    void step(int frames, long millis) {
        for (int i = 0; i < frames; i++) {
            view.mLastTime = System.currentTimeMillis() - millis;
            view.mGameThread.running = true;
            view.mGameThread.run();
        }
    }

    /** A finger goes down and moves by dx, dy within the given milliseconds. */
    void swipe(int dx, int dy, long millis) {
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 600, 500, 0);
        MotionEvent move = MotionEvent.obtain(0, millis, MotionEvent.ACTION_MOVE, 600 + dx, 500 + dy, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(move);
    }

    @Override
    public Canvas lockCanvas() {
        return canvas;
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return canvas;
    }

    @Override
    public void unlockCanvasAndPost(Canvas posted) {
        if (stepping) {
            view.mGameThread.running = false;
        }
    }

    @Override
    public Rect getSurfaceFrame() {
        return frame;
    }

    @Override
    public Surface getSurface() {
        return null;
    }

    @Override
    public void addCallback(Callback callback) {
    }

    @Override
    public void removeCallback(Callback callback) {
    }

    @Override
    public boolean isCreating() {
        return false;
    }

    @Override
    public void setType(int type) {
    }

    @Override
    public void setFixedSize(int width, int height) {
    }

    @Override
    public void setSizeFromLayout() {
    }

    @Override
    public void setFormat(int format) {
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
    }
}
