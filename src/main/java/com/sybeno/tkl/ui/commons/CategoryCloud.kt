/*
 * Image button that, when given an icon, lays it over the whole button and tints the button light
 * gray. Without an icon it stays white.
 */
package com.sybeno.tkl.ui.commons

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton
import com.badlogic.gdx.scenes.scene2d.utils.Drawable

class CategoryCloud(
    style: ImageButtonStyle,
    private val drawableIcon: Drawable?,
) : ImageButton(style) {
    init {
        if (drawableIcon != null) {
            val image = Image(drawableIcon).apply {
                setFillParent(true)
            }
            addActor(image)
        }
        resetEnablednessColor()
    }

    /**
     * The tint depends only on whether an icon was given. Calling this again after colour changes
     * restores that tint.
     */
    fun resetEnablednessColor() {
        color = if (drawableIcon == null) {
            Color.WHITE
        } else {
            Color.LIGHT_GRAY
        }
    }
}
