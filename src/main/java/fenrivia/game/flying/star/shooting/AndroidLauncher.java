/*
 * Starts the libGDX game on Android and acts as its ad host. onCreate builds the game with this
 * activity as its AdsController and creates an AdController. It initializes Unity Ads only when
 * Wi-Fi is enabled and connected and the daily limits allow an ad. When the game calls
 * showBannerAd, the request moves to the UI thread, and an ad is shown if the same checks pass and
 * Unity Ads reports ready. The listener feeds ad starts and finishes back into AdController's
 * counters, which then limit later ads.
 */
package fenrivia.game.flying.star.shooting;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class AndroidLauncher extends AndroidApplication implements AdsController{
    CheckWifi checkwifi = new CheckWifi();
    /**
     * Set in onCreate after the game is initialized; the listener and showAds both read it.
     */
    AdController adController;


    private Handler mHandler = new Handler();
    /**
     * Posted from onCreate with a 10000 ms delay, so AdmobInitial runs on the main thread ten
     * seconds after launch.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
        AdmobInitial();
        }
    };

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Passing this activity gives the game a handle through which it can call showBannerAd.
		initialize(new CatchingStar(this),config);
        adController = new AdController(this);
        // Both Wi-Fi checks and the daily limit must pass at launch; otherwise Unity Ads is not
        // initialized in onCreate.
        if ( checkwifi.CheckWifi(this) && checkwifi.CheckWifiConnection(this) && adController.IsadAvailable()){
            IUnityAdsListener unityAdsListener = new UnityAdsListener();
            // The test-mode flag comes from a boolean resource, so switching between test and live
            // ads is a resource change.
            UnityAds.initialize(this, getResources().getString(R.string.unityGameID), unityAdsListener,getResources().getBoolean(R.bool.testMode) );
        }
        mHandler.postDelayed(runnable, 10000);
	}

	private void showAds(){
        Log.e("Click" , " Show Ads");
        // Repeats the network and limit checks at show time, because they may differ from launch,
        // and also requires the placement to be ready.
        if ( checkwifi.CheckWifi(this) && checkwifi.CheckWifiConnection(this) && UnityAds.isReady() && adController.IsadAvailable()) {
            Log.e("Ads is ready" , " Show Ads");
            UnityAds.show(AndroidLauncher.this, getResources().getString(R.string.placementId));
        }
	}
    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("onResume", "onResume");
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    protected void onDestroy() {
        super.onDestroy(); // Always call the superclass method first
        Log.e("onDestroy", "onDestroy");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e("onStart", "onStart");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("onRestart", "onRestart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.e("onStop", "onStop");
    }
    @Override
    public void showBannerAd() {
        // showAds hands the activity to UnityAds.show, so the call is posted to the UI thread; the
        // game may call this method from its render thread.
        runOnUiThread(new Runnable() {
            public void run() {
                showAds();
            }
        });
    }
    @Override
    public void hideBannerAd() {

    }


    private class UnityAdsListener implements IUnityAdsListener {

        @Override
        public void onUnityAdsReady(String placementId) {
            Log.e("onUnityAdsReady", " onUnityAdsReady");
        }

        @Override
        public void onUnityAdsStart(String placementId) {
            Log.e("onUnityAdsStart", " onUnityAdsStart");
            // Each ad start counts as a request and stamps the time, which restarts the Ad_delay
            // wait in IsadAvailable.
            adController.plusNoRequest();
            adController.setRequestPoint();
        }

        @Override
        public void onUnityAdsFinish(String placementId, UnityAds.FinishState result) {
            Log.e("onUnityAdsFinish", " onUnityAdsFinish");
            // Every finish, whatever its result (completed, skipped or error), increments the
            // click count, so ten finished ads in a day block further ads.
            adController.plusNoClick();
        }

        @Override
        public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
            // This callback only logs and changes no counter.
            Log.e("onUnityAdsError", " onUnityAdsError");
            Log.e("onUnityAdsError: ", message);
        }
    }
    public void AdmobInitial(){
    }
    public void AdRequest(){
    }

}
