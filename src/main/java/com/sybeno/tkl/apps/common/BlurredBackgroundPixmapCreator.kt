/*
 * Each call allocates a new 978 by 734 RGBA8888 pixmap.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.graphics.Pixmap

internal object BlurredBackgroundPixmapCreator : () -> Pixmap {

    override fun invoke() = Pixmap(978, 734, Pixmap.Format.RGBA8888)
}
