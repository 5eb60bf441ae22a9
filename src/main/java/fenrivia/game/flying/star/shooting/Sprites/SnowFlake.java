/*
 * Animates a two-frame sprite that enters from the left or right edge at a random height and moves
 * diagonally at 70 pixels per second on each axis. Once it leaves the 480 by 800 area, it restarts
 * from a freshly chosen edge. resetSnowFlake picks the side and vertical direction, and update
 * moves the sprite and checks the bounds. The collision rectangle follows the position after each
 * step.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class SnowFlake {
    private Texture SnowFlake;
    private Animation SnowFlakeAnimation;
    private Rectangle bound;
    private int SNOWLAKE_XSPEED = 70;
    private int SNOWLAKE_YSPEED = 70;
    private Vector3 position = new Vector3(0,0,0);
    private Random rand = new Random();
    private int side;
    public SnowFlake(Texture SnowFlake){
        this.SnowFlake = SnowFlake;
        // resetSnowFlake reads the texture width for a right-side start, so it must stay after the
        // assignment on the line above.
        resetSnowFlake();
        SnowFlakeAnimation = new Animation(new TextureRegion(SnowFlake),2,.5f);
        bound = new Rectangle(position.x,position.y,SnowFlake.getWidth()/2,SnowFlake.getHeight());
    }
    public void update(float dt){
        SnowFlakeAnimation.update(dt);
        // Both axes move at 70 pixels per second, so the path is always at 45 degrees; the signs
        // set by resetSnowFlake choose which diagonal.
        position.add((SNOWLAKE_XSPEED * dt),(dt * SNOWLAKE_YSPEED),0);

        // Leaving any side triggers a reset: half the texture width past the left edge, at or past
        // x 480, at or above y 800, or fully below y 0.
        if (position.x + SnowFlake.getWidth()/2 <= 0 || position.x >= 480 || position.y >= 800 || position.y + SnowFlake.getHeight() <= 0){
            resetSnowFlake();
        }
        bound.setPosition(position.x,position.y);
    }
    public TextureRegion getSnowFlakeAnimation(){
        return SnowFlakeAnimation.getFrame();
    }


    public void resetSnowFlake(){

        // The vertical sign flips with a one-in-two chance relative to its last value, so the
        // vertical direction is still random on each reset.
        if (rand.nextInt(2)==0){
            SNOWLAKE_YSPEED =  - SNOWLAKE_YSPEED;
        }
        side = rand.nextInt(2);
        if (side == 0){
            if (SNOWLAKE_XSPEED < 0) SNOWLAKE_XSPEED = SNOWLAKE_XSPEED * -1;
            // The start height is 250 to 650 inclusive, since nextInt(401) gives 0 to 400.
            position.set(0,rand.nextInt(401) + 250,0);
        }
        else if (side ==1) {
            if (SNOWLAKE_XSPEED > 0) SNOWLAKE_XSPEED = SNOWLAKE_XSPEED * -1;
            // Starts at 480 minus the full texture width, so 416 for a 64-pixel strip, which keeps
            // it inside the x >= 480 exit test as it moves left.
            position.set(480 - SnowFlake.getWidth(),rand.nextInt(401) + 250,0);
        }
    }
    public Rectangle getBound() {
        return bound;
    }

    public Vector3 getPosition() {
        return position;
    }
}
