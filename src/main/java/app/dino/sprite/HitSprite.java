/*
 * Plays a four-frame hit animation once. The constructor decodes the skeleton hit frames, and
 * updateFrame, called each tick with the elapsed time, draws the current frame at x, y and
 * advances on a fixed period. When the last frame's time runs out, it rewinds, clears isActive and
 * sets GameConfig.hudVisible to true.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

public final class HitSprite {
    public Bitmap[] bitmaps = new Bitmap[4];
    public int[] frameHitOrder = new int[4];
    public int[] frameHitId = new int[4];
    public int frameHitCount;
    public int x, y;
    public float startX, startY;
    public float velocityX, velocityY;
    public float speedX, speedY;
    public int frameHitIndex; // 현재 표시할 프레임 인덱스
    public float frameHitElapsed; // 경과 시간
    /**
     * This is 125 per frame, so deltaTime must be in milliseconds, and the four frames last about
     * half a second.
     */
    private static final float frameHitMillis = 1000f / 8; // 쳤을 떄 프레임 변경 주기
    public boolean isActive;

    public HitSprite(Resources res) {
        for (int i = 0; i < bitmaps.length; i++) {
            bitmaps[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        int[] keepHit = { 0, 1, 2, 3 };
        frameHitOrder = keepHit;

        frameHitId[0] = R.drawable.skeleton_hit_1;
        frameHitId[1] = R.drawable.skeleton_hit_2;
        frameHitId[2] = R.drawable.skeleton_hit_3;
        frameHitId[3] = R.drawable.skeleton_hit_4;

        loop:
        for (int i = 0; ; i++) {
            Bitmap frameHit = BitmapFactory.decodeResource(res, frameHitId[i]);
            bitmaps[i] = frameHit;

            // Stops after the fourth decode, so frameHitCount ends at 4.
            if (i + 1 >= 4) {
                frameHitCount = bitmaps.length;
                break loop;
            }
        }

        int frameHitWidth = bitmaps[0].getWidth();
        int frameHitHeight = bitmaps[0].getHeight();
    }

    public void updateFrame(Canvas canvas, float deltaTime) {

        // Drawing before advancing keeps each frame on screen for its whole period.
        canvas.drawBitmap(bitmaps[frameHitOrder[frameHitIndex]], x, y, null);

        frameHitElapsed += deltaTime;
        if (frameHitElapsed > frameHitMillis) {
            frameHitIndex++;
            if (frameHitIndex >= frameHitCount) {
                frameHitIndex = 0;
                frameHitElapsed = 0f;
                isActive = false;
                GameConfig.hudVisible = true;
            } else {
                // Carries the overshoot forward: 120 elapsed plus 16 delta is 136, which moves one
                // frame and keeps 11.
                frameHitElapsed = frameHitElapsed - frameHitMillis;
            }
        }
    }

}
