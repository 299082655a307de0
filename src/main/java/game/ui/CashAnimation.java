/*
 * Draws five coins that share one animated cash sprite, each placed by its own x/y offset pair,
 * and moves them frame by frame. act advances the shared animation, then updateOffsets shifts
 * offsets using the frame counter, then the counter increments. Offsets therefore follow the
 * number of act calls, not elapsed time. Before frame 100, short frame windows nudge single coins
 * vertically. From frame 100 on, every coin lying on the edge of a rectangle walks along it one
 * unit per frame.
 */
package game.ui;

import app.game.MainGame;

import engine.Animation;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class CashAnimation extends Actor {

    private final Animation coin;

    /**
     * All five entries refer to the same Animation object, so every coin shows the same frame.
     */
    private final ArrayList<Animation> items;
    private final float[] offsetsX;
    private final float[] offsetsY;

    private int frame;

    public CashAnimation() {
        this.items = new ArrayList<>();
        // Offsets are in unscaled units; draw multiplies them by 4.
        this.offsetsX = new float[]{51.0f, 39.0f, 51.0f, 39.0f, 47.0f};
        this.offsetsY = new float[]{63.0f, 62.0f, 63.0f, 62.0f, 58.0f};
        this.coin = new Animation(new TextureRegion(MainGame.companion.getAtlasTexture().findRegion("cash")), 4, 15.0f, 0);
        int i=0;
        while(i < 5){
            this.items.add(coin);
            i = i + 1;
        }
    }

    private static final void updateOffsets(CashAnimation animation) {
        int frame = animation.frame;
        // The branches are exclusive, so at most one slot is nudged per frame; e.g. frames 97, 98
        // and 99 lower slot 0 from 63 to 60.
        if(97 <= frame && frame < 100){
            animation.offsetsY[0] = animation.offsetsY[0] - 1.0f;
        }else if(142 <= frame && frame < 144){
            animation.offsetsY[1] = animation.offsetsY[1] - 1.0f;
        }else if(161 <= frame && frame < 164){
            animation.offsetsY[2] = animation.offsetsY[2] - 1.0f;
        }else if(206 <= frame && frame < 208){
            animation.offsetsY[3] = animation.offsetsY[3] - 1.0f;
        }else if(230 <= frame && frame < 232){
            animation.offsetsY[4] = animation.offsetsY[4] + 1.0f;
        }

        // adjustSlot leaves a slot alone until its y reaches 60 or its x reaches 26 or 66. So each
        // coin starts circling only once its window brings y to 60: slot 1 sits at y 62 until
        // frames 142 and 143 lower it, then moves left from frame 143.
        if(animation.frame > 99) {
            adjustSlot(animation, 0);
            adjustSlot(animation, 1);
            adjustSlot(animation, 2);
            adjustSlot(animation, 3);
            adjustSlot(animation, 4);
        }
    }

    // Moves a slot one step along the rectangle x 26..66, y 60..100.
    private static final void adjustSlot(CashAnimation animation, int idx) {
        // The order of checks sets the direction: along y 60 x falls, along x 26 y rises, along y
        // 100 x rises, along x 66 y falls. At a corner such as (26, 60) the first test fails and
        // the next edge takes over. Exact float comparison works because offsets start at whole
        // numbers and change by whole units.
        if((animation.offsetsY[idx] == 60.0f) && (animation.offsetsX[idx] != 26.0f)) {
            animation.offsetsX[idx] = animation.offsetsX[idx] - 1.0f;
        }else if ((animation.offsetsX[idx] == 26.0f) && (animation.offsetsY[idx] != 100.0f)) {
            animation.offsetsY[idx] = animation.offsetsY[idx] + 1.0f;
        }else if ((animation.offsetsY[idx] == 100.0f) && (animation.offsetsX[idx] != 66.0f)) {
            animation.offsetsX[idx] = animation.offsetsX[idx] + 1.0f;
        }else if ((animation.offsetsX[idx] == 66.0f) && (animation.offsetsY[idx] != 60.0f)) {
            animation.offsetsY[idx] = animation.offsetsY[idx] - 1.0f;
        }
    }

    public final int getFrame() {
        return this.frame;
    }

    @Override
    public void act(float delta) {
        this.coin.update(delta, 200);
        // Offsets update before the counter increments, so the first call sees frame 0.
        updateOffsets(this);
        this.frame = this.frame + 1;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        int i=0;
        while(i < 5){
            TextureRegion region = this.items.get(i).getCurrentFrame();
            float x = this.offsetsX[i];
            float y = this.offsetsY[i];
            float scale = 4;
            // Positions are scaled by 4 while the drawn size stays fixed at 64 by 48.
            batch.draw(region, x * scale, y * scale, 64.0f, 48.0f);
            i = i + 1;
        }
    }


}
