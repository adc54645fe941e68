/*
 * Exchanges all four RGBA components between the two colors in place.
 */
package com.sybeno.tkl.standard.library

import com.badlogic.gdx.graphics.Color

fun Color.swap(other: Color) {
    val r = r; val g = g; val b = b; val a = a
    set(other)
    other.set(r, g, b, a)
}
