/*
 * Exchanges x, y and z between the two vectors in place.
 */
package com.sybeno.tkl.standard.library

import com.badlogic.gdx.math.Vector3

fun Vector3.swap(other: Vector3) {
    val x = x; val y = y; val z = z
    set(other)
    other.set(x, y, z)
}
