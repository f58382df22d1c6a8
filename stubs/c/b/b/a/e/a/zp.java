// Stand-in for the mobile ads SDK (no network, nothing drawn): the settings manager that
// initialises the SDK once and tells the waiting listeners.
package c.b.b.a.e.a;

import android.content.Context;

import c.b.b.a.a.v.b_2;
import c.b.b.a.a.v.c_2;

import java.util.ArrayList;
import java.util.List;

public final class zp {
    private static zp instance;
    public final Object c_3 = new Object();
    public final List<c_2> b_4 = new ArrayList<>();
    public final Object g = new Object();
    public boolean e;
    public boolean f;
    public InitClient d;
    public b_2 h;

    public static synchronized zp a() {
        if (instance == null) {
            instance = new zp();
        }
        return instance;
    }

    public b_2 c() {
        return h;
    }

    public void d(Context context) {
        if (d == null) {
            d = new InitClient();
        }
    }

    public String b() {
        return "0";
    }
}
