/*
 * Drifts a two-frame animated sprite downward at 100 pixels per second while moving sideways at a
 * random speed. The sideways direction reverses at the 480-pixel screen edges, and the collision
 * rectangle follows the position after each step.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

import java.util.Random;

public class Coin {
    private Texture coin;
    private Animation CoinAnimation;
    private static final int COIN_YSPEED =100;
    private int COIN_XSPEED =30;
    private Random rand = new Random();
    private float x,y;
    private Rectangle bound;

    public Coin(Texture Coin,float x,float y){
        this.x = x;
        this.y = y;
        this.coin = Coin;
        // Multiplication binds before subtraction, so this is 30 × n − 3 with n from 0 to 6,
        // giving −3, 27, 57 up to 177; only n = 0 starts the coin moving left.
        COIN_XSPEED = COIN_XSPEED * rand.nextInt(7) -3;
        CoinAnimation = new Animation(new TextureRegion(Coin),2,.5f);

        bound = new Rectangle(x,y,Coin.getWidth()/2,Coin.getHeight());
    }
    public void update(float dt){
        CoinAnimation.update(dt);
        x += COIN_XSPEED * dt;
        y -= COIN_YSPEED * dt;
        // The test mixes half and full texture widths, so the turn points are uneven: with a
        // 40-pixel texture, x at or below 20 or at or above 440 flips the sign.
        if(x - coin.getWidth()/2 <= 0 || x + coin.getWidth() >= 480){
            COIN_XSPEED = COIN_XSPEED * -1;
        }
        bound.setPosition(x,y);
    }
    public TextureRegion getCoinAnimation(){
        return CoinAnimation.getFrame();
    }

    public Rectangle getBound() {
        return bound;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
