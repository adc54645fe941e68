package com.sybeno.tkl.ui.gfx.background;

import com.badlogic.gdx.graphics.g2d.Batch;

/**
 * A background that is drawn shifted by the scroll of the content in front of it.
 */
public interface ScrollableBackground {
    void draw(Batch batch);

    void setScroll(float scrollX, float scrollY);
}
