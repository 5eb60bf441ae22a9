/*
 * Plays a horizontal sprite strip as a looping animation. The constructor cuts the region into
 * frameCount equal-width frames. update advances one frame whenever more than cycleTime /
 * frameCount seconds have accumulated, and getFrame returns the current slice.
 */
package fenrivia.game.flying.star.shooting.Sprites;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public class Animation {
    private Array<TextureRegion> frames;
    private float maxFrameTime;
    private float currentFrameTime;
    private int frameCount;
    private int frame;
    public Animation(TextureRegion region, int frameCount, float cycleTime){
        frames = new Array<TextureRegion>();
        // Integer division drops any leftover columns; a 100-pixel strip of 3 frames gives
        // 33-pixel frames.
        int frameWidth = region.getRegionWidth() / frameCount;
        for(int i=0; i<frameCount; i++){
            frames.add(new TextureRegion(region,i*frameWidth,0,frameWidth,region.getRegionHeight()));
        }
        this.frameCount = frameCount;
        maxFrameTime = cycleTime / frameCount;
        frame = 0;
    }
    public void update(float dt){
        currentFrameTime += dt;
        // At most one frame advances per call, and the leftover time is discarded rather than
        // carried over; with a 0.25 s frame time, a 0.4 s step moves just one frame.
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
