/*
 * Holds two separate SwipeTracker instances, both created with the object.
 */
package app.dino.sprite;

public final class TouchState {

    public SwipeTracker primaryTouch = new SwipeTracker();

    public SwipeTracker secondaryTouch = new SwipeTracker();

}
