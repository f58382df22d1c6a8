package app.dino.sprite;

public final class SwipeTracker {

    /** 2 = right, 1 = left */
    public int swipeDirection;

    public int anchorX;

    public int currentX;

    public int defaultPosition = 444444;

    public int tolerance;

    public int minSwipeDistance;

    public long downTime;

    public long lastTime;

    /**
     * Counts only when lastTime - downTime is under 125 and currentX exceeds y by more than
     * minSwipeDistance. Horizontal travel beyond tolerance then sets the direction; an equal x
     * changes nothing.
     */
    public final void trackMove(int x, int y) {
        if (lastTime - downTime < 125L && y < currentX && (currentX - y) > minSwipeDistance) {
            boolean movedRight = x > anchorX;
            if (movedRight) {
                if ((x - anchorX) > tolerance) {
                    swipeDirection = 2;
                }
            } else if (!movedRight && x < anchorX && (anchorX - x) > tolerance) {
                swipeDirection = 1;
            }
        }
    }

    /**
     * anchorX, currentX, tolerance and minSwipeDistance keep their values.
     */
    public final void reset() {
        defaultPosition = 444444;
        swipeDirection = 0;
        lastTime = 0L;
        downTime = 0L;
    }

}
