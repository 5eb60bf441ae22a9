/*
 * Shows an end screen: a background and one quit button centred at (240,400) in a 480x800 camera.
 * The constructor builds a Stage holding the button, makes it the input processor, then starts a
 * thread that sets delay after 200 ms. A release over the button counts only once delay is true;
 * it disposes this state's textures and stage and replaces the state with a new MenuState through
 * the GameStateManager. render draws the background with the shared batch, then lets the stage act
 * and draw.
 */
package fenrivia.game.flying.star.shooting.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

public class EndState extends State {
    private Vector3 TouchPosition = new Vector3();
    private ImageButton quitButton;
    private Viewport viewport;
    private Stage stage;
    /**
     * Written by delay_thread on its own thread and read by the touchUp listener; until it turns
     * true, releases on the quit button are ignored.
     */
    private boolean delay = false;
    //Texture
    Texture bg = new Texture("background_lv1.png");
    Texture btn_quit = new Texture("button_quit.png");
    Texture btn_quit_down = new Texture("button_quit_down.png");
    private Rectangle EndButton;
    Thread delay_thread;

    public EndState(GameStateManager gsm) {
        super(gsm);
        cam.setToOrtho(false,480,800);
        // Centred on (240,400): for a 200-wide texture the rectangle spans x 140..340.
        EndButton = new Rectangle( 240 - btn_quit.getWidth()/2 ,400 - btn_quit.getHeight()/2 , btn_quit.getWidth(), btn_quit.getHeight());
        AddButton();
        delay = false;
        // The thread only sleeps and then sets the flag; it touches no graphics objects.
        delay_thread = new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    // If the sleep is interrupted the trace is printed and the flag is still set
                    // straight away.
                    this.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                delay = true;
            }
        };
        delay_thread.start();
    }

    private void AddButton() {
        viewport = new FillViewport(480,800);
        // Fixes the stage's screen area to 480x800 pixels from the bottom-left corner.
        viewport.setScreenBounds(0,0,480,800);
        stage = new Stage(viewport);
        // Replaces whatever input processor the previous state set, so touches now reach this
        // stage's button.
        Gdx.input.setInputProcessor(stage);
        quitButton = new ImageButton(new TextureRegionDrawable(new TextureRegion(btn_quit)));
        // Shown while the button is held down.
        quitButton.getStyle().imageDown = new TextureRegionDrawable(new TextureRegion(btn_quit_down));
        quitButton.setSize(btn_quit.getWidth(),btn_quit.getHeight());
        // Same spot as EndButton, so both describe the same centred area.
        quitButton.setPosition(240 - btn_quit.getWidth()/2 ,400 - btn_quit.getHeight()/2);
        quitButton.addListener(new ClickListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("Touch Up on Play Bottom");
                // A release dragged off the button cancels the press.
                if(delay && isOver(event.getListenerActor(), x, y)){
                    // Frees the textures and stage before the menu state replaces this one.
                    dispose();
                    gsm.set(new MenuState(gsm));
                }
                super.touchUp(event, x, y, pointer, button);
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("Touch Down on Play Bottom");
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        stage.addActor(quitButton);
    }

    @Override
    protected void handleInput() {
        if(Gdx.input.isTouched()) {
            TouchPosition.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            cam.unproject(TouchPosition);
            if (EndButton.contains(TouchPosition.x, TouchPosition.y)) {
            }
        }
    }

    @Override
    public void update(float delta) {
        handleInput();
        cam.position.x = 0;
        cam.position.y = 0;
    }

    @Override
    public void render(SpriteBatch batch) {
        batch.setProjectionMatrix(cam.combined);
        batch.begin();
        batch.draw(bg,0,0, 480, 800);
        batch.end();

        // Runs after batch.end(), so the button is drawn on top of the background with the stage's
        // own batch.
        stage.act();
        stage.draw();
    }

    @Override
    public void dispose() {
        bg.dispose();
        btn_quit.dispose();
        btn_quit_down.dispose();
        // Also drops the stage's actors, so the quit button gets no further events.
        stage.dispose();
        System.out.println("End State Disposed");
    }
}
