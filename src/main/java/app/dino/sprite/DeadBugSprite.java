/*
 * Plays a three-frame bug death animation once. updateFrame draws the current bitmap at (x, y) and
 * advances the frame on a time threshold; after the last frame it marks itself inactive and sets
 * GameConfig.dinoVisible.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

public final class DeadBugSprite {

    public float gravity;
    public float jumpPower;
    public int x;
    public int y;
    public float timer;
    public int[] frameIds;
    public int frameCount;
    public Bitmap[] frames;
    public int[] frameSequence;
    public float velocityY;
    public int frameIndex;
    public float scale;
    public float speedX, speedY, posY;
    public boolean active;


    public DeadBugSprite(Resources res) {
        Bitmap[] frame = new Bitmap[3];
        for (int i = 0; i < 3; i++) {
            Bitmap e = BitmapFactory.decodeResource(res, R.drawable.init);
            frame[i] = e;
        }
        this.frames = frame;
        this.frameSequence = new int[]{0, 1, 2};
        this.frameIds = new int[3];
        this.frameIds[0] = R.drawable.bug_dead_1;
        this.frameIds[1] = R.drawable.bug_dead_2;
        this.frameIds[2] = R.drawable.bug_dead_3;

        int i;
        i = 0;
        do {
            int i2 = i + 1;
            // Replaces each bitmap with the frame whose id sits at the same index in frameIds.
            this.frames[i] = BitmapFactory.decodeResource(res, this.frameIds[i]);
            i = i2;
        } while (i < 3);

        this.frames[0].getWidth();
        this.frames[0].getHeight();
        this.frameCount = 3;
    }

    /**
     * Frames change when timer exceeds 125, and the excess carries over. With deltaTime 50, the
     * third call reaches 150, steps the frame and leaves 25.
     */
    public final void updateFrame(Canvas canvas, float deltaTime) {
        Bitmap frame = this.frames[this.frameSequence[this.frameIndex]];
        float x = (float) this.x;
        float y = (float) this.y;
        canvas.drawBitmap(frame, x, y, null);
        this.timer += deltaTime;
        if (this.timer > 125.0f) {
            this.frameIndex++;
            // The third step ends playback instead of looping, resetting index and timer so a
            // later run starts from the first frame.
            if (this.frameIndex >= this.frameCount) {
                this.frameIndex = 0;
                this.timer = 0.0f;
                this.active = false;
                GameConfig.dinoVisible = true;

            } else {
                this.timer -= 125.0f;
            }
        }
    }
}
