/*
 * Provides one shared instance whose callback a(b_2) ignores every event passed to it.
 */
package app.dino.sprite;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

public final class PlayEventListener implements c_2 {

    public static final PlayEventListener instance = new PlayEventListener();

    @Override
    public final void a(b_2 event) {
    }
}
