/*
 * Holds a bitmap plus scroll state; scaleTo resizes the bitmap and derives the speed and step
 * interval that subclasses scroll with.
 */
package app.dino.sprite;

import android.graphics.Bitmap;

public class ScrollingImage {

    public int width;
    public int scrollX, scrollX2;
    public float scaledHeight;
    public float speed;
    public float timer;
    public float interval;

    public Bitmap image;

    // 将背景图缩放到指定宽高
    public final void scaleTo(float speedScale, float heightScale, int width, int height) {
        this.width = width;
        // Speed is pixels per 1000 time units, and interval is the time per pixel. Example: width
        // 800 and speedScale 0.25 give speed 200 and interval 5.
        this.speed = width * speedScale;
        this.scaledHeight = height * heightScale;
        this.interval = 1000.0f / this.speed;
        Bitmap e = Bitmap.createScaledBitmap(getImage(), width, height, true);
        this.image = e;
        // Set only while still 0, placing the second copy just left of the first.
        if (this.scrollX2 == 0) {
            this.scrollX2 = -this.getImage().getWidth();
        }
    }

    public final Bitmap getImage() {
        return this.image;
    }

}
