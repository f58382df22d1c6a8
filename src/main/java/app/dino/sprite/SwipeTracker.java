package app.dino.sprite;

public final class SwipeTracker {

    /** 2 = right, 1 = left */
    public int swipeDirection;

    public int downX;

    public int downY;

    public int pointerId = 444444;

    public int tolerance;

    public int minSwipeDistance;

    public long downTime;

    public long lastTime;

    /**
     * Counts only when lastTime - downTime is under 125 and downY exceeds y by more than
     * minSwipeDistance. Horizontal travel beyond tolerance then sets the direction; an equal x
     * changes nothing.
     */
    public final void trackMove(int x, int y) {
        if (lastTime - downTime < 125L && y < downY && (downY - y) > minSwipeDistance) {
            boolean movedRight = x > downX;
            if (movedRight) {
                if ((x - downX) > tolerance) {
                    swipeDirection = 2;
                }
            } else if (!movedRight && x < downX && (downX - x) > tolerance) {
                swipeDirection = 1;
            }
        }
    }

    /**
     * downX, downY, tolerance and minSwipeDistance keep their values.
     */
    public final void reset() {
        pointerId = 444444;
        swipeDirection = 0;
        lastTime = 0L;
        downTime = 0L;
    }

}
