/*
 * Runs one level of a star-shooting game on a 480x800 libGDX camera. The constructor loads the
 * art, builds a 5x5 grid of enemies and starts two background threads: one counts down before the
 * start button is enabled, and one ticks every 500 ms to fire a bullet and run the play clock.
 * Each frame, update reads touches, scrolls the background and moves the bullets; it then resolves
 * bullet hits into effects, coins and score and collects the coins the ship touches. render draws
 * all of this plus the start, finish, fail or time-out panel. The flags startEnable, clickStart,
 * finishLevel and time_out are shared with the threads and select the phase; resetGame rebuilds a
 * level, and dispose ends the firing thread and frees the textures.
 */
package fenrivia.game.flying.star.shooting.states;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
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
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.FillViewport;
import com.badlogic.gdx.utils.viewport.Viewport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import fenrivia.game.flying.star.shooting.CatchingStar;
import fenrivia.game.flying.star.shooting.Sprites.Bonus_Animation;
import fenrivia.game.flying.star.shooting.Sprites.Bullet;
import fenrivia.game.flying.star.shooting.Sprites.Coin;
import fenrivia.game.flying.star.shooting.Sprites.Enemy;
import fenrivia.game.flying.star.shooting.Sprites.Explosion;
import fenrivia.game.flying.star.shooting.Sprites.FlashingStar;
import fenrivia.game.flying.star.shooting.Sprites.SnowFlake;
import fenrivia.game.flying.star.shooting.Sprites.SpaceShip;

public class PlayState extends State{

    /**
     * Wall-clock millis of the last touch that was accepted; handleInput ignores any touch within
     * 500 ms of it.
     */
    private double movingTime = 0;

    /**
     * Static, so all PlayState instances share one layout; render sets its text again before each
     * use and reads its width and height to centre the text.
     */
    private static GlyphLayout glyphLayout = new GlyphLayout();

    /**
     * This list is appended to from delay_thread while update and render walk it on the render
     * thread, so each access is synchronized.
     */
    private List<Bullet> bullet = Collections.synchronizedList(new ArrayList<Bullet>());
    /**
     * Short-lived effects: update drops a bonus once its animation reaches frame 3 and an
     * explosion once it reaches frame 24.
     */
    private List<Bonus_Animation> bonus = new ArrayList<Bonus_Animation>();
    private List<Explosion> explosion = new ArrayList<Explosion>();
    /**
     * Coins dropped by hits. Each is removed when it touches the ship or falls to y <= 0, and the
     * level cannot finish while any remain.
     */
    private List<Coin> coin = new ArrayList<Coin>();
    private List<SnowFlake> snowflake = new ArrayList<SnowFlake>();
    private List<Rectangle> rectangle_flashing_star = new ArrayList<>();
    /**
     * arrangeFlashingStar picks from this list with rand.nextInt(9), so it must hold at least nine
     * textures.
     */
    private List<Texture> FlashingStarSample = new ArrayList<>();
    private List<FlashingStar> FlashingStar = new ArrayList<FlashingStar>();

    private boolean delay = false;
    /**
     * Chosen with gameLevel % 6 when the player advances, so only indices 0 to 5 are picked: level
     * 2 takes index 2 (background_lv2), and level 6 wraps to index 0 (background_lv6).
     */
    private ArrayList<Texture> bg_list = new ArrayList<Texture>();

    /**
     * Pixels per second; bg_update adds dt * -50, so the backdrop slides down 50 px each second.
     */
    private static final int BACKGROUND_SPEED=-50;
    private static final int TUBE_SPACING=125;
    private static final int TUBE_COUNT=4;
    private static final int GROUND_Y_OFFSET=-50;
    /**
     * Reused for every accepted touch and unprojected in place from screen pixels into camera
     * space.
     */
    private Vector3 TouchPosition = new Vector3();
    private List<Texture> enemy = new ArrayList<Texture>();
    private List<Enemy> enemies = new ArrayList<Enemy>();


    Thread delay_thread;

