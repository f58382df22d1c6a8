package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lannorel.angrydinosaur.R;

public final class VolcanoImage {
    public Bitmap mImage;

    /**
     * Decoded once at construction; this class never rescales the image.
     */
    public VolcanoImage(Resources res) {
        Bitmap e = BitmapFactory.decodeResource(res, R.drawable.vulcano);
        this.mImage = e;
    }
}
