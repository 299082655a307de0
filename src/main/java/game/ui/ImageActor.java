/*
 * Draws one texture region, looked up either by name in the texture atlas or by name and index 1
 * in the screenshot atlas. The actor's size is taken from the loaded region. draw multiplies
 * position by 4 and size by the scale, which is 4 for atlas textures and 1 for screenshots unless
 * setScale changes it. A failed lookup is logged and keeps the previous region, so the empty
 * starting region stays if the first load fails.
 */
package game.ui;

import app.game.MainGame;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Objects;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class ImageActor extends Actor {

    /**
     * Starts as an empty region so draw has something to use if no lookup succeeds.
     */
    private TextureRegion region = new TextureRegion();
    private float scale;

    public ImageActor(float x, float y, String _path, boolean scaled) {
        super();
        this.scale = 1f;
        if(scaled){
            scale = 4f;
            loadTexture(_path);
        } else {
            loadScreenshot(_path, 1);
        }
        // Width and height come from the loaded region, or stay at their initial values if loading
        // failed.
        setBounds(x, y, getWidth(), getHeight());
    }

    public final void attachTo(Stage stageImage) {
        // Adds this actor itself to the stage, whereas the other widgets attach an inner scene2d
        // element.
        stageImage.addActor(this);
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final void loadScreenshot(String newPath, int index) {
        try{
            TextureRegion region = MainGame.companion.getAtlasScreenshot().findRegion(newPath, index);
            // a missing region is reported below and must not replace the current one
            Objects.requireNonNull(region);
            this.region = region;
            setSize(this.region.getRegionWidth(), this.region.getRegionHeight());
        }catch (Exception e){
            Gdx.app.log("ImageActor", "Screenshot not found");
        }
    }

    public final void loadTexture(String newPath) {
        try{
            TextureRegion region = MainGame.companion.getAtlasTexture().findRegion(newPath);
            // a missing region is reported below and must not replace the current one
            Objects.requireNonNull(region);
            this.region = region;
            setSize(this.region.getRegionWidth(), this.region.getRegionHeight());
        }catch (Exception e){
            Gdx.app.log("ImageActor", "Image not found");
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        // Position is scaled by 4 whatever the scale is; e.g. a region 10 wide at x 5 with scale 4
        // draws at 20 and is 40 wide.
        batch.draw(this.region, getX() * 4, getY() * 4, getWidth() * this.scale, getHeight() * this.scale);
    }

}
