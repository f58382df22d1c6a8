/*
 * Plays a six-frame one-shot sprite animation. The constructor decodes the six eye_dead bitmaps.
 * Each updateFrame call draws the current frame at posX, posY, then advances by accumulated time.
 * When the last frame's time runs out, it clears isActive and sets the shared
 * GameConfig.groundVisible back to true. updateFrame itself never reads isActive.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

public final class EyeDeadAnimation {

    public boolean isActive;

    public int posX;

    public int posY;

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

    public EyeDeadAnimation(Resources res) {
        // Allocate frame arrays
        frames = new Bitmap[6];
        // Every slot first holds the init drawable, and the do-while below overwrites all six.
        for (int i = 0; i < 6; i++) {
            frames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        frameOrder = new int[]{0, 1, 2, 3, 4, 5};

        frameIds = new int[6];

        frameIds[0] = R.drawable.eye_dead_1;
        frameIds[1] = R.drawable.eye_dead_2;
        frameIds[2] = R.drawable.eye_dead_3;
        frameIds[3] = R.drawable.eye_dead_4;
        frameIds[4] = R.drawable.eye_dead_5;
        frameIds[5] = R.drawable.eye_dead_6;

        int i = 0;
        do {
            int index = i++;
            frames[index] = BitmapFactory.decodeResource(res, frameIds[index]);
        } while (i < 6);

        frames[0].getWidth();
        frames[0].getHeight();
        frameCount = 6;
    }

    /**
     * Draws before advancing, so the frame shown is the one current on entry. Example: elapsedTime
     * 240 plus deltaTime 20 gives 260 > 250, so elapsedTime keeps the 10 overshoot and frameIndex
     * goes from 0 to 1. About 1500 in total plays all six frames.
     */
    public final void updateFrame(Canvas canvas, float deltaTime) {
        canvas.drawBitmap(frames[frameOrder[frameIndex]], (float) posX, (float) posY, null);
        elapsedTime += deltaTime;
        if (elapsedTime > 250.0F) {
            if ((frameIndex + 1) >= frameCount) {
                frameIndex = 0;
                elapsedTime = 0.0F;
                isActive = false;
                GameConfig.groundVisible = true;
            } else {
                elapsedTime = elapsedTime - 250.0F;
                frameIndex++;
            }
        }
    }
}
