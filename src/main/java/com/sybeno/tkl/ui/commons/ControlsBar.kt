/*
 * Semi-transparent tinted bar made by stretching one texture region. Two helpers put it on a stage
 * in world units. One is a full-width strip 175 units tall along the top. The other is a column a
 * quarter of the world width on the right, filling the height below that strip.
 */
package com.sybeno.tkl.ui.commons

import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.utils.viewport.Viewport
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.assets.TklColors

class ControlsBar(resourceProvider: ResourceProvider) : Image(
    resourceProvider.getTextureRegion("tkl-ui/white_texel.png")
) {
    init {
        color = TklColors.TRANSPARENT_BLUE_GRAY
    }

    companion object {
        @JvmStatic
        fun addToTop(stage: Stage, viewport: Viewport, resourceProvider: ResourceProvider){
            val controlBar = ControlsBar(resourceProvider)
            stage.addActor(controlBar)
            // Size must be set before position, because the y coordinate is computed from the
            // height. For a world height of 1080, y is 905, so the top edge meets the top of the
            // world.
            controlBar.setSize(viewport.worldWidth, 175f)
            controlBar.setPosition(0f, viewport.worldHeight - controlBar.height)
        }

        fun addToRightUnderTopBar(stage: Stage, viewport: Viewport, resourceProvider: ResourceProvider){
            val controlBar = ControlsBar(resourceProvider)
            stage.addActor(controlBar)
            // Height leaves out the 175-unit top strip, so the column ends where the top bar
            // starts and the two do not overlap.
            controlBar.setSize(viewport.worldWidth * 0.25f, viewport.worldHeight - 175f)
            controlBar.setPosition(viewport.worldWidth - controlBar.width, 0f)
        }
    }
}
