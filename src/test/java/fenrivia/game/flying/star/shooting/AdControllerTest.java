/*
 * Tests AdController against the "prefID" preferences of the Robolectric application, which the
 * tests edit directly: the daily counters reset only when the stored day of the year differs from
 * today, and an ad is available only under ten requests and ten clicks and once the configured
 * delay since the last request has passed.
 */
package fenrivia.game.flying.star.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = context.getSharedPreferences("prefID", Context.MODE_PRIVATE);
    /**
     * Pattern "D" gives the day of the year, 1 to 366.
     */
    private final int today = Integer.parseInt(new SimpleDateFormat("D").format(new Date()));

    @Test
    public void countersResetOnlyWhenTheDayOfTheYearChanges() {
        new AdController(context);
        assertEquals(today, prefs.getInt("currentDay", 0));
        prefs.edit().putInt("NoRequest", 4).putInt("NoClick", 3).apply();
        assertEquals(4, new AdController(context).getNoRequest());
        // today % 365 + 1 never equals today: 40 gives 41, 365 gives 1 and 366 gives 2.
        prefs.edit().putInt("currentDay", today % 365 + 1).apply();
        AdController ads = new AdController(context);
        assertEquals(0, ads.getNoRequest());
        assertEquals(0, ads.getNoClick());
        assertEquals(today, prefs.getInt("currentDay", 0));
    }

    @Test
    public void adIsAvailableUnderTenRequestsAndTenClicksAndAfterTheDelay() {
        AdController ads = new AdController(context);
        assertTrue(ads.IsadAvailable());
        // These edits come after construction and are still seen, so availability reads the
        // preferences on each call.
        prefs.edit().putInt("NoRequest", 10).apply();
        assertFalse(ads.IsadAvailable());
        prefs.edit().putInt("NoRequest", 9).putInt("NoClick", 10).apply();
        assertFalse(ads.IsadAvailable());
        prefs.edit().putInt("NoClick", 9).apply();
        assertTrue(ads.IsadAvailable());
        long delay = context.getResources().getInteger(R.integer.Ad_delay);
        // The delay is compared in milliseconds: a request 5 s inside the delay blocks the ad, and
        // one 5 s past it allows it.
        prefs.edit().putLong("RequestPoint", System.currentTimeMillis() - delay + 5000).apply();
        assertFalse(ads.IsadAvailable());
        prefs.edit().putLong("RequestPoint", System.currentTimeMillis() - delay - 5000).apply();
        assertTrue(ads.IsadAvailable());
    }
}
