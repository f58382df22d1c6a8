/*
 * Plays one of four four-frame hit sequences once. The constructor decodes a 4 × 4 grid of
 * bitmaps, and groupIndex chooses the row. updateFrame steps through that row every 125 of
 * accumulated deltaTime, then clears isActive and sets GameConfig.cloudVisible to true.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

public final class HitAnimation {

    public boolean isActive;

    public int posX;

    public int posY;

    /**
     * The row of frames to play. It must be 0 to 3 or drawing throws
     * ArrayIndexOutOfBoundsException, and it is not reset when the sequence ends.
     */
    public int groupIndex;

    public int frameIndex;

    public int frameCount;

    public float elapsedTime;

    public float speed;

    public float scale;

    public float speedX, speedY;

    public float pivotX;

    public float pivotY;

    public Bitmap[][] frames;

    public int[] frameOrder;

    public int[][] frameIds;

    public HitAnimation(Resources res) {
        // Allocate frame arrays
        frames = new Bitmap[4][];
        // Every cell is first filled with the init drawable, and the nested loop below replaces
        // all sixteen.
        for (int i = 0; i < 4; i++) {
            frames[i] = new Bitmap[4];
            for (int k = 0; k < 4; k++) {
                frames[i][k] = BitmapFactory.decodeResource(res, R.drawable.init);
            }
        }

        frameOrder = new int[]{0, 1, 2, 3};

        frameIds = new int[4][4];

        frameIds[0][0] = R.drawable.hit_1a;
        frameIds[0][1] = R.drawable.hit_1b;
        frameIds[0][2] = R.drawable.hit_1c;
        frameIds[0][3] = R.drawable.hit_1d;

        frameIds[1][0] = R.drawable.hit_2a;
        frameIds[1][1] = R.drawable.hit_2b;
        frameIds[1][2] = R.drawable.hit_2c;
        frameIds[1][3] = R.drawable.hit_2d;

        frameIds[2][0] = R.drawable.hit_3a;
        frameIds[2][1] = R.drawable.hit_3b;
        frameIds[2][2] = R.drawable.hit_3c;
        frameIds[2][3] = R.drawable.hit_3d;

        frameIds[3][0] = R.drawable.hit_4a;
        frameIds[3][1] = R.drawable.hit_4b;
        frameIds[3][2] = R.drawable.hit_4c;
        frameIds[3][3] = R.drawable.hit_4d;

        int i = 0;
        do {
            // The outer counter advances before the inner loop, so each group value from 0 to 3 is
            // filled exactly once.
            int group = i;
            i = group + 1;
            int k = 0;
            do {
                int frame = k++;
                frames[group][frame] = BitmapFactory.decodeResource(res, frameIds[group][frame]);
            } while (k < 4);
        } while (i < 4);

        frames[0][0].getWidth();
        frames[0][0].getHeight();
        frameCount = 4;
    }

    /**
     * Draws first, then advances. Example: frameIndex 3, elapsedTime 100 and deltaTime 30 give 130
     * > 125, and 3 + 1 >= 4, so the sequence ends and frameIndex and elapsedTime drop to 0.
     */
    public final void updateFrame(Canvas canvas, float deltaTime) {
        canvas.drawBitmap(frames[groupIndex][frameOrder[frameIndex]], (float) posX, (float) posY, null);

        elapsedTime += deltaTime;
        if (elapsedTime > 125.0F) {
            if (frameIndex + 1 >= frameCount) {
                frameIndex = 0;
                elapsedTime = 0.0F;
                isActive = false;
                GameConfig.cloudVisible = true;
            } else {
                elapsedTime = elapsedTime - 125.0F;
                frameIndex++;
            }
        }
    }
}
