/*
 * Main menu: scrolls two copies of a background downward in a loop, animates three SnowFlakes and
 * four FlashingStars at random spots, and puts start and exit buttons on a Stage that receives
 * input. Releasing over start disposes every texture and the stage, then switches the
 * GameStateManager to a new PlayState; releasing over exit ends the app. The constructor must fill
 * FlashingStarSample before arrangeFlashingStar runs, since that picks textures by random index.
 * update moves the background and sprites; render draws them with the shared batch and the stage
 * on top.
 */
package fenrivia.game.flying.star.shooting.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import fenrivia.game.flying.star.shooting.Sprites.FlashingStar;
import fenrivia.game.flying.star.shooting.Sprites.SnowFlake;

public class MenuState extends State {
    //THIS IS THE PLAY BUTTON
    Texture playBtn = new Texture("playbtn.png");
    Texture bg = new Texture("background_lv1.png");
    Texture btn_start = new Texture("button_start.png"), btn_start_down = new Texture("button_start_down.png");
    Texture btn_exit = new Texture("button_exit.png"), btn_exit_down = new Texture("button_exit_down.png");
    private ImageButton button;
    private ImageButton button_quit;
    private Viewport viewport;
    private Stage stage;
    private Vector3 TouchPosition = new Vector3();
    private Rectangle PlayButton;
    private List<SnowFlake> snowflake;
    private List<Rectangle> rectangle_flashing_star;
    private List<Texture> FlashingStarSample;
    private List<FlashingStar> FlashingStar;
    private Random rand;
    /**
     * Pixels per second; negative, so the background slides down the screen.
     */
    private static final int BACKGROUND_SPEED = -50;
    private Vector2 bg_Pos1;
    private Vector2 bg_Pos2;
    /**
     * Time in milliseconds of the last sampled touch; starting at 0 lets the first touch through
     * at once.
     */
    private double movingTime = 0;

