package com.sybeno.tkl.ui.commons.soundplayers

/**
 * Plays a word of praise after a good answer, a different one each time.
 */
interface EncouragementSoundPlayer {
    fun loadResources()
    fun unloadResources()
    fun playNext()
}
