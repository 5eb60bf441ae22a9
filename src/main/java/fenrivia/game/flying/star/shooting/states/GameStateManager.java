package fenrivia.game.flying.star.shooting.states;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.Stack;

/**
 * A stack of states; the top one is updated and rendered. The states free their own textures
 * before they replace themselves with set.
 */
public class GameStateManager {
    private Stack<State> states = new Stack<State>();

    public void push(State state){
        states.push(state);
    }
    public void set(State state){
        states.pop();
        states.push(state);
    }
    public void update(float dt){
        states.peek().update(dt);
    }
    public void render(SpriteBatch sb){
        states.peek().render(sb);
    }
}
