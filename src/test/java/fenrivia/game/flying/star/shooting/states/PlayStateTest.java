/*
 * Tests PlayState's rules by setting up a situation through its private fields and calling update
 * directly; each test opens level 1 from the menu but does not press start. A shot is a bullet
 * placed on an enemy, followed by an update in which no time passes, so only the hit check acts.
 */
package fenrivia.game.flying.star.shooting.states;

import static fenrivia.game.flying.star.shooting.Game.get;
import static fenrivia.game.flying.star.shooting.Game.set;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Texture;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Random;

import fenrivia.game.flying.star.shooting.Game;
import fenrivia.game.flying.star.shooting.Sprites.Bullet;
import fenrivia.game.flying.star.shooting.Sprites.Coin;
import fenrivia.game.flying.star.shooting.Sprites.Enemy;

@RunWith(RobolectricTestRunner.class)
public class PlayStateTest {
    private Game game;
    private PlayState play;

    @Before
    public void openLevel() {
        game = new Game();
        game.tap(240, 430);
        play = (PlayState) game.state();
    }

    private List<Enemy> enemies() {
        return get(play, "enemies");
    }

    /** A bullet put on enemy i, then one update in which no time passes. */
    private void shoot(int i) {
        List<Bullet> bullets = get(play, "bullet");
        bullets.add(new Bullet(get(play, "bulletPNG"), enemies().get(i).getX(), enemies().get(i).getY()));
        play.update(0);
    }

    @Test
    public void belowSixtyFivePercentOfTheMaximumNextDoesNothing() {
        set(play, "startEnable", true);
        game.tap(240, 376);
        enemies().clear();
        ((List<?>) get(play, "coin")).clear();
        set(play, "score", 320);
        // 320 is too little for next: the level stays finished and stays at 1.
        game.tap(290, 373);
        assertTrue(get(play, "finishLevel"));
        assertEquals(1, (int) get(play, "gameLevel"));
    }

    @Test
    public void levelEndsOnlyWhenNoEnemyAndNoCoinIsLeft() {
        set(play, "clickStart", true);
        // The level does not finish while enemies remain.
        play.update(0);
        assertFalse(get(play, "finishLevel"));
        List<Coin> coins = get(play, "coin");
        coins.add(new Coin(get(play, "coinPNG"), 240, 700));
        enemies().clear();
        // A single remaining coin also keeps the level open.
        play.update(0);
        assertFalse(get(play, "finishLevel"));
        coins.clear();
        play.update(0);
        assertTrue(get(play, "finishLevel"));
    }

    @Test
    public void belowLevelThreeOneHitKillsAndFromThreeEachHitWearsTheStar() {
        shoot(0);
        // On level 1, one hit removes the enemy and scores 10.
        assertEquals(24, enemies().size());
        assertEquals(10, (int) get(play, "score"));
        set(play, "gameLevel", 3);
        play.resetGame();
        List<Texture> stars = get(play, "starenemies");
        Enemy top = enemies().get(24);
        // On level 3 the top enemy shows starenemies 3 down to 0 over four hits and is removed on
        // the fifth, with the score ending at 50.
        for (int resistance = 3; resistance >= 0; resistance--) {
            shoot(24);
            assertSame(stars.get(resistance), top.getEnemy());
        }
        shoot(24);
        assertFalse(enemies().contains(top));
        assertEquals(50, (int) get(play, "score"));
    }

    @Test
    public void fromLevelTwoTheLastEnemyOfARowDodges() {
        set(play, "gameLevel", 2);
        play.resetGame();
        set(play, "rand", new Random() {
            @Override
            public int nextInt(int bound) {
                return 1;
            }
        });
        List<Integer> rowLast = get(play, "enemiesRowLast");
        // Sets enemiesRowLast to 1 in each of the three rows, which is the case of a row's last
        // enemy.
        for (int row = 0; row < 3; row++) rowLast.set(row, 1);
        Enemy even = enemies().get(0), odd = enemies().get(5);
        shoot(0);
        // The enemy of an even row dodges 150 right, from 35 to 185, and the bullet stays.
        assertEquals(35 + 150, even.getX());
        List<Bullet> bullets = get(play, "bullet");
        assertEquals(1, bullets.size());
        bullets.clear();
        shoot(5);
        // Enemy 5, in an odd row, dodges 150 left, and nothing is scored.
        assertEquals(35 - 150, odd.getX());
        assertEquals(0, (int) get(play, "score"));
        bullets.clear();
        set(play, "gameLevel", 1);
        // Back on level 1, the same setup lets the hit through.
        shoot(10);
        assertEquals(10, (int) get(play, "score"));
    }
}
