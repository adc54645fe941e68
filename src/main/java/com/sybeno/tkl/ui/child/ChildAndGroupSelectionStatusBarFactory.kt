/*
 * Holds the shared label factory, controls bar factory and viewport, and passes them into a new
 * ChildAndGroupSelectionStatusBar on each create call.
 */
package com.sybeno.tkl.ui.child

import com.badlogic.gdx.utils.viewport.Viewport
import com.sybeno.tkl.ui.commons.ControlsBarFactory
import com.sybeno.tkl.ui.commons.LabelFactory

class ChildAndGroupSelectionStatusBarFactory(
    private val controlsBarFactory: ControlsBarFactory,
    private val labelFactory: LabelFactory,
    private val viewport: Viewport
) {
    /**
     * Each call builds a separate bar; nothing is cached, so every caller must position and fill
     * its own instance.
     */
    fun create(): ChildAndGroupSelectionStatusBar {
        return ChildAndGroupSelectionStatusBar(
            labelFactory,
            controlsBarFactory,
            viewport
        )
    }
}
