// Stand-in for the mobile ads SDK (no network, nothing drawn): hands one listener the manager's
// status on the main thread.
package c.b.b.a.e.a;

import c.b.b.a.a.v.c_2;

public final class wp implements Runnable {
    private final zp manager;
    private final c_2 listener;

    public wp(zp settingManager, c_2 initListener) {
        manager = settingManager;
        listener = initListener;
    }

    @Override
    public void run() {
        listener.a(manager.h);
    }
}
