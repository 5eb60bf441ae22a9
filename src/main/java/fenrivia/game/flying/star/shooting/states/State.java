/*
 * Base of every screen that GameStateManager stacks: each keeps the shared manager, through which
 * it replaces itself, and its own orthographic camera, while subclasses supply input handling,
 * update, render and disposal.
 */
package fenrivia.game.flying.star.shooting.states;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class State {
    protected OrthographicCamera cam;
    protected GameStateManager gsm;

    protected State(GameStateManager gsm){
        this.gsm = gsm;
        cam = new OrthographicCamera();
    }
    protected abstract void handleInput();
    public abstract void update(float dt);
    public abstract void render(SpriteBatch sb);
    public abstract void dispose();
}
