/*
 * Loads a two-frame sprite in four variants, one row of frames per lane, and places it for a new
 * pass with respawn. Each row of frameIds names an a and a b drawable, and the nested loop decodes
 * them into the matching row of frames.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.angrydinosaur.R;

import java.util.Random;

public final class GunSprite {

    public int frameCount;

    public int frameWidth;

    public int frameIndex;

    public int[] shotOffsets;

    public boolean firing;

    public int lane;

    public int shots;

    public float frameTime;

    public float speed;

    public float scale;

    public int spawnY;

    public int spawnX;

    public float angle;

    public float moveTime;

    public float offsetY;

    public Bitmap[][] frames;

    public int[] frameOrder;

    public int[][] frameIds;

    public float speedX, speedY, moveInterval;
    public int maxX;

    public GunSprite(Resources res) {
        // Allocate frame arrays
        frames = new Bitmap[4][];
        for (int i = 0; i < 4; i++) {
            frames[i] = new Bitmap[2];
            for (int k = 0; k < 2; k++) {
                frames[i][k] = BitmapFactory.decodeResource(res, R.drawable.init);
            }
        }

        frameOrder = new int[]{0, 1};

        frameIds = new int[4][2];

        // Four entries, matching the four frame rows and the 0 to 3 range of lane.
        shotOffsets = new int[]{2, 4, 6, 8};

        frameIds[0][0] = R.drawable.gun_1a;
        frameIds[0][1] = R.drawable.gun_1b;

        frameIds[1][0] = R.drawable.gun_2a;
        frameIds[1][1] = R.drawable.gun_2b;

        frameIds[2][0] = R.drawable.gun_3a;
        frameIds[2][1] = R.drawable.gun_3b;

        frameIds[3][0] = R.drawable.gun_4a;
        frameIds[3][1] = R.drawable.gun_4b;

        int i = 0;
        do {
            // group holds the row being filled while i already points at the next one, so the
            // outer test stops after row 3.
            int group = i;
            i = group + 1;
            int k = 0;
            do {
                int frame = k++;
                frames[group][frame] = BitmapFactory.decodeResource(res, frameIds[group][frame]);
            } while (k < 2);
        } while (i < 4);

        frameWidth = frames[0][0].getWidth();
        frames[0][0].getHeight();
        frameCount = 2;
    }

    /**
     * Puts the sprite left of x = 0 by its own width; for example, a frameWidth of 64 gives a
     * spawnX of -64. spawnY comes from GameConfig.scoreX, which is 0 until computeLayout runs.
     * lane is drawn uniformly from 0 to 3 with a fresh Random on each call.
     */
    public final void respawn() {
        spawnX = -frameWidth;
        spawnY = GameConfig.scoreX;

        int shotLane = new Random().nextInt(4);
        lane = shotLane;
    }

}
