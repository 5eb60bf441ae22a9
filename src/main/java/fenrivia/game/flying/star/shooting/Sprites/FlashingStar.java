/*
 * Shows a three-frame animated sprite at a fixed position given at construction, cycling its
 * frames every half second. The collision rectangle is sized to one frame and placed once, and
 * update only advances the animation.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

import java.util.Random;

public class FlashingStar {
    private float x,y;
    private Texture FlashingStar;
    private Animation FlashingStarAnimation;
    private Rectangle bound;
    private int SNOWLAKE_XSPEED = 70;
    private int SNOWLAKE_YSPEED = 70;
    private Vector3 position = new Vector3(0,0,0);
    private Random rand = new Random();
    private int temp;
    public FlashingStar(Texture FlashingStar,int x,int y){
        this.FlashingStar = FlashingStar;
        position.set(x,y,0);
        FlashingStarAnimation = new Animation(new TextureRegion(FlashingStar),3,.5f);
        // The width is a third of the texture, one frame of the strip; update does not reposition
        // this rectangle, and changes made through getPosition do not move it either.
        bound = new Rectangle(position.x,position.y,FlashingStar.getWidth()/3,FlashingStar.getHeight());
    }
    public void update(float dt){
        FlashingStarAnimation.update(dt);
    }
    public TextureRegion getFlashingStarAnimation(){
        return FlashingStarAnimation.getFrame();
    }


    public void resetFlashingStar(){
    }
    public Rectangle getBound() {
        return bound;
    }

    /**
     * Returns the live vector, not a copy, so a caller's changes alter this object's position but
     * not its bound.
     */
    public Vector3 getPosition() {
        return position;
    }
}
