/*
 * Drives Robolectric's Wi-Fi and connectivity services through Game.wifi to check that CheckWifi
 * follows whether the radio is enabled, and CheckWifiConnection only whether the Wi-Fi network is
 * connected.
 */
package fenrivia.game.flying.star.shooting;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckWifiTest {
    @Test
    public void wifiIsEnabledAndConnectedOnlyWhenItIs() {
        Context context = RuntimeEnvironment.getApplication();
        CheckWifi check = new CheckWifi();
        Game.wifi(false, false);
        assertFalse(check.CheckWifi(context));
        Game.wifi(true, false);
        assertTrue(check.CheckWifi(context));
        // With Wi-Fi enabled but disconnected, the two checks disagree.
        assertFalse(check.CheckWifiConnection(context));
        Game.wifi(true, true);
        assertTrue(check.CheckWifiConnection(context));
    }
}
