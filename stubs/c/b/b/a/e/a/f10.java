// Stand-in for the mobile ads SDK (no network, nothing drawn): the SDK's native-library loader;
// there is nothing to load.
package c.b.b.a.e.a;

import android.content.Context;

public final class f10 {
    public static f10 a;

    public void a(Context context, String library) {
    }
}
