// Stand-in for the mobile ads SDK (no network, nothing drawn): the SDK's flags; initialisation is
// available.
package c.b.b.a.e.a;

import android.content.Context;

public final class jr {
    public static final br<Boolean> c3 = new br<>(true);

    public static void a(Context context) {
    }
}
