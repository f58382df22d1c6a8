/*
 * Loads four bat bitmaps and plays them once. Each updateFrame call draws the current frame at (x,
 * y) and advances a timer. After the last frame it clears isActive and sets
 * GameConfig.pauseVisible.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

public final class BatSprite {
    public float gravity;
    public float jumpPower;
    public int x;
    public int y;
    public float timer;
    public int[] frameIds;
    public int frameCount;
    public Bitmap[] frames;
    public int[] frameSequence;
    public float velocityY;
    public int frameIndex;
    public float scale;
    public float speedX, speedY, posY;
    public boolean isActive;

    public BatSprite(Resources res) {
        Bitmap[] frame = new Bitmap[4];
        for (int i = 0; i < 4; i++) {
            Bitmap e = BitmapFactory.decodeResource(res, R.drawable.init);
            frame[i]=e;
        }
        this.frames = frame;
        this.frameSequence = new int[]{0, 1, 2, 3};
        this.frameIds = new int[4];
        this.frameIds[0] = R.drawable.bats_1;
        this.frameIds[1] = R.drawable.bats_2;
        this.frameIds[2] = R.drawable.bats_3;
        this.frameIds[3] = R.drawable.bats_4;

        int i = 0;
        do {
            int i2 = i + 1;
            this.frames[i] = BitmapFactory.decodeResource(res, this.frameIds[i]);
            i = i2;
        } while (i < 4);

        this.frames[0].getWidth();
        this.frames[0].getHeight();
        this.frameCount = 4;
    }

    /**
     * Draws before advancing, so every frame appears at least once. The frame steps only when
     * timer passes 125 (in deltaTime units), and at most one step happens per call. Example: with
     * deltaTime 16, the eighth call brings timer to 128, frameIndex moves up and timer keeps the 3
     * left over.
     */
    public final void updateFrame(Canvas canvas, float deltaTime) {
        Bitmap frame = this.frames[this.frameSequence[this.frameIndex]];
        float x = (float) this.x;
        float y = (float) this.y;
        canvas.drawBitmap(frame, x, y, null);
        this.timer += deltaTime;
        if (this.timer > 125.0f) {
            this.frameIndex++;
            // After the fourth step the cycle ends rather than looping: index and timer reset, so
            // a later run starts from the first frame.
            if (this.frameIndex >= this.frameCount) {
                this.frameIndex = 0;
                this.timer = 0.0f;
                this.isActive = false;
                GameConfig.pauseVisible = true;

            } else {
                this.timer -= 125.0f;
            }
        }
    }
}
