/*
 * Plays a horizontal strip as a looping animation, with the same slicing and timing as Animation.
 * update takes a second int argument, but the frame advance depends only on dt.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

import fenrivia.game.flying.star.shooting.states.PlayState;

public class AnimationTemp {
    private PlayState playState;
    private Array<TextureRegion> frames;
    private float maxFrameTime;
    private float currentFrameTime;
    private int frameCount;
    private int frame;
    public AnimationTemp(TextureRegion region, int frameCount, float cycleTime){
        frames = new Array<TextureRegion>();
        // Slices have equal width by integer division; a 256-pixel strip with 4 frames yields
        // 64-pixel frames at x 0, 64, 128 and 192.
        int frameWidth = region.getRegionWidth() / frameCount;
        for(int i=0; i<frameCount; i++){
            frames.add(new TextureRegion(region,i*frameWidth,0,frameWidth,region.getRegionHeight()));
        }

        this.frameCount = frameCount;
        // Per-frame time: cycleTime 1 with 4 frames switches every 0.25 s, so the loop repeats
        // about once a second.
        maxFrameTime = cycleTime / frameCount;
        frame = 0;
    }
    public void update(float dt,int ignored){
        currentFrameTime += dt;
        if(currentFrameTime > maxFrameTime){

            frame++;
            currentFrameTime = 0;
        }
        // Wraps back to the first frame after the last, so getFrame always indexes within the
        // list.
        if(frame>=frameCount){
            frame = 0;
        }
    }
    public TextureRegion getFrame(){
        return frames.get(frame);
    }
    public int getFrameNumber(){ return frame; }
}
