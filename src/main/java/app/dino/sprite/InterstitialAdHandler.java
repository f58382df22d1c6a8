/*
 * Callback that keeps PlayActivity's interstitialAd and adRequested fields current.
 */
package app.dino.sprite;

import com.lannorel.angrydinosaur.PlayActivity;

public final class InterstitialAdHandler extends c.b.b.a.a.k {

    public final PlayActivity activity;

    public InterstitialAdHandler(PlayActivity activityInstance) {
        activity = activityInstance;
    }

    /**
     * Clears the stored ad, then passes the activity, its adUnitId, a fresh request and a new
     * InterstitialLoadCallback to c.b.b.a.a.x.a_2.a. That callback is what writes interstitialAd.
     */
    @Override
    public void a() {
        activity.interstitialAd = null;

        // Request the next interstitial right away
        PlayActivity playActivity = activity;
        c.b.b.a.a.e.a_2 requestBuilder = new c.b.b.a.a.e.a_2();
        c.b.b.a.a.e adRequest = new c.b.b.a.a.e(requestBuilder);
        String adId = playActivity.adUnitId;
        InterstitialLoadCallback callback = new InterstitialLoadCallback(playActivity);
        c.b.b.a.a.x.a_2.a(playActivity, adId, adRequest, callback);
    }

    @Override
    public void b(c.b.b.a.a.a_2 error) {
        activity.interstitialAd = null;
    }

    /**
     * Only sets the flag; nothing here clears it.
     */
    @Override
    public void c() {
        activity.adRequested = true;
    }

}
