/*
 * Scrolls the play background rightward by drawing one bitmap at two x positions one width apart
 * and shifting both together.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

import kotlin.math.MathKt;

public final class ScrollingBackground extends ScrollingImage {

    public ScrollingBackground(Resources res) {
        Bitmap e = BitmapFactory.decodeResource(res, R.drawable.bg_play_h);
        this.image = e;

    }

    public final void updateScroll(Canvas canvas, float deltaTime) {
        this.timer += deltaTime;
        // Requires scaleTo beforehand. With speed 200 and interval 5, one step moves round(0.2 ×
        // 5) = 1 pixel.
        if (this.timer >= this.interval) {
            int offset = MathKt.roundToInt(speed / 1000 * this.timer);
            this.scrollX += offset;
            this.scrollX2 += offset;
            this.timer = 0.0f;
            // Once the left copy reaches 0, it takes the right copy's place, and a new left copy
            // starts a width further left.
            if (this.scrollX2 >= 0) {
                this.scrollX = this.scrollX2;
                this.scrollX2 += -this.width;
            }
        }
        canvas.drawBitmap(this.getImage(), (float) this.scrollX, 0.0f, null);
        canvas.drawBitmap(this.getImage(), (float) this.scrollX2, 0.0f, null);
    }
}
