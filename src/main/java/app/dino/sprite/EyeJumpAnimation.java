/*
 * Holds two decoded eye_jump bitmaps and the public position and motion fields for a jumping
 * sprite. Only the constructor has code here; it fills frames and sets frameWidth and frameCount.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.angrydinosaur.R;

public final class EyeJumpAnimation {

    public int x;

    public int y;

    public float speed;

    public int jumpSpeed;

    public boolean reachedTop;

    public boolean descending;

    public boolean jumping;

    public int frameIndex;

    public int frameCount;

    public float frameTime;

    public float scale;

    public float moveTime;

    public float pivotY;

    public int frameWidth;

    public Bitmap[] frames;

    public int[] frameSequence;

    public int[] frameIds;

    public int groupX;

    public int groupY;

    public int targetWidth, hitMargin;

    public float speedX, speedY, moveInterval;

    public EyeJumpAnimation(Resources res) {
        // Allocate frame arrays
        frames = new Bitmap[2];
        for (int i = 0; i < 2; i++) {
            frames[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        // Maps steps 0 and 1 to bitmaps 0 and 1; frameCount 2 matches its length.
        frameSequence = new int[]{0, 1};

        frameIds = new int[2];

        frameIds[0] = R.drawable.eye_jump_1;
        frameIds[1] = R.drawable.eye_jump_2;

        int i = 0;
        do {
            int index = i++;
            frames[index] = BitmapFactory.decodeResource(res, frameIds[index]);
        } while (i < 2);

        // The width is taken from the first frame only, so both frames are treated as equally
        // wide.
        frameWidth = frames[0].getWidth();
        frames[0].getHeight();
        frameCount = 2;
    }
}
