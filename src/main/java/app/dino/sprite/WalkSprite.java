/*
 * Loads the four skeleton walking frames, sets the frame order to 0 through 3 with looping on, and
 * records the sprite size from the first frame. reset moves the sprite back to its start on the
 * ground line.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.angrydinosaur.R;

public final class WalkSprite {
    public Bitmap[] bitmaps = new Bitmap[4];
    public int[] frameOrder = new int[4];
    public int[] frameIds = new int[4];
    public int frameCount;
    public int x, y;
    public float frameTime, moveTime;
    public float velocityX, velocityY;
    public int width;
    public int height;
    public int frameIndex;
    public boolean canReach = true;
    public boolean looping;
    public int tmp;
    public float elapsedX;
    public float elapsedY;
    public float speedX, speedY, moveInterval;
    public int maxX;

    public WalkSprite(Resources res) {
        for (int i = 0; i < bitmaps.length; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        frameOrder = new int[] { 0, 1, 2, 3 };
        looping = true;

        frameIds[0] = R.drawable.skeleton_walk_1;
        frameIds[1] = R.drawable.skeleton_walk_2;
        frameIds[2] = R.drawable.skeleton_walk_3;
        frameIds[3] = R.drawable.skeleton_walk_4;

        loop:
        for (int i = 0; ; i++) {
            Bitmap bitmap = BitmapFactory.decodeResource(res, frameIds[i]);
            bitmaps[i] = bitmap;

            if (i + 1 >= 4) {
                // Size comes from frame 0 only, so all frames are treated as that size.
                width = bitmaps[0].getWidth();
                height = bitmaps[0].getHeight();
                frameCount = bitmaps.length;
                break loop;
            }
        }

    }


    public void reset() {
        // A negative width puts the right edge at x 0, so the sprite starts fully left of the
        // canvas origin.
        x = -width;
        y = GameConfig.groundLineY;
        canReach = true;
    }

}
