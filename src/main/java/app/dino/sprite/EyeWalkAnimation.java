/*
 * Loops a walk cycle without end: three eye_walk bitmaps are shown through the four-step
 * frameOrder 0, 1, 0, 2, advancing every 250 of accumulated deltaTime. Unlike the one-shot
 * animations, it never clears walking or touches GameConfig.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

public final class EyeWalkAnimation {

    public boolean walking;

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

    public int frameWidth;

    public Bitmap[] frames;

    public int[] frameOrder;

    public int[] frameIds;

    public EyeWalkAnimation(Resources res) {
        // Allocate frame arrays
        frames = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            frames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        // frameCount is 4, the length of this array, not the 3 bitmaps; frameIndex indexes this
        // array.
        frameOrder = new int[]{0, 1, 0, 2};

        frameIds = new int[3];

        frameIds[0] = R.drawable.eye_walk_1;
        frameIds[1] = R.drawable.eye_walk_2;
        frameIds[2] = R.drawable.eye_walk_3;

        int i = 0;
        do {
            int index = i++;
            frames[index] = BitmapFactory.decodeResource(res, frameIds[index]);
        } while (i < 3);

        frameWidth = frames[0].getWidth();
        frames[0].getHeight();
        frameCount = 4;
    }

    /**
     * Advances before drawing, so the new frame shows on the same call. Example: frameIndex 3 with
     * elapsedTime 240 and deltaTime 20 wraps to 0, keeps 10, and draws bitmap 0.
     */
    public final void updateFrame(Canvas canvas, float deltaTime) {
        elapsedTime += deltaTime;
        if (elapsedTime > 250.0F) {
            if (++frameIndex >= frameCount) {
                frameIndex = 0;
            }
            elapsedTime = elapsedTime - 250.0F;
        }
        canvas.drawBitmap(frames[frameOrder[frameIndex]], (float) posX, (float) posY, null);
    }
}
