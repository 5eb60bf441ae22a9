/*
 * Plays a square sprite sheet as a looping animation. frameCount / 5 serves as both the column and
 * the row count, and frames are read row by row from the top left. update advances one frame after
 * cycleTime / frameCount seconds, with the leftover time dropped.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class AnimationExplosion {
    private Array<TextureRegion> frames;
    private float maxFrameTime;
    private float currentFrameTime;
    private int frameCount;
    private int frame;

    public AnimationExplosion(TextureRegion region, int frameCount, float cycleTime){
        frames = new Array<TextureRegion>();


        // frameCount / 5 is the grid side, so the grid holds (frameCount / 5) squared regions,
        // which equals frameCount only for 25; a 500 by 500 sheet with 25 frames gives 100 by 100
        // cells.
        int frameWidth = region.getRegionWidth() /(frameCount/5);
        int frameHeight = region.getRegionHeight() /(frameCount/5);

        // The outer loop walks rows and the inner loop walks columns, so the frame index is row
        // times side plus column; frame 7 of a 5 by 5 grid is row 1, column 2, with row 0 at the
        // top.
        for (int i=0; i<frameCount/5; i++){
            for (int j = 0; j < frameCount/5; j++){
                frames.add(new TextureRegion(region,j*frameWidth,i*frameHeight,frameWidth,frameHeight));
            }
        }

        this.frameCount = frameCount;
        maxFrameTime = cycleTime / frameCount;
        frame = 0;
    }
    public void update(float dt){
        currentFrameTime += dt;
        if(currentFrameTime > maxFrameTime){
            frame++;
            currentFrameTime = 0;
        }
        if(frame>=frameCount){
            frame = 0;
        }
    }
    public TextureRegion getFrame(){
        return frames.get(frame);
    }
    public int getFrameNumber(){ return frame; }
}
