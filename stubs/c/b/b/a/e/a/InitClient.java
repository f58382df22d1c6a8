// Stand-in for the mobile ads SDK (no network, nothing drawn): the SDK's initialisation service;
// b() runs the initialisation and tells its callback on the main thread.
package c.b.b.a.e.a;

import c.b.b.a.c.b_2;

public final class InitClient {
    private yp callback;

    public void c1(yp initCallback) {
        callback = initCallback;
    }

    public void n0(k10 adapterCreator) {
    }

    public void b() {
        wa0.a.post(callback::a);
    }

    public void i0(String appId, b_2<?> context) {
    }
}
