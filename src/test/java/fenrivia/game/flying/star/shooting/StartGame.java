package fenrivia.game.flying.star.shooting;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import device.Device;

/**
 * The start, left out of the plain test run: AndroidLauncher runs under Robolectric as Android would, with
 * the device stand-in, for -Dseconds (20 by default), gets the taps of -Dtaps="x,y@ms ..." (screen pixels,
 * y from the top, ms after the start), then is paused, stopped and destroyed. -Dwifi=on first enables and
 * connects the phone's Wi-Fi.
 */
@RunWith(RobolectricTestRunner.class)
public class StartGame {
    @Test
    public void play() {
        if ("on".equals(System.getProperty("wifi"))) Game.wifi(true, true);
        ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        Device device = new Device(controller.get());
        long start = System.currentTimeMillis();
        for (String tap : System.getProperty("taps", "").trim().split("\\s+")) {
            if (tap.isEmpty() || controller.get().isFinishing()) continue;
            String[] at = tap.split("[,@]");
            device.play(start + Long.parseLong(at[2]) - System.currentTimeMillis());
            device.tap(Float.parseFloat(at[0]), Float.parseFloat(at[1]));
            shadowOf(getMainLooper()).idle();
        }
        if (!controller.get().isFinishing()) device.play(start + Long.getLong("seconds", 20) * 1000 - System.currentTimeMillis());
        device.drawingWhile(() -> controller.pause().stop().destroy());
    }
}
