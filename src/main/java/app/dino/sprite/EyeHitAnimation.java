/*
 * Plays the four eye_hit frames once at posX, posY, switching frame each time accumulated
 * deltaTime passes 125, about 500 in all. On the last step it resets frameIndex and elapsedTime,
 * clears isActive and sets GameConfig.birdVisible to true.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

public final class EyeHitAnimation {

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

    public EyeHitAnimation(Resources res) {
        // Allocate frame arrays
        frames = new Bitmap[4];
        for (int i = 0; i < 4; i++) {
            frames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        frameOrder = new int[]{0, 1, 2, 3};

        frameIds = new int[4];

        frameIds[0] = R.drawable.eye_hit_1;
        frameIds[1] = R.drawable.eye_hit_2;
        frameIds[2] = R.drawable.eye_hit_3;
        frameIds[3] = R.drawable.eye_hit_4;

        int i = 0;
        // The bound is frames.length, which is 4 here, so frameIds must have at least as many
        // entries.
        do {
            int index = i++;
            frames[index] = BitmapFactory.decodeResource(res, frameIds[index]);
        } while (i < frames.length);

        frames[0].getWidth();
        frames[0].getHeight();
        frameCount = 4;
    }

    public final void updateFrame(Canvas canvas, float deltaTime) {
        canvas.drawBitmap(frames[frameOrder[frameIndex]], (float) posX, (float) posY, null);

        elapsedTime += deltaTime;
        // The surplus over 125 is kept, not dropped: an elapsedTime of 130 leaves 5 toward the
        // next frame. Only the finishing step zeroes it, so a replay starts from zero.
        if (elapsedTime > 125.0F) {
            if ((frameIndex + 1) >= frameCount) {
                frameIndex = 0;
                elapsedTime = 0.0F;
                isActive = false;
                GameConfig.birdVisible = true;
            } else {
                elapsedTime = elapsedTime - 125.0F;
                frameIndex++;
            }
        }
    }
}
