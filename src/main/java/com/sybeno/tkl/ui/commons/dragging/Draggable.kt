package com.sybeno.tkl.ui.commons.dragging

import com.badlogic.gdx.math.Vector2

/**
 * Something the DragController can drag. Locations are in world units.
 */
interface Draggable {
    val isDraggable: Boolean

    fun drag(location: Vector2)

    /**
     * offset is the one hitTest filled in; it is added to every later location of the drag.
     */
    fun dragStart(offset: Vector2)

    fun dragStop(location: Vector2)

    /**
     * On a hit, fills outOffset and returns true.
     */
    fun hitTest(outOffset: Vector2, location: Vector2): Boolean
}
