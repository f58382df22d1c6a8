package app.dino.sprite;

/**
 * Static layout and visibility state shared by the sprite classes. resetFlags sets all eleven
 * flags true, and the animations set single flags back to true as they finish. computeLayout
 * derives positions from screen size; positions such as scoreX stay 0 until it runs.
 */
public final class GameConfig {

    public static int baseOffset;

    public static int unitWidth;

    public static int unitHeight;

    public static int cloudX;

    public static int cloudY;

    public static int groundY;

    public static int groundLineY;

    public static int birdX;

    public static int birdY;

    public static boolean cloudVisible = true;

    public static boolean groundVisible = true;

    public static boolean birdVisible = true;

    public static boolean scoreVisible = true;

    public static boolean hudVisible = true;

    public static boolean pauseVisible = true;

    public static boolean dinoVisible = true;

    public static boolean obstacleVisible = true;

    public static boolean buttonVisible = true;

    public static boolean eyeWalking = true;

    public static boolean skeletonWalking = true;

    public static int dinoX;

    public static int dinoY;

    public static int scoreX;

    public static int scoreY;

    public static int restartButtonX;

    public static int gameOverX;

    public static int gameOverY;

    public static int hudTop;

    public static int hudBottom;

    public static int cactusX;

    public static int cactusY;

    /**
     * Leaves positions untouched and changes only the eleven boolean flags.
     */
    public static final void resetFlags() {
        cloudVisible = true;
        groundVisible = true;
        birdVisible = true;
        scoreVisible = true;
        hudVisible = true;
        pauseVisible = true;
        dinoVisible = true;
        obstacleVisible = true;
        buttonVisible = true;
        eyeWalking = true;
        skeletonWalking = true;
    }

    /**
     * X values scale with width and use Math.round. Most Y values hang below groundBaseY, 53% of
     * height, by multiples of dinoVisual and are truncated by an int cast. Example with width 800,
     * height 480 and dinoVisual 100: groundBaseY is 254.4, dinoY 164, groundY 154, cactusY 114,
     * cloudY 144, birdY 137, dinoX 570 and cactusX 580.
     */
    public static final void computeLayout(int width, int height, int panelBaseY, int dinoVisual) {
        float scaleX = (float) width;
        float scaleY = (float) height;

        int screenShiftX = Math.round(0.7625f * scaleX);
        int screenShiftY = Math.round(0.03125f * scaleX);

        unitWidth = Math.round(0.01875f * scaleX);
        unitHeight = Math.round(scaleY * 0.03125f);
        int shiftY = Math.round(0.02084f * scaleY);
        int shiftX = Math.round(0.0025f * scaleX);

        int offsetX = Math.round(0.0125f * scaleX);

        screenShiftX = Math.round(0.7625f * width);
        screenShiftY = Math.round(0.02084f * scaleY);

        dinoX = Math.round(0.7125f * scaleX);

        double groundBaseY = (double) height * 0.53;

        dinoY = (int) ((double) groundBaseY - 0.9 * (double) dinoVisual);

        // Both use height, not width: 0.0416 × 480 = 19.968, rounded to 20.
        scoreX = Math.round(0.0416f * scaleY);
        scoreY = Math.round(0.0416f * scaleY);

        groundY = (int) ((double) groundBaseY - (double) dinoVisual);

        cactusX = Math.round(0.725f * scaleX);
        cactusY = (int) ((double) groundBaseY - 1.4 * (double) dinoVisual);

        cloudX = Math.round(0.75f * scaleX);
        cloudY = (int) ((double) groundBaseY - 1.1 * (double) dinoVisual);

        birdX = Math.round(0.775f * scaleX);
        birdY = (int) ((double) groundBaseY - 1.17 * (double) dinoVisual);

        // groundLineY always equals groundY after this call.
        groundLineY = groundY;

        gameOverX = Math.round(0.0416f * scaleY);

        restartButtonX = Math.round(0.7625f * scaleX);

        // Multiplying by 0 makes baseOffset 0 for any height.
        baseOffset = Math.round(0.0f * scaleY);

        // HUD rows scale with panelBaseY, not height; a panelBaseY of 400 gives hudTop 300 and
        // hudBottom 368.
        hudTop = (int) ((double) panelBaseY * 0.75);
        hudBottom = (int) ((double) panelBaseY * 0.92);

        gameOverY = (int) ((double) panelBaseY * 0.35);
    }
}
