/*
 * Places a 25-frame explosion at a fixed position and plays it through AnimationExplosion at 0.7
 * seconds per loop. getFrameNumber exposes the current frame, so a caller can tell when the
 * sequence has reached its end or wrapped.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Explosion {
    private Texture explosion;
    private AnimationExplosion ExplosionAnimation;
    int frameNumber;
    private float x,y;
    private Rectangle bound;

    public Explosion(Texture explosion,float x,float y){
        this.x = x;
        this.y = y;
        this.explosion = explosion;
        // 25 frames make AnimationExplosion cut the texture into a 5 by 5 grid, and 0.7 s / 25
        // gives 0.028 s per frame.
        ExplosionAnimation = new AnimationExplosion(new TextureRegion(explosion),25,.7f);
    }
    public void update(float dt){
        ExplosionAnimation.update(dt);
    }
    public TextureRegion getExplosionAnimation(){
        return ExplosionAnimation.getFrame();
    }
    public float getX() {
        return x;
    }
    public float getY() {
        return y;
    }
    public int getFrameNumber() { return ExplosionAnimation.getFrameNumber(); }

}
