/*
 * Stores the result on PlayActivity.interstitialAd: the received object on b, null on a.
 */
package app.dino.sprite;

import com.lannorel.angrydinosaur.PlayActivity;

public final class InterstitialLoadCallback extends c.b.b.a.a.x.b_2 {

    public final PlayActivity activity;

    public InterstitialLoadCallback(PlayActivity activityInstance) {
        activity = activityInstance;
    }

    @Override
    public void a(c.b.b.a.a.l adError) {
        activity.interstitialAd = null;
    }

    @Override
    public void b(Object interstitialAd) {
        // The cast throws ClassCastException if anything other than a c.b.b.a.a.x.a_2 arrives.
        c.b.b.a.a.x.a_2 ad = (c.b.b.a.a.x.a_2) interstitialAd;
        activity.interstitialAd = ad;
    }

}