    /**
     * enemiesArrangeX, enemiesArrangeY, enemiesResistance and enemiesRow stay index-aligned with
     * enemies, and the hit code removes entry j from all of them together. enemiesSPEED matches
     * enemies only while CreateEnemies copies the speeds across.
     */
    private ArrayList<Integer> enemiesArrangeX = new ArrayList<Integer>();
    private ArrayList<Integer> enemiesArrangeY = new ArrayList<Integer>();
    private ArrayList<Integer> enemiesResistance = new ArrayList<Integer>();
    private ArrayList<Integer> enemiesRow = new ArrayList<Integer>();
    /**
     * Indexed by row number, not by enemy: it holds how many enemies are still alive in each row,
     * which the dodge rule uses.
     */
    private ArrayList<Integer> enemiesRowLast = new ArrayList<Integer>();
    private ArrayList<Integer> enemiesSPEED = new ArrayList<Integer>();
    /**
     * Indexed by row when the grid is built and by remaining resistance after a hit, so it needs
     * five textures for the values 0 to 4.
     */
    private List<Texture> starenemies = new ArrayList<Texture>();

    int n = 5; //quantity of Column
    int nY = 5; //quantity of Row
    /**
     * With these values a column sits at x = 35 + 90*col (35, 125, ... 395), and row r sits at y =
     * 700 - 90*(4 - r), so row 0 is at 340 and row 4 is at 700.
     */
    int margin = 35;
    int middle = 0;
    int Xspacing = 90;
    int Yspacing = 90;

    private boolean startEnable = false;
    /**
     * Counts 4 down to 0 at one step per second: the panel shows 4, 3, 2 and 1, then "Ready !!!"
     * for a fifth second.
     */
    private int start_second = 4;
    private String start_str_second = "";
    /**
     * Counted in 500 ms ticks, so 180 means 90 seconds; render shows play_time / 2 as whole
     * seconds.
     */
    private static int CONFIG_PLAY_TIME = 180;
    private int play_time = CONFIG_PLAY_TIME;
    private boolean time_out = false;
    /**
     * All button rectangles are in camera coordinates and are set in the constructor to line up
     * with the panels drawn centred at (240, 400).
     */
    private Rectangle rectangle_start_ready = new Rectangle();
    private boolean clickStart = false;

    private Rectangle rectangle_finish_restart = new Rectangle();
    private Rectangle rectangle_finish_next = new Rectangle();
    private Rectangle rectangle_fail_restart = new Rectangle();
    private Rectangle rectangle_time_out_restart = new Rectangle();
    private boolean clickRestart = false, clickNext = false;

    private Thread start_delay;

    private boolean finishLevel = false;
    private int gameLevel = 1, score_total = 0;
    private int score = 0, coin_collected = 0;

    /**
     * Pass mark as an integer percentage: score * 100 / score_total must reach 65 to show the
     * finish panel and accept the next button; otherwise the fail panel shows.
     */
    private int percent_pass = 65;
    private int jump;

    private Random rand = new Random();

    Texture bg = new Texture("background_lv1.png");
    /**
     * bg_Pos2 starts one texture height above bg_Pos1, so the two copies tile vertically as they
     * scroll.
     */
    private Vector2 bg_Pos1 = new Vector2(0, 0);
    private Vector2 bg_Pos2 = new Vector2(0, bg.getHeight());

    private Texture ship;
    private SpaceShip spaceShip;

    private Texture bulletPNG;
    private Texture bonusPNG;
    private Texture explosionPNG;
    private Texture coinPNG;

    BitmapFont font;
    BitmapFont font_finish;

    private Viewport viewport, viewport_start;
    private Stage stage, stage_start;
    private ImageButton button_back, button_start;

    private Texture buttonBack, buttonBackDown, buttonStart, panel_start, panel_start_ready, panel_finish, panel_fail, panel_time_out, game_over;

