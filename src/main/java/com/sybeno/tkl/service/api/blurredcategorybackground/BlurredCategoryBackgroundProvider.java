/*
 * Per-category blurred backgrounds: blurBackgroundIfNeeded works from a texture region,
 * hasBackgroundBeenBlurred reports whether that was done, and getBlurredBackgroundPixmap returns
 * the result.
 */
package com.sybeno.tkl.service.api.blurredcategorybackground;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.sybeno.tkl.service.api.domain.Category;

public interface BlurredCategoryBackgroundProvider
{
    void blurBackgroundIfNeeded( Category category, TextureRegion textureRegion );

    Pixmap getBlurredBackgroundPixmap( Category category );

    boolean hasBackgroundBeenBlurred( Category category );
}
