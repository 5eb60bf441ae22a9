/*
 * Reports Wi-Fi state for the ad checks. CheckWifi answers whether the Wi-Fi radio is switched on,
 * and CheckWifiConnection whether the Wi-Fi network is actually connected. Each call looks up the
 * system services afresh and stores them in the fields, so the two methods can be called in either
 * order.
 */
package fenrivia.game.flying.star.shooting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public class CheckWifi {
    ConnectivityManager connManager;
    NetworkInfo network;
    WifiManager wifi;
    public boolean CheckWifi(Context context){
        wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Enabled is not the same as connected; a radio that is on but not joined to a network
        // still returns true here.
        if(wifi.isWifiEnabled())
            return true;
        else
            return false;
    };
    public boolean CheckWifiConnection(Context context){
        wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        network = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only the Wi-Fi network is examined, so a device online through mobile data returns
        // false.
        if(network.isConnected())
            return true;
        else
            return false;
    };
}
