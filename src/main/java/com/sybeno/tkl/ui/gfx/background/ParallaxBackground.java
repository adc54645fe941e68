/*
 * Keeps an ordered list of tinted sprites, each with its own depth factor, and draws them all
 * shifted by the current scroll. setScroll only stores the values and the shift is applied at the
 * next draw, so subclasses fill the list and callers set the scroll before drawing.
 */
package com.sybeno.tkl.ui.gfx.background;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

public abstract class ParallaxBackground implements ScrollableBackground {
    private Array sprites = new Array();
    private float scrollX = 0;
    private float scrollY = 0;

    public void add(TextureRegion textureRegion, Color color, float x, float y, float parallax, float w, float h) {
        sprites.add(new ParallaxSprite(textureRegion, color, x, y, parallax, w, h));
    }

    @Override
    public void draw(Batch batch) {
        // TODO: only render layers that are at least partially visible

        Color oldColor = new Color(batch.getColor());

        // Sprites draw in insertion order, so earlier entries end up behind later ones; each
        // sprite sets its own tint on the batch.
        for (Object sprite : sprites) {
            ((ParallaxSprite) sprite).draw(batch, scrollX, scrollY);
        }

        // Puts back the tint copied before the loop, since every sprite leaves its own color on
        // the batch.
        batch.setColor(oldColor);
    }

    @Override
    public void setScroll(float scrollX, float scrollY) {
        this.scrollX = scrollX;
        this.scrollY = scrollY;
    }

    public static class ParallaxSprite {
        private TextureRegion region;
        private Color color;
        private float x, y, z;
        private float width, height;

        public ParallaxSprite(TextureRegion region, Color color, float x, float y, float z, float width, float height) {
            this.region = region;
            this.width = width;
            this.height = height;
            this.color = color;
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public void draw(Batch batch, float scrollX, float scrollY) {
            batch.setColor(color);
            // Screen position is base position plus scroll times z; e.g. x 500, z 0.1 and scroll
            // -1000 give 400, while z 0 keeps a sprite fixed.
            batch.draw(region, x + scrollX * z, y + scrollY * z, width, height);
        }
    }
}
