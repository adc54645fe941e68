/*
 * Meets the SoundPlayer contract but ignores every request, so nothing is heard.
 */
package com.sybeno.tkl.ui.sound

class NoOperationSoundPlayer : SoundPlayer {

    override fun playSound(name: String, volume: Float) {
        // do nothing
    }

}
