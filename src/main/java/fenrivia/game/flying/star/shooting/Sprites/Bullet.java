/*
 * Moves a two-frame animated sprite straight up at a fixed speed, keeping a collision rectangle in
 * step with its position.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;

public class Bullet {
    private Texture bullet;
    private Animation BulletAnimation;
    private static final int BULLET_SPEED =450;
    private float x,y;
    private Rectangle bound;

    public Bullet(Texture bullet,float x,float y){
        this.x = x;
        this.y = y;
        this.bullet = bullet;
        BulletAnimation = new Animation(new TextureRegion(bullet),2,.1f);
        // The bound is half the texture wide, the size of one frame of the two-frame strip, so
        // collisions use a single frame's size.
        bound = new Rectangle(x,y,bullet.getWidth()/2,bullet.getHeight());
    }
    public void Update(float dt){
        BulletAnimation.update(dt);
        // 450 pixels per second upward; at 60 fps a dt of about 0.0167 moves it 7.5 pixels.
        y += BULLET_SPEED * dt;
        // The bound moves after the position update, so collision tests see this frame's position.
        bound.setPosition(x,y);
    }
    public TextureRegion getBulletAnimation(){
        return BulletAnimation.getFrame();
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
