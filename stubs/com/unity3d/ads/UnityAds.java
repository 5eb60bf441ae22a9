// Stand-in for the Unity Ads SDK (an ad service, not rebuilt here): it is ready once initialised, and show
// plays an ad's start and finish on the listener given to initialize. No ad is fetched or drawn.
package com.unity3d.ads;

import android.app.Activity;

public final class UnityAds {
    public enum FinishState { COMPLETED }

    public enum UnityAdsError {}

    private static IUnityAdsListener listener;

    private UnityAds() {
    }

    public static void initialize(Activity activity, String gameId, IUnityAdsListener unityAdsListener, boolean testMode) {
        listener = unityAdsListener;
    }

    public static boolean isReady() {
        return listener != null;
    }

    public static void show(Activity activity, String placementId) {
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
