/*
 * Plays a named sound. Callers may leave out the volume, which then defaults to full volume, 1f.
 */
package com.sybeno.tkl.ui.sound

interface SoundPlayer {
    fun playSound(name: String, volume: Float = 1f)
}
