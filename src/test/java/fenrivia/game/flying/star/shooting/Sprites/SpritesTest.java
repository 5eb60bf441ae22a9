/*
 * Unit tests of the sprites, each run after a fresh Game so that Gdx and the OpenGL proxy are in
 * place for loading textures; they check enemy movement, the ship's approach to a target, coin and
 * snowflake edges, and frame stepping in the two animations.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import static fenrivia.game.flying.star.shooting.Game.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import fenrivia.game.flying.star.shooting.Game;

@RunWith(RobolectricTestRunner.class)
public class SpritesTest {
    @Before
    public void startGame() {
        new Game();
    }

    @Test
    public void enemiesStayOnLevelOneAndMoveByLevelAndRowAfterwards() {
        Enemy enemy = new Enemy(new Texture("star.png"), 100, 340);
        // With 1 as the last argument, the enemy stays at 100.
        enemy.update(1, 0, 1);
        assertEquals(100, enemy.getX());
        // A middle 1 with a last 2 moves it 100 right; with a last 3 it moves 100 back left.
        enemy.update(1, 1, 2);
        assertEquals(200, enemy.getX());
        enemy.update(1, 1, 3);
        assertEquals(100, enemy.getX());
        // (4, 0, 3) moves it 150 left, from 100 to -50, past the left edge.
        enemy.update(4, 0, 3);
        assertEquals(-50, enemy.getX());
        // From past the left edge, the next update puts it at 480, and its bound follows.
        enemy.update(1, 1, 3);
        assertEquals(480, enemy.getX());
        assertEquals(480, enemy.getBound().x, 0);
    }

    @Test
    public void shipMovesToItsTargetAndStops() {
        SpaceShip ship = new SpaceShip(215, 50);
        ship.MovingTarget(400);
        // 40 steps of 0.125 make 5 time units, and the exact expected x shows that the ship stops
        // instead of overshooting.
        for (int i = 0; i < 40; i++) ship.update(0.125f);
        assertEquals(352.5f, ship.getPosition().x, 0);
        ship.MovingTarget(0);
        for (int i = 0; i < 40; i++) ship.update(0.125f);
        assertEquals(2.5f, ship.getPosition().x, 0);
    }

    @Test
    public void coinsTurnAtTheSideEdgesWhileFalling() {
        Texture texture = new Texture("coin_double.png");
        Coin right = new Coin(texture, 430, 400), left = new Coin(texture, 40, 400);
        set(right, "COIN_XSPEED", 30);
        set(left, "COIN_XSPEED", -30);
        // Each coin steps outward, turns at its edge and steps back, 430 to 460 to 430 and 40 to
        // 10 to 40, while y drops from 400 to 200.
        for (int i = 0; i < 2; i++) {
            right.update(1);
            left.update(1);
        }
        assertEquals(430, right.getX(), 0);
        assertEquals(40, left.getX(), 0);
        assertEquals(200, right.getY(), 0);
    }

    @Test
    public void snowFlakesPastAnEdgeComeBackAtASideMovingInward() {
        SnowFlake flake = new SnowFlake(new Texture("snow_flake_1.png"));
        for (int i = 0; i < 10; i++) {
            flake.getPosition().set(600, 900, 0);
            // With no time passing, a flake outside the screen comes back at x 0 or 440, with y
            // between 250 and 650.
            flake.update(0);
            float x = flake.getPosition().x, y = flake.getPosition().y;
            assertTrue(x == 0 || x == 440);
            assertTrue(y >= 250 && y <= 650);
            flake.update(0.1f);
            // After 0.1 it has moved 7 inward: to 7 from 0, or to 433 from 440.
            assertEquals(x == 0 ? 7 : 433, flake.getPosition().x, 0.01);
        }
    }

    @Test
    public void animationsStepOneFrameAnUpdateAndWrap() {
        Animation strip = new Animation(new TextureRegion(new Texture("bonus_animation.png")), 4, 1f);
        // Four frames over 1 give 0.25 per frame, so 0.2 stays on frame 0 and 0.3 reaches frame 1,
        // which starts at x 40.
        strip.update(0.2f);
        assertEquals(0, strip.getFrameNumber());
        strip.update(0.1f);
        assertEquals(40, strip.getFrame().getRegionX());
        // Each update advances at most one frame however long it is: 1, 2, 3, then back to 0.
        for (int i = 0; i < 3; i++) strip.update(5f);
        assertEquals(0, strip.getFrameNumber());
        AnimationExplosion explosion = new AnimationExplosion(new TextureRegion(new Texture("explosion.png")), 25, .7f);
        for (int i = 0; i < 6; i++) explosion.update(1f);
        // After six updates the explosion's frame lies at (50, 50) of its sheet, and 25 updates
        // wrap its 25 frames back to 0.
        assertEquals(50, explosion.getFrame().getRegionX());
        assertEquals(50, explosion.getFrame().getRegionY());
        for (int i = 0; i < 19; i++) explosion.update(1f);
        assertEquals(0, explosion.getFrameNumber());
    }
}
