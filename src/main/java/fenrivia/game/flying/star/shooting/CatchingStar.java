/*
 * Runs the game as a libGDX application: create makes one SpriteBatch and a state stack and pushes
 * the menu, and each render clears the screen, advances the top state by the frame's delta and
 * draws it with that batch.
 */
package fenrivia.game.flying.star.shooting;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import fenrivia.game.flying.star.shooting.states.GameStateManager;
import fenrivia.game.flying.star.shooting.states.MenuState;

/**
 * The libGDX game: starts on the menu, then updates and renders the current state each frame.
 */
public class CatchingStar extends ApplicationAdapter {
    /**
     * Static, so code without a reference to the game can reach it; each construction overwrites
     * it.
     */
    public static AdsController adsController;
    private GameStateManager gsm;
    private SpriteBatch batch;

    public CatchingStar(AdsController adsController){
        CatchingStar.adsController = adsController;
    }

    @Override
    public void create () {
        batch = new SpriteBatch();
        gsm = new GameStateManager();
        Gdx.gl.glClearColor(0, 0, 0, 1);
        gsm.push(new MenuState(gsm));
    }

    @Override
    public void render () {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        gsm.update(Gdx.graphics.getDeltaTime());
        gsm.render(batch);
    }
}
