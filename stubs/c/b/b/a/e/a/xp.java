// Stand-in for the mobile ads SDK (no network, nothing drawn): the initialisation status.
package c.b.b.a.e.a;

import c.b.b.a.a.v.b_2;

public final class xp implements b_2 {
    public xp(zp settingManager) {
    }
}
