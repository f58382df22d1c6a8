// Stand-in for the mobile ads SDK (no network, nothing drawn): its logging helper.
package b.d.a;

import android.util.Log;

public final class a_2 {
    public static void p3(String message) {
        Log.w("Ads", message);
    }

    public static void L3(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