    /**
     * Places four stars, one per cell of a 2x2 grid: x is drawn from 40..190 or 290..440 and y
     * from 250..450 or 500..700. Each star takes a random texture from the first nine samples.
     */
    private void arrangeFlashingStar(){
        FlashingStar.clear();
        for (int i = 0; i < 4; i++) {
            int x = rand.nextInt(9);
            if(i==0) FlashingStar.add(new FlashingStar(FlashingStarSample.get(x), rand.nextInt(151)+40, rand.nextInt(201)+250));
            else if(i==1) FlashingStar.add(new FlashingStar(FlashingStarSample.get(x), rand.nextInt(151)+290, rand.nextInt(201)+250));
            else if(i==2) FlashingStar.add(new FlashingStar(FlashingStarSample.get(x), rand.nextInt(151)+40, rand.nextInt(201)+500));
            else if(i==3) FlashingStar.add(new FlashingStar(FlashingStarSample.get(x), rand.nextInt(151)+290, rand.nextInt(201)+500));
        }
    }

    private void startDelay() {
        start_delay = new Thread() {
            public void run() {
                super.run();
                // Runs five one-second passes (start_second 4 down to 0). An interrupt is caught
                // and printed, which ends only the current sleep; the loop carries on until
                // start_second drops below 0.
                while (start_second >= 0) {
                    start_str_second = String.valueOf(start_second);
                    if (start_second == 0) start_str_second = "Ready !!!";
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    start_second--;
                }
                // Only now can the ready button be pressed and the ship be steered.
                startEnable = true;
            }
        };
        start_delay.start();
    }

