/*
 * Contract for building a clickable child button from a display name and an icon name, with clicks
 * reported through the nested Listener.
 */
package com.sybeno.tkl.ui.child

import com.badlogic.gdx.scenes.scene2d.ui.Button

interface ChildButtonFactory {
    fun createChildButton(buttonData: ButtonData, listener: Listener): Button

    interface Listener {
        fun click()
    }

    data class ButtonData(
        val displayName: String,
        val iconName: String
    ) {
        companion object {
            /**
             * Placeholder for the no-selection state; with ChildButtonFactoryImpl its icon name
             * loads tkl-ui/child_icons/unknown.png.
             */
            val BUTTON_NO_CHILD_SELECTED = ButtonData(
                "-",
                "UNKNOWN"
            )
        }
    }
}