    public MenuState(GameStateManager gsm) {
        super(gsm);
        bg_Pos1 = new Vector2(0,0);
        // The second copy starts one texture height above the first so the two tile vertically.
        bg_Pos2 = new Vector2(0,bg.getHeight());
        rand = new Random();
        snowflake = new ArrayList<SnowFlake>();
        rectangle_flashing_star = new ArrayList<Rectangle>();
        FlashingStarSample = new ArrayList<Texture>();
        FlashingStar = new ArrayList<FlashingStar>();
        AddButton();
        // The textures are passed to each SnowFlake and freed in dispose through its animation's
        // texture.
        snowflake.add(new SnowFlake(new Texture("snow_flake_1.png")));
        snowflake.add(new SnowFlake(new Texture("snow_flake_2.png")));
        snowflake.add(new SnowFlake(new Texture("snow_flake_3.png")));

        // Nine textures in all; arrangeFlashingStar draws indexes with nextInt(9), so all nine
        // must be added before it is called.
        FlashingStarSample.add(new Texture("star_flashing_1.png"));
        FlashingStarSample.add(new Texture("star_flashing_1_angle.png"));
        FlashingStarSample.add(new Texture("star_flashing_1_angle_1.png"));

        FlashingStarSample.add(new Texture("star_flashing_2.png"));
        FlashingStarSample.add(new Texture("star_flashing_2_angle.png"));

        FlashingStarSample.add(new Texture("star_flashing_3.png"));
        FlashingStarSample.add(new Texture("star_flashing_3_angle.png"));

        FlashingStarSample.add(new Texture("star_flashing_4.png"));
        FlashingStarSample.add(new Texture("star_flashing_4_angle.png"));

        arrangeFlashingStar();
        cam.setToOrtho(false,480,800);
        PlayButton = new Rectangle( 240 - playBtn.getWidth()/2 ,400 - playBtn.getHeight()/2 , playBtn.getWidth(), playBtn.getHeight());
    }
    /**
     * Places one star in each of four areas: i = 0 gets x 40..190 and y 250..450, i = 1 x 290..440
     * with the same y, i = 2 and 3 repeat those x ranges with y 500..700. Clearing first means a
     * repeat call replaces the stars instead of adding more.
     */
    private void arrangeFlashingStar() {
        FlashingStar.clear();
        int NumberStarArrangement = 4;
        int chooseRand = 0;
        for(int i = 0; i < NumberStarArrangement; i++){
            // Any value 0..8, so every sample texture can be chosen.
            chooseRand = rand.nextInt(9);
            if(i == 0){
                FlashingStar.add(new FlashingStar(FlashingStarSample.get(chooseRand),(rand.nextInt(151) + 40),rand.nextInt(201) + 250));
            }else if(i == 1){
                FlashingStar.add(new FlashingStar(FlashingStarSample.get(chooseRand),(rand.nextInt(151) + 290),rand.nextInt(201) + 250));
            }else if(i == 2){
                FlashingStar.add(new FlashingStar(FlashingStarSample.get(chooseRand),(rand.nextInt(151) + 40),rand.nextInt(201) + 500));
            }else if(i == 3){
                FlashingStar.add(new FlashingStar(FlashingStarSample.get(chooseRand),(rand.nextInt(151) + 290),rand.nextInt(201) + 500));
            }
        }
    }
    private void AddButton() {
        viewport = new FillViewport(480,800);
        viewport.setScreenBounds(0,0,480,800);
        stage = new Stage(viewport);
        // From here on, touches go to this stage's buttons rather than to any earlier processor.
        Gdx.input.setInputProcessor(stage);
        button = new ImageButton(new TextureRegionDrawable(new TextureRegion(btn_start)));
        button.getStyle().imageDown = new TextureRegionDrawable(new TextureRegion(btn_start_down));
        button.setSize(playBtn.getWidth(),playBtn.getHeight());
        //(240:400) is the center of screen
        button.setPosition(240 - playBtn.getWidth()/2 ,400 - playBtn.getHeight()/2 + playBtn.getHeight()/2);
        button.addListener(new ClickListener(){
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("Touch Up on Play Bottom");
                // A release dragged off the button cancels the press.
                if (isOver(event.getListenerActor(), x, y)) {
                    // Frees the menu's textures and stage before PlayState takes over.
                    dispose();
                    gsm.set(new PlayState(gsm));
                }
                super.touchUp(event, x, y, pointer, button);
            }
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                System.out.println("Touch Down on Play Bottom");
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        stage.addActor(button);
        button_quit = new ImageButton(new TextureRegionDrawable(new TextureRegion(btn_exit)));
        button_quit.getStyle().imageDown = new TextureRegionDrawable(new TextureRegion(btn_exit_down));
        button_quit.setSize(playBtn.getWidth(),playBtn.getHeight());
        // y = 400 - h, so for h = 80 the exit button spans 320..400, directly below the start
        // button (400..480) with no gap.
        button_quit.setPosition(240 - playBtn.getWidth()/2 ,400 - playBtn.getHeight()/2 - playBtn.getHeight()/2);
        button_quit.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The app exits on a release over the button, not on press.
                if (isOver(event.getListenerActor(), x, y)) Gdx.app.exit();
                super.touchUp(event, x, y, pointer, button);
            }
        });
        stage.addActor(button_quit);
    }

    @Override
    protected void handleInput() {
        if(Gdx.input.isTouched()) {
            // Samples a touch at most once every 500 ms, however long the finger stays down.
            if((System.currentTimeMillis() - movingTime)>= 500) {
                movingTime = System.currentTimeMillis();
                TouchPosition.set(Gdx.input.getX(), Gdx.input.getY(), 0);
                // Turns screen pixels (y down) into the camera's 480x800 world (y up).
                cam.unproject(TouchPosition);
                System.out.println("X = " + TouchPosition.x + " Y = " + TouchPosition.y);
                if (PlayButton.contains(TouchPosition.x, TouchPosition.y)) {
                }
            }
        }
    }

    @Override
    public void update(float delta) {
        handleInput();
        bg_update(delta);
        for (int i=0; i< snowflake.size(); i++){
            snowflake.get(i).update(delta);
        }
        for (int i=0; i< FlashingStar.size(); i++){
            FlashingStar.get(i).update(delta);
        }
    }
    /**
     * Both copies move down by 50 * delta each frame; once one is fully below the screen (y below
     * -height) it jumps up by two heights, above the other. With height 800, a copy at y = -801
     * moves to 799.
     */
    private void bg_update(float delta) {
        bg_Pos1.add(0, BACKGROUND_SPEED * delta);
        bg_Pos2.add(0, BACKGROUND_SPEED * delta);
        if (bg_Pos1.y < -bg.getHeight()) {
            bg_Pos1.add(0, bg.getHeight() * 2);
        }
        if (bg_Pos2.y < -bg.getHeight()) {
            bg_Pos2.add(0, bg.getHeight() * 2);
        }
    }
    @Override
    public void render(SpriteBatch batch) {
        batch.setProjectionMatrix(cam.combined);
        batch.begin();
        //Draw Background
        batch.draw(bg,0,bg_Pos1.y,480,800);
        batch.draw(bg,0,bg_Pos2.y,480,800);
        for (int i=0; i< snowflake.size(); i++){
            batch.draw(snowflake.get(i).getSnowFlakeAnimation(), snowflake.get(i).getPosition().x ,snowflake.get(i).getPosition().y);
        }
        for (int i=0; i< FlashingStar.size(); i++){
            batch.draw(FlashingStar.get(i).getFlashingStarAnimation(), FlashingStar.get(i).getPosition().x ,FlashingStar.get(i).getPosition().y);
        }
        batch.end();
        // The stage runs after batch.end() and draws the buttons over the background and sprites.
        stage.act();
        stage.draw();
    }

    @Override
    public void dispose() {
        bg.dispose();
        playBtn.dispose();
        btn_start.dispose();
        btn_start_down.dispose();
        btn_exit.dispose();
        btn_exit_down.dispose();
        stage.dispose();
        // Their textures are freed and the lists emptied, so nothing from them is updated or drawn
        // after this.
        for (int i = 0; i < snowflake.size(); i++) snowflake.get(i).getSnowFlakeAnimation().getTexture().dispose();
        // The sample textures are shared by the FlashingStars, so freeing them here covers the
        // stars' textures too.
        for (int i = 0; i < FlashingStarSample.size(); i++) FlashingStarSample.get(i).dispose();
        snowflake.clear();
        rectangle_flashing_star.clear();
        FlashingStarSample.clear();
        FlashingStar.clear();
        System.out.println("Menu State Disposed");
    }
}
