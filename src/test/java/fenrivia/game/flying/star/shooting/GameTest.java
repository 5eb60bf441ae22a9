/*
 * End-to-end tests of the whole game: each launches a fresh AndroidLauncher through Game, taps
 * world positions, lets real time pass in frames, and reads or sets the states' private fields to
 * reach or check a situation.
 */
package fenrivia.game.flying.star.shooting;

import static fenrivia.game.flying.star.shooting.Game.get;
import static fenrivia.game.flying.star.shooting.Game.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import fenrivia.game.flying.star.shooting.Sprites.SnowFlake;
import fenrivia.game.flying.star.shooting.Sprites.SpaceShip;
import fenrivia.game.flying.star.shooting.states.EndState;
import fenrivia.game.flying.star.shooting.states.GameStateManager;
import fenrivia.game.flying.star.shooting.states.MenuState;
import fenrivia.game.flying.star.shooting.states.PlayState;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void launchShowsMenuAndStartsAdsOnlyOnConnectedWifi() {
        Game game = new Game();
        assertTrue(game.state() instanceof MenuState);
        // Wi-Fi is off unless a test turns it on, so this launch leaves ads uninitialised.
        assertFalse(UnityAds.isReady());
        Game.wifi(true, true);
        new Game();
        assertTrue(UnityAds.isReady());
    }

    @Test
    public void menuStartOpensPlayAndExitFinishes() {
        Game game = new Game();
        MenuState menu = (MenuState) game.state();
        // The textures are kept before the menu is left; device.OpenGL hands out handles from 1,
        // and libGDX sets a disposed texture's handle to 0.
        Texture flake = ((List<SnowFlake>) get(menu, "snowflake")).get(0).getSnowFlakeAnimation().getTexture();
        game.tap(240, 430);
        assertTrue(game.state() instanceof PlayState);
        assertEquals(0, flake.getTextureObjectHandle());
        assertEquals(0, ((Texture) get(menu, "btn_start")).getTextureObjectHandle());
        game = new Game();
        // World (240, 370) is the menu's exit button.
        game.tap(240, 370);
        assertTrue(game.activity.isFinishing());
    }

    @Test
    public void levelCountsDownThenFiresHitsAndSteers() {
        Game game = new Game();
        game.tap(240, 430);
        PlayState play = (PlayState) game.state();
        // After 5.3 s the countdown is over, but the clock stays at 180 until the start is
        // pressed.
        game.device.play(5300);
        assertTrue(get(play, "startEnable"));
        assertEquals(180, (int) get(play, "play_time"));
        game.tap(240, 376);
        assertTrue(get(play, "clickStart"));
        game.device.play(1600);
        // A hit is worth 10, so at least one enemy was hit within 1.6 s.
        assertTrue((int) get(play, "score") >= 10);
        assertFalse(((List<?>) get(play, "coin")).isEmpty());
        assertTrue((int) get(play, "play_time") < 180);
        SpaceShip ship = get(play, "spaceShip");
        // A tap to the right of the ship steers it right.
        game.tap(440, 600);
        game.device.play(300);
        assertTrue(ship.getPosition().x > 215);
    }

    @Test
    public void resultPanelsRestartOrGoToTheNextLevel() {
        Game.wifi(true, true);
        Game game = new Game();
        PlayState play = game.startLevel();
        ((List<?>) get(play, "enemies")).clear();
        ((List<?>) get(play, "coin")).clear();
        // With no enemy or coin left the level ends, and the panel's button at (240, 371) restarts
        // it with 25 enemies, counting one ad request on connected Wi-Fi.
        game.tap(240, 371);
        assertEquals(25, ((List<?>) get(play, "enemies")).size());
        assertFalse(get(play, "finishLevel"));
        assertEquals(1, game.activity.adController.getNoRequest());

        set(play, "clickStart", true);
        set(play, "play_time", 0);
        // After a time-out, the same button restarts the clock at 180.
        game.tap(240, 371);
        assertFalse(get(play, "time_out"));
        assertEquals(180, (int) get(play, "play_time"));

        set(play, "clickStart", true);
        set(play, "score", 325);
        ((List<?>) get(play, "enemies")).clear();
        // A score of 325 is enough for next where 320 is not, and level 2 takes entry 2 of bg_list
        // as its background.
        game.tap(290, 373);
        assertEquals(2, (int) get(play, "gameLevel"));
        assertSame(((List<?>) get(play, "bg_list")).get(2), get(play, "bg"));
    }

    @Test
    public void backReturnsToTheMenu() throws InterruptedException {
        Game game = new Game();
        PlayState play = game.startLevel();
        Thread clock = get(play, "delay_thread");
        Texture panel = get(play, "panel_start");
        // (410, 770) is the back button at the top right.
        game.tap(410, 770);
        assertTrue(game.state() instanceof MenuState);
        // Once back is taken, the level's delay thread must end and its panel texture must be
        // disposed.
        clock.join(1000);
        assertFalse(clock.isAlive());
        assertEquals(0, panel.getTextureObjectHandle());
    }

    @Test
    public void endStateQuitsToTheMenuOnlyAfterItsDelay() {
        Game game = new Game();
        GameStateManager gsm = get(Gdx.app.getApplicationListener(), "gsm");
        gsm.set(new EndState(gsm));
        // A tap that comes with no wait first is ignored, because the end state takes touches only
        // after its delay.
        game.device.tap(240, 400);
        assertTrue(game.state() instanceof EndState);
        game.tap(240, 400);
        assertTrue(game.state() instanceof MenuState);
    }

    @Test
    public void bannerAdIsShownAndCountedOnlyWhenAllowed() {
        Game.wifi(true, true);
        Game game = new Game();
        AdController ads = game.activity.adController;
        // On connected Wi-Fi, each allowed banner counts one request and one click and stamps the
        // request time.
        game.activity.showBannerAd();
        assertEquals(1, ads.getNoRequest());
        assertEquals(1, ads.getNoClick());
        assertNotEquals(0, ads.getRequestPoint());
        ads.ressetRequestClick();
        // The counters are zeroed, but the request time is recent, so the delay refuses this
        // banner.
        game.activity.showBannerAd();
        assertEquals(0, ads.getNoRequest());
        ads.myPrefs.edit().putLong("RequestPoint", 0).apply();
        Game.wifi(true, false);
        // The delay is cleared, but the Wi-Fi is not connected.
        game.activity.showBannerAd();
        assertEquals(0, ads.getNoRequest());
    }
}
