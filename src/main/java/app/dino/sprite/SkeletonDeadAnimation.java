/*
 * Plays a ten-step back-and-forth sequence over four skeleton_dead bitmaps once, drawing at posX,
 * posY. The same object can play again from frame 0 because updateFrame resets its counters when
 * it ends.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

public final class SkeletonDeadAnimation {

    public int posX;

    public int posY;

    public boolean playing;

    public int frameIndex;

    public int frameCount;

    public float elapsedTime;

    public float speed;

    public float scale;

    public float speedX, speedY;

    public float pivotX;

    public float pivotY;

    public Bitmap[] frames;

    public int[] frameOrder;

    public int[] frameIds;

    public SkeletonDeadAnimation(Resources res) {
        // Allocate frame arrays
        frames = new Bitmap[4];
        for (int i = 0; i < 4; i++) {
            frames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        // Ten steps over four bitmaps: forward, back to 0, then forward again. frameCount 10
        // counts these steps, not the bitmaps.
        frameOrder = new int[]{0, 1, 2, 3, 2, 1, 0, 1, 2, 3};

        frameIds = new int[4];

        frameIds[0] = R.drawable.skeleton_dead_1;
        frameIds[1] = R.drawable.skeleton_dead_2;
        frameIds[2] = R.drawable.skeleton_dead_3;
        frameIds[3] = R.drawable.skeleton_dead_4;

        int i = 0;
        do {
            int index = i++;
            frames[index] = BitmapFactory.decodeResource(res, frameIds[index]);
        } while (i < 4);

        frames[0].getWidth();
        frames[0].getHeight();
        frameCount = 10;
    }

    /**
     * Runs once, about 1250 of accumulated deltaTime at 125 per step. Then it stops and sets
     * scoreVisible and skeletonWalking.
     */
    public final void updateFrame(Canvas canvas, float deltaTime) {
        // Draws the frame current on entry; the index may advance below, so a new frame shows on
        // the next call.
        canvas.drawBitmap(frames[frameOrder[frameIndex]], (float) posX, (float) posY, null);

        elapsedTime += deltaTime;
        if (elapsedTime > 125.0F) {
            // Incremented before the bound check, unlike the eye animations. Example: frameIndex
            // 9, elapsedTime 120 and deltaTime 10 give 130 > 125, so frameIndex becomes 10,
            // reaches frameCount and everything resets. Otherwise the surplus over 125 carries
            // over.
            ++frameIndex;
            if (frameIndex >= frameCount) {
                frameIndex = 0;
                elapsedTime = 0.0F;
                playing = false;
                GameConfig.scoreVisible = true;
                GameConfig.skeletonWalking = true;
            } else {
                elapsedTime = elapsedTime - 125.0F;
            }
        }
    }
}
