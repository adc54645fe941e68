/*
 * Creates the content ExtendViewport with a minimum world size of 2500 by 1500, extending one axis
 * to match the screen's aspect ratio.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.utils.viewport.ExtendViewport

object ContentViewportProvider : () -> ExtendViewport {
    override fun invoke(): ExtendViewport = ExtendViewport(2500f, 1500f)
}
