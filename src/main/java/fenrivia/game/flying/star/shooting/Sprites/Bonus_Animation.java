/*
 * Holds a fixed position and a four-frame strip animation that cycles about once per second.
 * update only advances the animation, and getFrameNumber lets a caller see where in the loop it
 * is, including when it wraps to 0.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Bonus_Animation {
    private Texture bonus;
    private Animation BonusAnimation;
    int frameNumber;

    private float x,y;
    private Rectangle bound;

    public Bonus_Animation(Texture bonus,float x,float y){
        this.x = x;
        this.y = y;
        this.bonus = bonus;
        // The whole texture is the strip: its width is divided into 4 frames, each shown for 0.25
        // s.
        BonusAnimation = new Animation(new TextureRegion(bonus),4,1f);


    }
    public void update(float dt){
        BonusAnimation.update(dt);
    }

    public TextureRegion getBonusAnimation(){
        return BonusAnimation.getFrame();
    }


    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
    public int getFrameNumber() { return BonusAnimation.getFrameNumber(); }
}
