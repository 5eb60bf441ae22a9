/*
 * Launches the real AndroidLauncher under Robolectric with Device, which gives libGDX its surface,
 * and lets tests drive it: real-time frames, taps in world coordinates, a Wi-Fi switch, the state
 * on top of the game's stack, and reflective reads and writes of private fields. The top state is
 * found by reaching through the application listener's gsm field into its states stack, so both
 * names must match the game's code.
 */
package fenrivia.game.flying.star.shooting;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.badlogic.gdx.Gdx;
import com.unity3d.ads.UnityAds;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.lang.reflect.Field;
import java.util.Stack;

import device.Device;
import fenrivia.game.flying.star.shooting.states.PlayState;
import fenrivia.game.flying.star.shooting.states.State;

/** Test helper: AndroidLauncher built by Robolectric and played through the device stand-in. */
public class Game {
    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher activity;
    public final Device device;

    /**
     * UnityAds keeps its listener in a static field that outlives a launch, so it is cleared
     * first; isReady then reflects only this launch.
     */
    public Game() {
        set(UnityAds.class, "listener", null);
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        activity = controller.get();
        device = new Device(activity);
        device.frame();
    }

    public static void wifi(boolean enabled, boolean connected) {
        Context context = RuntimeEnvironment.getApplication();
        ((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(enabled);
        // Marks the Wi-Fi network info as available, with its state set to connected or
        // disconnected as asked.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setNetworkInfo(ConnectivityManager.TYPE_WIFI,
                ShadowNetworkInfo.newInstance(null, ConnectivityManager.TYPE_WIFI, 0, true, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    public State state() {
        Stack<State> states = get(get(Gdx.app.getApplicationListener(), "gsm"), "states");
        return states.peek();
    }

    /** After half a second of frames (the states read touches twice a second at most), a tap at world (x, y), y up. */
    public void tap(float x, float y) {
        device.play(550);
        // World y points up and screen y points down: world (240, 430) becomes screen (240, 370).
        device.tap(x, Device.HEIGHT - y);
        // Runs whatever the tap posted to the main looper before the test goes on.
        shadowOf(getMainLooper()).idle();
    }

    /** START in the menu, the countdown cut short, then the ready panel's start: the level runs. */
    public PlayState startLevel() {
        tap(240, 430);
        // Throws ClassCastException if START did not open a PlayState.
        PlayState play = (PlayState) state();
        set(play, "startEnable", true);
        tap(240, 376);
        return play;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(Object target, String name) {
        try {
            return (T) field(target, name).get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public static void set(Object target, String name, Object value) {
        try {
            field(target, name).set(target, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Field field(Object target, String name) throws NoSuchFieldException {
        // A Class target is searched from that class itself, for static fields; otherwise the
        // search starts at the object's runtime class and climbs each superclass, rethrowing once
        // the topmost class lacks the field too.
        for (Class<?> type = target instanceof Class ? (Class<?>) target : target.getClass(); ; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) throw e;
            }
        }
    }
}
