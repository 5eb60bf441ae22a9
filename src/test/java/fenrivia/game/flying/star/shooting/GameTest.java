package fenrivia.game.flying.star.shooting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.unity3d.ads.UnityAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fenrivia.game.flying.star.shooting.states.MenuState;
import fenrivia.game.flying.star.shooting.states.PlayState;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    @Test
    public void launchShowsMenuAndStartsAdsOnlyOnConnectedWifi() {
        Game game = new Game();
        assertTrue(game.state() instanceof MenuState);
        assertFalse(UnityAds.isReady());
        Game.wifi(true, true);
        new Game();
        assertTrue(UnityAds.isReady());
    }

    @Test
    public void menuStartOpensPlayAndExitFinishes() {
        Game game = new Game();
        game.tap(240, 430);
        assertTrue(game.state() instanceof PlayState);
        game = new Game();
        game.tap(240, 370);
        assertTrue(game.activity.isFinishing());
    }
}
