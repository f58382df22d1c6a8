// Stand-in for the mobile ads SDK (no network, nothing drawn): the interstitial load callback: a()
// failed, b() loaded with the ad.
package c.b.b.a.a.x;

import c.b.b.a.a.l;

public abstract class b_2 {
    public void a(l error) {
    }

    public void b(Object interstitialAd) {
    }
}
