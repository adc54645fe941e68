/*
 * Draws a nine-patch in which the edges and the center repeat their pixels instead of stretching.
 * The four split widths are read from the atlas region once, and the region is then cut into nine
 * sub-regions. The four corners become fixed-size drawables and the other five become tiled
 * drawables. On each draw, the space left between the corners goes to the tiled pieces.
 */
package com.sybeno.tkl.ui.category.components;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.utils.BaseDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;

/**
 * An alternative to Scene2d's NinePatchDrawable, where the cut-off parts repeat instead of stretch.
 * Note that the ninepatch region on the original texture must be defined using libgdx's ninepatch png file syntax.
 */
public class RepeatingNinepatchDrawable extends BaseDrawable {

    private final TextureAtlas.AtlasRegion region;
    private int left;
    private int right;
    private int top;
    private int bottom;

    private TextureRegionDrawable topLeftDrawable;
    private TiledDrawable topCenterDrawable;
    private TextureRegionDrawable topRightDrawable;
    private TiledDrawable middleLeftDrawable;
    private TiledDrawable middleCenterDrawable;
    private TiledDrawable middleRightDrawable;
    private TextureRegionDrawable bottomLeftDrawable;
    private TiledDrawable bottomCenterDrawable;
    private TextureRegionDrawable bottomRightDrawable;

    public RepeatingNinepatchDrawable(TextureRegion region) {
        super();
        // The region must be an atlas region, otherwise this cast throws ClassCastException. The
        // split values are only available there.
        this.region = (TextureAtlas.AtlasRegion) region;
        initDimensions();
        initDrawables();
    }

    private void initDimensions() {
        // The first value array of the atlas region is read in left, right, top, bottom order. It
        // must hold at least four ints.
        int[] values = region.values[0];
        left = values[0];
        right = values[1];
        top = values[2];
        bottom = values[3];
    }

    private void initDrawables() {
        // The size of the repeating center in texture pixels. For example, a 64x48 region with
        // splits 10, 12, 8, 6 gives 42 by 34.
        int middleWidth = region.getRegionWidth() - left - right;
        int middleHeight = region.getRegionHeight() - top - bottom;

        // Sub-region coordinates run downward from the top of the source region, so y equal to 0
        // is the top row.
        topLeftDrawable = new TextureRegionDrawable(
                new TextureRegion(region, 0, 0, left, top)
        );
        topCenterDrawable = new TiledDrawable(
                new TextureRegion(region, left, 0, middleWidth, top)
        );
        topRightDrawable = new TextureRegionDrawable(
                new TextureRegion(region, left + middleWidth, 0, right, top)
        );
        middleLeftDrawable = new TiledDrawable(
                new TextureRegion(region, 0, top, left, middleHeight)
        );
        middleCenterDrawable = new TiledDrawable(
                new TextureRegion(region, left, top, middleWidth, middleHeight)
        );
        middleRightDrawable = new TiledDrawable(
                new TextureRegion(region, left + middleWidth, top, right, middleHeight)
        );
        bottomLeftDrawable = new TextureRegionDrawable(
                new TextureRegion(region, 0, top + middleHeight, left, bottom)
        );
        bottomCenterDrawable = new TiledDrawable(
                new TextureRegion(region, left, top + middleHeight, middleWidth, bottom)
        );
        bottomRightDrawable = new TextureRegionDrawable(
                new TextureRegion(region, left + middleWidth, top + middleHeight, right, bottom)
        );
    }

    @Override
    public void draw(Batch batch, float x, float y, float width, float height) {
        // Drawing coordinates run upward from the bottom. Drawing at 100x60 with the splits above
        // leaves 78 by 46 for the tiled middle.
        float middleWidth = width - left - right;
        float middleHeight = height - top - bottom;

        // The top row sits above both the bottom strip and the middle band, which is why it is
        // offset by bottom plus middleHeight.
        topLeftDrawable.draw(batch, x, y + bottom + middleHeight, left, top);
        topCenterDrawable.draw(batch, x + left, y + bottom + middleHeight, middleWidth, top);
        topRightDrawable.draw(batch, x + left + middleWidth, y + bottom + middleHeight, right, top);
        middleLeftDrawable.draw(batch, x, y + bottom, left, middleHeight);
        middleCenterDrawable.draw(batch, x + left, y + bottom, middleWidth, middleHeight);
        middleRightDrawable.draw(batch, x + left + middleWidth, y + bottom, right, middleHeight);
        bottomLeftDrawable.draw(batch, x, y, left, bottom);
        bottomCenterDrawable.draw(batch, x + left, y, middleWidth, bottom);
        bottomRightDrawable.draw(batch, x + left + middleWidth, y, right, bottom);
    }
}
