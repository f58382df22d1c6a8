/*
 * Holds one bitmap decoded from a resource id and draws it unscaled, with its top-left corner at
 * the public x and y that callers set directly.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

public final class ImageSprite {
    public Bitmap bitmap;
    public int x, y;

    public ImageSprite(Resources res, int resourceId) {
        bitmap = BitmapFactory.decodeResource(res, resourceId);

    }

    public void draw(Canvas canvas) {
        canvas.drawBitmap(bitmap, x, y, null);
    }

}
