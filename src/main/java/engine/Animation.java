/*
 * Turns elapsed time into a frame index: callers pass each delta to update() and draw
 * getCurrentFrame().
 */
package engine;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

// Cycles the equal frames of a horizontal strip, resting after each full cycle.
public final class Animation {
    private final TextureRegion[] frames;
    private final float frameTime;
    private int frame;
    private float time;

    public Animation(TextureRegion strip, int frameCount, float framesPerSecond, int firstFrame) {
        // Integer width: 100 pixels in 3 frames gives 33-pixel frames; [0] is the single row.
        this.frames = strip.split(strip.getRegionWidth() / frameCount, strip.getRegionHeight())[0];
        this.frameTime = 1f / framesPerSecond;
        this.frame = firstFrame;
    }

    public final void update(float delta, int pauseMillis) {
        time += delta;
        // The last frame lasts longer: at 10 fps with 500 ms, 0.1 + 0.5 = 0.6 s.
        float duration = frame == frames.length - 1 ? frameTime + pauseMillis / 1000f : frameTime;
        if (time >= duration) {
            time -= duration;
            frame = (frame + 1) % frames.length;
        }
    }

    public final TextureRegion getCurrentFrame() {
        return frames[frame];
    }
}
