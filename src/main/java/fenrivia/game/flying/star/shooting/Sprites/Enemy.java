/*
 * Holds an enemy texture at integer coordinates with a collision rectangle. It moves horizontally
 * depending on the level and a pattern value passed in by the caller. JumpUp and JumpBack shift it
 * 150 pixels at once, and its texture and speed can be replaced.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Rectangle;

public class Enemy {
    private Texture enemy;
    private Rectangle bound;
    private int ENEMY_SPEED = 100;
    /**
     * Compound assignment converts back to int, truncating toward zero: x 10 at speed 100 and dt
     * 0.016 becomes 11, not 11.6, and a step under one pixel, as with dt 0.009, leaves a positive
     * x unchanged.
     */
    private  int x,y;

    public Enemy(Texture enemy,int x,int y){
        this.x = x;
        this.y = y;
        this.enemy = enemy;
        bound = new Rectangle(x,y,enemy.getWidth(),enemy.getHeight());
    }
    public void update(float dt,int star_patthern,int levelID){

        // Level 2 always moves right, and levels above 2 pick the direction by pattern parity; at
        // level 1 or lower the enemy does not move, but its bound is still refreshed.
        if(levelID==2){
            x += ENEMY_SPEED * dt;
            if(x >= 480) {
                // Wraps to one texture width left of 0, so the sprite slides back in from the left
                // edge.
                x = -enemy.getWidth();
                }
        }
        else if(levelID>2) {
            if(star_patthern%2 == 0){
                x += ENEMY_SPEED * dt;
                if(x >= 480) {
                    x = -enemy.getWidth();
                }
            }
            else if (star_patthern%2 == 1){
                x += -ENEMY_SPEED * dt;
                if(x < 0) {
                    x = 480;
                }

            }
        }
        bound.setPosition(x,y);
    }

    public Texture getEnemy() {
        return enemy;
    }
    public void setEnemy(Texture enemy){this.enemy = enemy;}

    public Rectangle getBound() {
        return bound;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }
    public void JumpUp(){
        // Shifts by 150 pixels at once; the wrap rules and the bound only catch up on the next
        // update.
        x += 150;
    }
    public void JumpBack(){
        x -= 150;
    }
    public void setENEMY_SPEED(int speed){
        ENEMY_SPEED = speed;
    }
}
