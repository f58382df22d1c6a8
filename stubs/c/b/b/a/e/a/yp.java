// Stand-in for the mobile ads SDK (no network, nothing drawn): the initialisation callback: marks
// the SDK initialised and hands each waiting listener the status once.
package c.b.b.a.e.a;

import c.b.b.a.a.v.c_2;

public final class yp {
    private final zp manager;

    public yp(zp settingManager) {
        manager = settingManager;
    }

    public void a() {
        synchronized (manager.c_3) {
            manager.e = false;
            manager.f = true;
            manager.h = new xp(manager);
            for (c_2 listener : manager.b_4) {
                listener.a(manager.h);
            }
            manager.b_4.clear();
        }
    }
}
