/*
 * Draws the top status row: life, bullet and score icons, each followed by a digit counter. The
 * score counter shows the current score, a slash and the best score. layout stores the values and
 * sizes every offset as a fraction of the screen, so it must run before draw and again whenever
 * the values or the screen size change.
 */
package app.dino.sprite;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.lannorel.angrydinosaur.R;

import kotlin.math.MathKt;

public final class Hud {
    public int spacingX;
    public int spacingY;
    public int padding;

    public int baseY;
    public int iconGap;
    public int rowY;

    public int lifeIconWidth;
    public int bulletIconWidth;
    public int scoreIconWidth;

    public int lifeCount;
    public int bulletCount;
    public int scoreValue;
    public int bestScore;

    public ImageSprite lifeIcon;
    public ImageSprite bulletIcon;
    public ImageSprite scoreIcon;

    public DigitCounter lifeCounter;
    public DigitCounter bulletCounter;
    public DigitCounter scoreCounter;

    public Hud(Resources res) {
        lifeIcon = new ImageSprite(res, R.drawable.life);
        bulletIcon = new ImageSprite(res, R.drawable.bullet);
        scoreIcon = new ImageSprite(res, R.drawable.score);

        lifeIconWidth = lifeIcon.bitmap.getWidth();
        bulletIconWidth = bulletIcon.bitmap.getWidth();
        scoreIconWidth = scoreIcon.bitmap.getWidth();

        lifeCounter = new DigitCounter(res);
        bulletCounter = new DigitCounter(res);
        scoreCounter = new DigitCounter(res);
    }

    public void draw(Canvas canvas) {
        lifeIcon.draw(canvas);
        lifeCounter.drawValue(canvas, lifeCount);

        bulletIcon.draw(canvas);
        bulletCounter.drawValue(canvas, bulletCount);

        scoreIcon.draw(canvas);

        // 점수, 슬래시, 최고 점수를 이어서 그린다
        scoreCounter.digitIndex = 0;
        // This mirrors drawValue, but the cursor stays where the score ends, so the slash and best
        // score follow on the same line.
        if (scoreValue <= 0) {
            scoreCounter.drawDigit(canvas, 0);
        } else if (scoreValue < 10) {
            scoreCounter.drawDigit(canvas, scoreValue);
        } else {
            scoreCounter.drawNumber(canvas, scoreValue);
        }

        // The slash takes the next slot: score 42 fills slots 0 and 1, the slash goes in slot 2,
        // and best score 105 then takes slots 3 to 5.
        canvas.drawBitmap(scoreCounter.slash, scoreCounter.x + (scoreCounter.digitWidth * scoreCounter.digitIndex) + (scoreCounter.spacing * scoreCounter.digitIndex), scoreCounter.y, null);
        scoreCounter.digitIndex++;

        if (bestScore <= 0) {
            scoreCounter.drawDigit(canvas, 0);
        } else if (bestScore < 10) {
            scoreCounter.drawDigit(canvas, bestScore);
        } else {
            scoreCounter.drawNumber(canvas, bestScore);
        }
    }

    public void layout(int width, int height, int newLifeCount, int newBulletCount, int newScoreValue, int newBestScore) {
        lifeCount = newLifeCount;
        bulletCount = newBulletCount;
        scoreValue = newScoreValue;
        bestScore = newBestScore;

        // For a 1080 by 1920 screen this gives spacingY 48, spacingX 27, iconGap 162, rowY 64 and
        // padding 11.
        spacingY = MathKt.roundToInt(height * 0.025F);
        spacingX = MathKt.roundToInt(0.025F * width);
        iconGap = MathKt.roundToInt(0.15F * width);
        rowY = MathKt.roundToInt(height * 0.0333F);
        padding = MathKt.roundToInt(0.01F * width);
        // Multiplying by 0 makes baseY 0, and it is passed as each counter's spacing, so the
        // digits are drawn edge to edge.
        baseY = MathKt.roundToInt(width * 0.0F);

        lifeIcon.x = spacingX;
        lifeIcon.y = spacingY;
        // Each counter starts one padding past its icon's right edge, for example 27 + icon width
        // + 11 for life.
        lifeCounter.setPosition(spacingX + lifeIconWidth + padding, baseY, rowY);

        bulletIcon.x = spacingX + iconGap;
        bulletIcon.y = spacingY;
        bulletCounter.setPosition(spacingX + iconGap + bulletIconWidth + padding, baseY, rowY);

        // The score group sits two icon gaps from the left edge, which is 324 at width 1080.
        scoreIcon.x = iconGap + iconGap;
        scoreIcon.y = spacingY;
        scoreCounter.setPosition(iconGap + iconGap + scoreIconWidth + padding, baseY, rowY);
    }


}
