/*
 * Builds a table of bullet bitmaps with four rows, each holding a two-frame animation. The
 * constructor decodes them from resources and measures frameWidth; the class keeps motion and
 * timing fields but has no methods that move or draw.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.angrydinosaur.R;

public final class BulletSprite {

    public int x;
    public int y;
    public int frameWidth,kind;
    public float frameTime;
    public int frameCount;
    /**
     * Indexed as frames[row][frame]; the four rows and two frames per row must match the shape of
     * frameIds and frameSequence.
     */
    public Bitmap[][] frames;
    public int[] frameSequence;
    public float velocityY;
    public int frameIndex;
    public float scale;
    public float moveTime;
    public float speed;
    public boolean active;
    public int[][] frameIds;
    public float gravity;
    public float speedX, speedY, moveInterval;

    public BulletSprite(Resources res) {
        Bitmap[][] frame = new Bitmap[4][];
        for (int i = 0; i < 4; i++) {
            Bitmap[] inner = new Bitmap[2];
                for (int j = 0; j < 2; j++) {
                    Bitmap e = BitmapFactory.decodeResource(res, R.drawable.init);
                    inner[j] = e;
                }
                frame[i] = inner;
        }
        this.frames = frame;
        this.frameSequence = new int[]{0, 1};
        this.frameIds = new int[4][];

        for (int i = 0; i < 4;i++)
            this.frameIds[i]=new int[2];
        this.frameIds[0][0] = R.drawable.bullet_1a;
        this.frameIds[0][1] = R.drawable.bullet_1b;
        this.frameIds[1][0] = R.drawable.bullet_2a;
        this.frameIds[1][1] = R.drawable.bullet_2b;
        this.frameIds[2][0] = R.drawable.bullet_3a;
        this.frameIds[2][1] = R.drawable.bullet_3b;
        this.frameIds[3][0] = R.drawable.bullet_4a;
        this.frameIds[3][1] = R.drawable.bullet_4b;

        // Nested loops fill every row and frame from the matching frameIds entry, so the id table
        // must be complete before this point.
        int i = 0;
        do {
            int i2 = i + 1;
            int j = 0;
            do {
                int j2 = j + 1;
                this.frames[i][j] = BitmapFactory.decodeResource(res, this.frameIds[i][j]);
                j = j2;
            } while (j < 2);
            i = i2;
        } while (i < 4);

        // frameWidth is measured from row 0, frame 0 only.
        this.frameWidth = this.frames[0][0].getWidth();
        this.frames[0][0].getHeight();
        // frameCount equals the length of frameSequence, two steps per row.
        this.frameCount = 2;
    }

    }
