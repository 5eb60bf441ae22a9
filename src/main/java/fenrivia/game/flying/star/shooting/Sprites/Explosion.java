package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Explosion {
    private Texture bonus;
    private AnimationExplosion ExplosionAnimation;
    int frameNumber;
    private float x,y;
    private Rectangle bound;

    public Explosion(Texture bonus,float x,float y){
        this.x = x;
        this.y = y;
        this.bonus = bonus;
        // 25 frames in a 5x5 grid played over 0.7 s, which is 0.028 s per frame.
        ExplosionAnimation = new AnimationExplosion(new TextureRegion(bonus),25,.7f);
    }
    public void update(float dt){
        ExplosionAnimation.update(dt);
    }
    public TextureRegion getBonusAnimation(){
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
