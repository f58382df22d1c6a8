/*
 * Draws a non-negative integer as a row of digit bitmaps, left to right from a set origin.
 * drawValue resets the shared digitIndex cursor, then draws one digit directly or hands larger
 * values to drawNumber, which recurses on the leading digits first. Each drawDigit call fills the
 * cursor slot and advances it, so calls in a row continue the same line; setPosition must set x,
 * spacing and y before drawing.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

public final class DigitCounter {
    public Bitmap[] digits = new Bitmap[10];
    public Bitmap slash;
    public int digitWidth;
    public int x, y;
    public int spacing;
    /**
     * Cursor slot for the next glyph; slot n is drawn at x + n * (digitWidth + spacing). Callers
     * may also advance it to place other glyphs in the row.
     */
    public int digitIndex;

    public DigitCounter(Resources res) {
        // Every slot first gets the init drawable, and then all ten are replaced below.
        for (int i = 0; i < digits.length; i++) {
            digits[i] = BitmapFactory.decodeResource(res, R.drawable.init);
        }

        digits[0] = BitmapFactory.decodeResource(res, R.drawable.no_0);
        digits[1] = BitmapFactory.decodeResource(res, R.drawable.no_1);
        digits[2] = BitmapFactory.decodeResource(res, R.drawable.no_2);
        digits[3] = BitmapFactory.decodeResource(res, R.drawable.no_3);
        digits[4] = BitmapFactory.decodeResource(res, R.drawable.no_4);
        digits[5] = BitmapFactory.decodeResource(res, R.drawable.no_5);
        digits[6] = BitmapFactory.decodeResource(res, R.drawable.no_6);
        digits[7] = BitmapFactory.decodeResource(res, R.drawable.no_7);
        digits[8] = BitmapFactory.decodeResource(res, R.drawable.no_8);
        digits[9] = BitmapFactory.decodeResource(res, R.drawable.no_9);

        slash = BitmapFactory.decodeResource(res, R.drawable.slash);

        // All glyphs are stepped by the width of digit 0, so the layout treats every digit bitmap
        // as that width.
        digitWidth = digits[0].getWidth();
    }

    public void drawValue(Canvas canvas, int value) {
        digitIndex = 0;
        // Zero and negative values both draw a single 0.
        if (value <= 0) {
            drawDigit(canvas, 0);
        } else if (value < 10) {
            drawDigit(canvas, value);
        } else {
            drawNumber(canvas, value);
        }
    }

    public void setPosition(int newX, int newSpacing, int newY) {
        x = newX;
        spacing = newSpacing;
        y = newY;
    }

    public void drawDigit(Canvas canvas, int number) {
        Bitmap digit;
        switch (number) {
            case 0:
                digit = digits[0];
                break;
            case 1:
                digit = digits[1];
                break;
            case 2:
                digit = digits[2];
                break;
            case 3:
                digit = digits[3];
                break;
            case 4:
                digit = digits[4];
                break;
            case 5:
                digit = digits[5];
                break;
            case 6:
                digit = digits[6];
                break;
            case 7:
                digit = digits[7];
                break;
            case 8:
                digit = digits[8];
                break;
            case 9:
                digit = digits[9];
                break;
            default:
                // Values outside 0 to 9 draw nothing but still take up a slot.
                digitIndex++;
                return;
        }

        // With x 100, digitWidth 20 and spacing 4, slot 2 is drawn at 100 + 40 + 8 = 148.
        canvas.drawBitmap(digit, x + (digitWidth * digitIndex) + (spacing * digitIndex), y, null);
        digitIndex++;
    }

    public void drawNumber(Canvas canvas, int number) {
        if (number < 10) {
            drawDigit(canvas, number);
        } else {
            int lastDigit = number % 10;
            // Recursing before drawing lastDigit puts the most significant digit first: 305 draws
            // 3, then 0, then 5, in slots 0 to 2.
            drawNumber(canvas, number / 10);
            drawDigit(canvas, lastDigit);
        }
    }

}
