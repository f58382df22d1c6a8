// Stand-in for the mobile ads SDK (no network, nothing drawn): an interstitial ad. Loading answers
// on the main thread with an ad; showing it reports shown, then dismissed.
package c.b.b.a.a.x;

import android.app.Activity;
import android.content.Context;

import c.b.b.a.a.e;
import c.b.b.a.a.k;
import c.b.b.a.e.a.wa0;

public class a_2 {
    private k callback;

    public static void a(Context context, String adUnitId, e request, b_2 loadCallback) {
        wa0.a.post(() -> loadCallback.b(new a_2()));
    }

    public void b(k fullScreenCallback) {
        callback = fullScreenCallback;
    }

    public void d(Activity activity) {
        if (callback != null) {
            callback.c();
            callback.a();
        }
    }
}
