/*
 * Moves a ship sprite sideways toward a target x at a fixed speed each frame, advances its
 * Animation and keeps its collision rectangle on its position. MovingTarget sets the target and
 * turns movement on, update steps toward it, and setCenterPosition puts the ship at a fixed start
 * spot with movement off.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;

public class SpaceShip {
    private static final int GRAVITY = -15;
    private static final int MOVEMENT_SPEED = 100;
    private Vector3 position;
    private Vector3 velocity;
    private Texture SpaceShip;
    private Rectangle bound;
    private Animation ShipAnimation;
    private boolean MovingEnable = false;
    private int TargetX = 0;
    public SpaceShip(int posX, int posY){
        position = new Vector3(posX, posY,0);
        SpaceShip = new Texture("space_ship_new.png");
        ShipAnimation = new Animation(new TextureRegion(SpaceShip),2, 0.2f);
        // The rectangle is half the texture wide, the same half-width that update and
        // setCenterPosition use as the ship's width.
        bound = new Rectangle(posX, posY, SpaceShip.getWidth() / 2, SpaceShip.getHeight());
    }
    public void update(float delta){
        ShipAnimation.update(delta);
        if(MovingEnable){
            // Moves right while the right edge (x + width/2) is more than 5 short of the target
            // and x stays inside 480 - width/2 - 10; with a half-width of 50, x = 200 and target
            // 300, 250 < 295 so it steps right by delta * 100.
            if(position.x + SpaceShip.getWidth()/2 < TargetX - 5 && position.x <= (480 - SpaceShip.getWidth()/2 - 10)){
                position.add((delta * MOVEMENT_SPEED), 0, 0);
            } else if(position.x > TargetX + 5) {
                position.add((-delta * MOVEMENT_SPEED), 0, 0);
            }else if (position.x < 6 || position.x + SpaceShip.getWidth()/2 >= 474) {
                MovingEnable = false;
            }
        }
        bound.setPosition(position.x,position.y);
    }
    public TextureRegion getTexture(){
        return ShipAnimation.getFrame();
    }

    public Rectangle getBound() {
        return bound;
    }

    public Vector3 getPosition() {
        return position;
    }
    public void MovingTarget(int targetX){
        this.TargetX = targetX;
        MovingEnable = true;
    }
    public void setCenterPosition(){
        // With the ship width/2 wide, x = 240 - width/4 centres it on x = 240 of the 480-wide
        // view; the target is set to the same x so nothing moves afterwards.
        position.set((240-SpaceShip.getWidth()/4),50,0);
        TargetX = (240-SpaceShip.getWidth()/4);
        MovingEnable = false;
    }
}
