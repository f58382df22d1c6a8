/*
 * Loads a two-frame walking bug and checks when it overlaps the cactus position in GameConfig.
 * tryTrigger fires once per pass, and reset re-arms it while moving the bug back off the left edge
 * onto GameConfig.groundY.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.angrydinosaur.R;

public final class WalkingBugSprite {
    public float gravity;
    public float jumpPower;
    public int x;
    public int y;
    public int frameWidth,hitboxWidth, hitboxX;
    public float frameTime;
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
    public int[] frameIds;
    /**
     * Both flags start true, so a new bug can fire before any reset.
     */
    public boolean active = true;
    public boolean canTrigger=true;

    public WalkingBugSprite(Resources res) {
        Bitmap[] frame=new Bitmap[2];
        for (int i=0;i<2;i++) {
            Bitmap e = BitmapFactory.decodeResource(res,R.drawable.init);
            frame[i]=e;
        }
        this.frames=frame;
        this.frameSequence=new int[]{0,1};
        this.frameIds=new int[2];
        this.frameIds[0]=R.drawable.bug_walk_1;
        this.frameIds[1]=R.drawable.bug_walk_2;

        int i=0;
        do {
            int i2 = i + 1;
            this.frames[i]= BitmapFactory.decodeResource(res, this.frameIds[i]);
            i = i2;
        } while (i < 2);


        this.frameWidth = this.frames[0].getWidth();
        this.frames[0].getHeight();
        this.frameCount = 2;

    }

    // 检查是否应该触发
    public final boolean tryTrigger() {
        // Needs hitboxX and hitboxWidth set by the caller. Example: hitboxX 10, hitboxWidth 100
        // and cactusX 500 give true only for x from 491 to 579, and only the first time.
        if (this.x + this.hitboxX > GameConfig.cactusX && this.x + 2 * this.hitboxX < GameConfig.cactusX + this.hitboxWidth && canTrigger) {
            canTrigger = false;  // 重置触发标志
            return true;
        }
        return false;
    }

    // 重置怪物位置到屏幕左侧外
    public final void reset() {
        // Without re-arming here, tryTrigger would stay false for the rest of the bug's life.
        this.x = -this.frameWidth;
        this.y = GameConfig.groundY;
        this.canTrigger = true;  // 重置触发标志
    }
}