    private void AddButtonBack(){
        // Builds a fixed 480x800 viewport and makes the stage the input processor, so the back
        // button gets its touches through scene2d while handleInput polls Gdx.input directly.
        viewport = new FillViewport(480, 800);
        viewport.setScreenBounds(0,0, 480, 800);

        stage = new Stage(viewport);

        Gdx.input.setInputProcessor(stage);

        this.button_back =  new ImageButton(new TextureRegionDrawable(new TextureRegion(buttonBack)));

        this.button_back.getStyle().imageDown = new TextureRegionDrawable(new TextureRegion(buttonBackDown));
        this.button_back.setSize(this.button_back.getWidth(), this.button_back.getHeight());
        // Top-right corner: 25 px in from the right edge and 10 px down from the top.
        this.button_back.setPosition(480 - this.button_back.getWidth() - 25, 800 - this.button_back.getHeight() - 10);

        this.button_back.addListener(new ClickListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);

                // A release dragged off the button cancels the press; the level frees its
                // textures, stage and thread before the menu takes over.
                if (isOver(event.getListenerActor(), x, y)) {
                    dispose();
                    gsm.set(new MenuState(gsm));
                }
                super.touchUp(event, x, y, pointer, button);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return super.touchDown(event, x, y, pointer, button);
            }
        });
        stage.addActor(this.button_back);
    }

    private void CreateBullets () {

        delay = false;//Start to delay to trigger bullets
        delay_thread = new Thread(){
            public void run(){
                super.run();
                // One 500 ms tick drives both automatic firing and the play clock. The loop ends
                // when dispose interrupts it.
                while (true){
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if(clickStart && !finishLevel && !time_out) {
                        // Centres the bullet on the ship horizontally (ship x + half its region
                        // width - a quarter of the bullet texture width) and spawns it at the
                        // ship's top edge.
                        bullet.add(new Bullet(bulletPNG, spaceShip.getPosition().x + spaceShip.getTexture().getRegionWidth()/2 - bulletPNG.getWidth()/4, spaceShip.getPosition().y + spaceShip.getTexture().getRegionHeight()));
                        delay = true;
                    }
                    // The clock keeps running after a time-out, down to 0, but never below it.
                    if(clickStart && !finishLevel) {
                        if (play_time > 0) {
                            // The clock runs only once the level is started, and stops once all
                            // enemies are gone, so waiting for the last coins costs no time.
                            if(enemies.size() != 0) play_time--;
                        } else{
                            // Fires only at exactly 0; the clock is held while the enemy list is
                            // empty, so time_out never follows a cleared grid.
                            if(play_time == 0) time_out = true;
                        }
                    }

                }
            }
        };

        delay_thread.start();
    }

    @Override
    protected void handleInput() {

        // Accepts at most one touch per 500 ms, so a finger held down counts again after each half
        // second.
        if(Gdx.input.isTouched() && System.currentTimeMillis() - movingTime >= 500){
            movingTime =  System.currentTimeMillis();
            TouchPosition.set(Gdx.input.getX(), Gdx.input.getY(), 0);
            // Turns screen pixels (y down) into the camera's 480x800 space (y up), which is the
            // space all the rectangles use.
            cam.unproject(TouchPosition);
            if(clickStart && !finishLevel && startEnable && !time_out){
                spaceShip.MovingTarget((int)TouchPosition.x);
            }

            // The start button works only after the countdown thread has set startEnable.
            if(rectangle_start_ready.contains(TouchPosition.x, TouchPosition.y) && startEnable && !finishLevel && !time_out){
                clickStart = true;
                System.out.println("Click on Start bottom");
            }

            if(rectangle_finish_restart.contains(TouchPosition.x, TouchPosition.y) && clickStart && finishLevel){
                clickRestart = true;
                System.out.println("Click on restart bottom");
                if(gameLevel==1) CatchingStar.adsController.showBannerAd();
                resetGame();
            }

            // Integer division decides the pass: a score of 650 out of 1000 gives 65 and passes,
            // while 649 gives 64 and fails.
            if(rectangle_finish_next.contains(TouchPosition.x, TouchPosition.y) && clickStart && finishLevel && score * 100/score_total >= percent_pass){
                clickNext = true;
                System.out.println("Click on next bottom");
                if(gameLevel==1 || gameLevel==4) CatchingStar.adsController.showBannerAd();
                gameLevel++;
                resetGame();
                // Runs after gameLevel has gone up, so advancing to level 2 loads bg_list.get(2).
                bg = bg_list.get(gameLevel%6);
            }

            if(rectangle_fail_restart.contains(TouchPosition.x, TouchPosition.y) && clickStart && finishLevel && score * 100/score_total < percent_pass){
                clickRestart = true;
                System.out.println("Click on fail restart bottom");
                if(gameLevel==1) CatchingStar.adsController.showBannerAd();
                resetGame();
            }

            if(rectangle_time_out_restart.contains(TouchPosition.x, TouchPosition.y) && clickStart && time_out){
                clickRestart = true;
                System.out.println("Click on time_out restart bottom");
                if(gameLevel==1) CatchingStar.adsController.showBannerAd();
                resetGame();
            }
        }
    }



    /**
     * Rebuilds the level for the current gameLevel and restarts the countdown; the caller changes
     * gameLevel itself. The firing thread keeps running and shoots again once clickStart is set.
     */
    public void resetGame(){
        bullet.clear();
        coin.clear();
        finishLevel = false;
        clickNext = false;
        clickRestart = false;
        clickStart = false;
        startEnable = false;
        // Stops the current countdown thread's sleep before a fresh countdown thread is started
        // below.
        start_delay.interrupt();
        spaceShip.setCenterPosition();
        // Reset here because CreateEnemies adds to score_total rather than assigning it.
        score_total = 0;
        score = 0;
        coin_collected = 0;
        play_time = CONFIG_PLAY_TIME;
        time_out = false;
        CreateEnemies();
        arrangeFlashingStar();
        start_second = 4;
        startDelay();
    }

    /**
     * Row r uses texture starenemies[r]. From level 3 on it gets resistance min(r, 4), so row 0
     * falls in one hit and row 4 takes five; below level 3 every enemy has resistance 0. Speed
     * builds up row by row from 100: rolls of 2, 0 and 3 give rows of 120, 120 and 150, so a later
     * row is never slower than an earlier one.
     */
    public void CreateEnemies(){
        enemies.clear();
        enemiesArrangeX.clear();
        enemiesArrangeY.clear();
        enemiesRow.clear();
        enemiesSPEED.clear();
        enemiesRowLast.clear();
        enemiesResistance.clear();
        int Resistance = 5;
        Random rand = new Random();
        int SPEED = 100;
        for(int row = 0; row < nY; row++){

            if (row <4){
                Resistance = row;
            }else{
                Resistance = 4;
            }

            // Each row adds 0 to 50 in steps of 10 up to level 6, and 0 to 100 after that.
            if(gameLevel <= 6) SPEED += rand.nextInt(6)*10;
            else SPEED += rand.nextInt(11)*10;
            // This row's counter starts at 0, and the inner loop counts it up to n.
            enemiesRowLast.add(0);// counter of remaining enemies in this row
            for(int col=0; col < n; col++){
                enemiesArrangeX.add(margin + Xspacing*col);
                enemiesArrangeY.add(700 - (Yspacing)* (nY - 1 -row));
                enemiesRow.add(row);
                enemiesRowLast.set(row, enemiesRowLast.get(row) + 1);
                enemies.add(new Enemy(starenemies.get(row), margin + Xspacing*col, 700 - (Yspacing)* (nY - 1 -row)));
                enemiesSPEED.add(SPEED);
                if(gameLevel < 3) enemiesResistance.add(0);
                else enemiesResistance.add(Resistance);
            }
        }

        // Each enemy is worth (resistance + 1) * 20, which is 10 for each hit plus 10 for the coin
        // it drops. A full grid totals 25 * 20 = 500 on levels 1 and 2, and (20+40+60+80+100) * 5
        // = 1500 from level 3 on.
        for(int i = 0; i < enemies.size(); i++){
            enemies.get(i).setENEMY_SPEED(enemiesSPEED.get(i));
            score_total += (enemiesResistance.get(i)+1)*20;
        }
    }

    /**
     * Order matters here: starenemies must be loaded before CreateEnemies, FlashingStarSample
     * before arrangeFlashingStar, bulletPNG before the firing thread starts, and the back-button
     * textures before AddButtonBack.
     */
    protected PlayState(GameStateManager gsm) {
        super(gsm);

        bg_list.add(new Texture("background_lv6.png"));
        bg_list.add(new Texture("background_lv1.png"));
        bg_list.add(new Texture("background_lv2.png"));
        bg_list.add(new Texture("background_lv3.png"));
        bg_list.add(new Texture("background_lv4.png"));
        bg_list.add(new Texture("background_lv5.png"));
        bg_list.add(new Texture("background_lv6.png"));

        // A 480x800 camera with y up, which matches every hard-coded position in this class.
        cam.setToOrtho(false, 480, 800);

        ship = new Texture("space_ship_new.png");
        spaceShip = new SpaceShip(240 - ship.getWidth()/4, 50);

        bulletPNG = new Texture("bullet_double.png");//Bullet graphic

        bonusPNG = new Texture("bonus_animation.png");//Bonus graphic

        explosionPNG = new Texture("explosion.png");

        coinPNG = new Texture("coin_double.png");//Coin graphic

        starenemies.add(new Texture("star.png"));
        starenemies.add(new Texture("star1.png"));
        starenemies.add(new Texture("star2.png"));
        starenemies.add(new Texture("star3.png"));
        starenemies.add(new Texture("star4.png"));
        CreateEnemies();

        snowflake.add(new SnowFlake(new Texture("snow_flake_1.png")));
        snowflake.add(new SnowFlake(new Texture("snow_flake_2.png")));
        snowflake.add(new SnowFlake(new Texture("snow_flake_3.png")));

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

        CreateBullets();

        font = new BitmapFont(Gdx.files.internal("font_ravie_s8.fnt"), false);
        font_finish = new BitmapFont(Gdx.files.internal("font_ravie_s10.fnt"), false);
        font.setColor(Color.BLACK);
        font_finish.setColor(Color.BLACK);

        //AddButtons
        buttonBack = new Texture("button_back.png");
        buttonBackDown = new Texture("button_back_down.png");
        buttonStart = new Texture("button_start.png");
        AddButtonBack();

        panel_start = new Texture("panel_start.png");
        panel_start_ready = new Texture("panel_start_ready.png");
        // These rectangles sit over the button art of panels centred at (240, 400); moving a panel
        // means moving its rectangle as well.
        rectangle_start_ready.set(209, 362.3f, 62, 28);

        panel_finish = new Texture("panel_finish.png");
        rectangle_finish_restart.set(194, 359, 62, 28);
        rectangle_finish_next.set(255, 359, 62, 28);

        panel_fail = new Texture("panel_fail_re02.png");
        rectangle_fail_restart.set(209, 357, 62, 28);

        panel_time_out = new Texture("panel_time_out_re02.png");
        rectangle_time_out_restart.set(209, 357, 62, 28);

        game_over = new Texture("game_over.png");

        startDelay();
    }

    @Override
    public void update(float dt) {
        // Input runs first, so a touch taken this frame changes the flags before anything moves.
        handleInput();
        bg_update(dt);
        spaceShip.update(dt);

        for(int i = 0; i < bullet.size(); i++) {
            try {
                bullet.get(i).Update(dt);
            } catch (Exception e){
                e.printStackTrace();
            }

            // Drops bullets above the top of the screen; i-- keeps the bullet that shifts into
            // slot i from being skipped.
            if (bullet.get(i).getY() > 800) {
                bullet.remove(i--);
            }
        }

        for(int i = 0; i < bullet.size(); i++)
            for(int j = 0; j < enemies.size(); j++)
                if(bullet.size() > 0) {
                    try {
                        if (bullet.get(i).getBound().overlaps(enemies.get(j).getBound())){
                            if(gameLevel < 7) {
                                jump = rand.nextInt(4);
                            } else{
                                jump = rand.nextInt(6);
                            }

                            // If this enemy is the last one alive in its row and the level is 2 or
                            // higher, a nonzero roll makes it dodge instead of taking the hit, and
                            // the bullet survives. Levels 2 to 6 roll nextInt(4), so three hits in
                            // four are dodged; from level 7 the roll is nextInt(6), so five in six
                            // are dodged. Even rows jump up and odd rows jump back.
                            if(enemiesRowLast.get(enemiesRow.get(j))==1 && gameLevel >=2 && jump != 0){
                                if (gameLevel>=2){
                                    if(enemiesRow.get(j) % 2 == 0){
                                        enemies.get(j).JumpUp();
                                    }else if(enemiesRow.get(j)%2==1){
                                        enemies.get(j).JumpBack();
                                    }
                                }

                            }else{
                                // A landed hit uses up the bullet, adds 10 points and spawns a
                                // bonus, an explosion and a falling coin at the bullet's position.
                                bonus.add(new Bonus_Animation(bonusPNG, bullet.get(i).getX() + 10, bullet.get(i).getY() + 10));
                                explosion.add( new Explosion(explosionPNG, bullet.get(i).getX() + bulletPNG.getWidth()/4 - explosionPNG.getWidth()/10, bullet.get(i).getY()));
                                coin.add( new Coin(coinPNG, bullet.get(i).getX() + bulletPNG.getWidth()/4 - coinPNG.getWidth()/4, bullet.get(i).getY()));
                                bullet.remove(i);
                                score += 10;
                                // An enemy with no resistance left is removed; otherwise its
                                // resistance drops by one and its texture changes to match, so
                                // going from 3 to 2 shows star2.
                                if(enemiesResistance.get(j)==0){
                                    enemies.remove(j);
                                    enemiesArrangeX.remove(j);
                                    enemiesArrangeY.remove(j);
                                    enemiesResistance.remove(j);
                                    // Decremented before enemiesRow.remove(j), because it needs
                                    // that enemy's row number.
                                    enemiesRowLast.set(enemiesRow.get(j),enemiesRowLast.get(enemiesRow.get(j))-1);
                                    enemiesRow.remove(j);
                                }else {
                                    enemiesResistance.set(j,enemiesResistance.get(j)-1);
                                    enemies.get(j).setEnemy(starenemies.get(enemiesResistance.get(j)));
                                }
                            }

                        }
                    } catch (Exception e){
                        e.printStackTrace();
                    }
                }

        for(int i = 0; i < bonus.size(); i++) {
            bonus.get(i).update(dt);
            if (bonus.get(i).getFrameNumber() == 3) {
                try {
                    bonus.remove(i);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        for(int i = 0; i < explosion.size(); i++) {
            explosion.get(i).update(dt);
            if (explosion.get(i).getFrameNumber() == 24) {
                try {
                    explosion.remove(i);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        for(int i = 0; i < coin.size(); i++) {
            coin.get(i).update(dt);
            // A caught coin adds 10 points, one collected coin and a bonus sparkle; a coin that
            // reaches the bottom is removed with no score.
            if (coin.get(i).getBound().overlaps(spaceShip.getBound())) {
                bonus.add(new Bonus_Animation(bonusPNG, coin.get(i).getX() + 10, coin.get(i).getY() + 10));
                score += 10;
                coin_collected++;
                try {
                    coin.remove(i);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            if(coin.size() > 0) {
                try {
                    if (coin.get(i).getY() <= 0) {
                        try {
                            coin.remove(i);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // Enemies stay still until the player presses start; their movement depends on their row
        // and the level.
        if(clickStart){
            for(int j = 0; j < enemies.size(); j++){
                enemies.get(j).update(dt, enemiesRow.get(j), gameLevel);
            }
        }

        // The level ends only when both enemies and coins are gone, so the last falling coins must
        // be caught or land first.
        if(clickStart && coin.size() == 0 && enemies.size() == 0){
            finishLevel = true;
        }

        for(int i = 0; i < snowflake.size(); i++){
            snowflake.get(i).update(dt);
        }

        for(int i = 0; i < FlashingStar.size();i++){
            FlashingStar.get(i).update(dt);
        }
    }

    /**
     * Both copies scroll down; when one has fallen a full texture height below the screen it moves
     * up two heights, above the other. With an 800 px texture, a copy at y = -801 jumps to 799.
     */
    private void bg_update(float dt) {
        bg_Pos1.add(0, dt*BACKGROUND_SPEED);
        bg_Pos2.add(0, dt*BACKGROUND_SPEED);

        if(bg_Pos1.y<-bg.getHeight())
            bg_Pos1.add(0, bg.getHeight()*2);
        if(bg_Pos2.y<-bg.getHeight())
            bg_Pos2.add(0, bg.getHeight()*2);
    }

    @Override
    public void render(SpriteBatch sb) {
        // Draw order sets the layering: background, snowflakes, flashing stars, ship, enemies,
        // bullets, effects, coins, HUD text, and the panels on top.
        sb.setProjectionMatrix(cam.combined);
        sb.begin();
        sb.draw(bg, 0, bg_Pos1.y, 480, 800);
        sb.draw(bg, 0, bg_Pos2.y, 480, 800);
        for(int i = 0; i < snowflake.size(); i++){
            sb.draw(snowflake.get(i).getSnowFlakeAnimation(), snowflake.get(i).getPosition().x, snowflake.get(i).getPosition().y);
        }
        for(int i = 0; i < FlashingStar.size();i++){
            sb.draw(FlashingStar.get(i).getFlashingStarAnimation(), FlashingStar.get(i).getPosition().x, FlashingStar.get(i).getPosition().y);
        }
        sb.draw(spaceShip.getTexture(), spaceShip.getPosition().x, spaceShip.getPosition().y);
        for(int j=0; j < enemies.size(); j++){
            sb.draw(enemies.get(j).getEnemy(), enemies.get(j).getX(), enemies.get(j).getY());
        }

        for(int i = 0; i < bullet.size(); i++){
            try {
                sb.draw(bullet.get(i).getBulletAnimation(), bullet.get(i).getX(), bullet.get(i).getY());
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        for(int i = 0; i < bonus.size(); i++){
            sb.draw(bonus.get(i).getBonusAnimation(), bonus.get(i).getX(), bonus.get(i).getY());
        }
        for(int i = 0; i < explosion.size(); i++){
            sb.draw(explosion.get(i).getExplosionAnimation(), explosion.get(i).getX(), explosion.get(i).getY());
        }
        for(int i = 0; i < coin.size(); i++){
            sb.draw(coin.get(i).getCoinAnimation(), coin.get(i).getX(), coin.get(i).getY());
        }
        // The percentage uses integer division, so 1010 out of 1500 shows as 67%.
        font.draw(sb,"Score: "+ score +"("+(score*100/score_total)+"%)"+"\nLevel: "+gameLevel, 50, 780);
        font.draw(sb,"Time: "+ play_time/2, 209, 780);

        // Before the countdown ends the plain start panel shows; after it ends and until the
        // player taps, the ready panel with its clickable button shows instead.
        if(!startEnable) {
            glyphLayout.setText(font, "Level: "+ gameLevel + "\n"+start_str_second, Color.BLACK, 63, Align.center, false);
            sb.draw(panel_start, 240-panel_start.getWidth()/2, 400-panel_start.getHeight()/2);
            // Centres the text block horizontally on 240 and places it about 25 px above the panel
            // centre.
            font.draw(sb, glyphLayout, 240-glyphLayout.width/2, glyphLayout.height/2+400+25);
        }else if(!clickStart){
            glyphLayout.setText(font, "Level: "+ gameLevel + "\n"+start_str_second, Color.BLACK, 63, Align.center, false);
            sb.draw(panel_start_ready, 240-panel_start_ready.getWidth()/2, 400-panel_start_ready.getHeight()/2);
            font.draw(sb, glyphLayout, 240-glyphLayout.width/2, glyphLayout.height/2+400+25);
        }

        // A finish shows either the pass panel or the fail panel with the game-over banner, chosen
        // by the same percentage test that handleInput uses.
        if(finishLevel && !time_out){
            if(score*100/score_total >= percent_pass){
                glyphLayout.setText(font_finish, "Score: "+ score +"("+(score*100/score_total)+"%)"+"\nCoin:"+coin_collected, Color.BLACK, 106, Align.center, false);
                System.out.println(" "+glyphLayout.width);
                sb.draw(panel_finish, 240-panel_finish.getWidth()/2, 400-panel_finish.getHeight()/2);
                font_finish.draw(sb, glyphLayout, 240-glyphLayout.width/2, glyphLayout.height/2+400+7);
            }else {
                glyphLayout.setText(font_finish, "Score: "+ score +"("+(score*100/score_total)+"%)"+"\nCoin:"+coin_collected, Color.BLACK, 106, Align.center, false);
                sb.draw(panel_fail, 240-panel_fail.getWidth()/2, 400-panel_fail.getHeight()/2);
                font_finish.draw(sb, glyphLayout, 240-glyphLayout.width/2, glyphLayout.height/2+400+7);
                sb.draw(game_over,240-game_over.getWidth()/2,400-game_over.getHeight()/2+200);
            }
        }

        if(time_out){
            glyphLayout.setText(font_finish, "Score: "+ score +"("+(score*100/score_total)+"%)"+"\nCoin:"+coin_collected, Color.BLACK, 106, Align.center, false);
            sb.draw(panel_time_out, 240-panel_time_out.getWidth()/2, 400-panel_time_out.getHeight()/2);
            font_finish.draw(sb, glyphLayout, 240-glyphLayout.width/2, glyphLayout.height/2+400+7);
            sb.draw(game_over,240-game_over.getWidth()/2,400-game_over.getHeight()/2+200);
        }

        sb.end();

        // Runs after sb.end, so the stage draws the back button with its own batch on top of
        // everything else.
        stage.act();
        stage.draw();
    }

    @Override
    public void dispose() {
        // The firing thread returns when its sleep is interrupted, so this ends it before the
        // textures it uses are freed.
        delay_thread.interrupt();

        bg.dispose();
        ship.dispose();
        spaceShip.getTexture().getTexture().dispose();
        coinPNG.dispose();
        for (int i = 0; i < bg_list.size(); i++) bg_list.get(i).dispose();
        buttonBack.dispose();
        buttonBackDown.dispose();
        buttonStart.dispose();
        panel_start.dispose();
        panel_start_ready.dispose();
        panel_finish.dispose();
        panel_fail.dispose();
        panel_time_out.dispose();
        game_over.dispose();
        font.dispose();
        font_finish.dispose();
        stage.dispose();
        for (int i = 0; i < starenemies.size(); i++) starenemies.get(i).dispose();

        //Clear enemy lists
        starenemies.clear();

        enemy.clear();
        enemies.clear();

        bullet.clear();
        bulletPNG.dispose();
        bonus.clear();
        bonusPNG.dispose();
        explosion.clear();
        explosionPNG.dispose();

        starenemies.clear();

        for (int i = 0; i < snowflake.size(); i++) snowflake.get(i).getSnowFlakeAnimation().getTexture().dispose();
        snowflake.clear();

        rectangle_flashing_star.clear();
        for (int i = 0; i < FlashingStarSample.size(); i++) FlashingStarSample.get(i).dispose();
        FlashingStarSample.clear();
        FlashingStar.clear();

        System.out.println("Play State Disposed");
    }
}
