/*
 * Loads three strawberry bitmaps and an animation order that reuses the first frame. reset places
 * the sprite just off the left edge at GameConfig.scoreY.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.angrydinosaur.R;

public final class StrawberrySprite {
    public float gravity;
    public float jumpPower;
    public int x;
    public int y;
    public int frameWidth;
    public float frameTime;
    public int[] frameIds;
    public int frameCount;
    public Bitmap[] frames;
    public int[] frameSequence;
    public float moveTime;
    public int frameIndex;
    public float scale;
    public float posY;
    public int speed;
    public float speedX, speedY, moveInterval;
    public int maxX;
    public boolean active;

    public StrawberrySprite(Resources res) {
        Bitmap[] frame = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            Bitmap e = BitmapFactory.decodeResource(res, R.drawable.init);
            frame[i]=e;
        }
        this.frames = frame;
        // Four steps over three bitmaps: frame 0 shows on every other step, giving 0, 1, 0, 2.
        this.frameSequence = new int[]{0, 1, 0, 2};
        this.frameIds = new int[3];
        this.frameIds[0] = R.drawable.strawberry_1;
        this.frameIds[1] = R.drawable.strawberry_2;
        this.frameIds[2] = R.drawable.strawberry_3;

        int i;
        i = 0;
        do {
            int i2 = i + 1;
            this.frames[i] = BitmapFactory.decodeResource(res, this.frameIds[i]);
            i = i2;
        } while (i < 3);

        this.frameWidth = this.frames[0].getWidth();
        this.frames[0].getHeight();
        // frameCount is the length of frameSequence, not of frames, so an index running 0 to 3
        // stays within the sequence.
        this.frameCount = 4;
    }

    public final void reset() {
        // Starting at minus the frame width keeps the whole bitmap hidden; with a 64-pixel frame,
        // x becomes -64.
        this.x = -this.frameWidth;
        this.y = GameConfig.scoreY;
    }

}
