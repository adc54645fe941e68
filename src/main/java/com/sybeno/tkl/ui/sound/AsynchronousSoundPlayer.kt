/*
 * Plays sounds only if the AssetManager has already loaded them. A name that is not loaded is
 * reported on stderr and skipped, without starting a load.
 */
package com.sybeno.tkl.ui.sound

import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.audio.Sound

class AsynchronousSoundPlayer(private val assetManager: AssetManager) : SoundPlayer {

    private val loadedOrLoadingSounds = HashSet<String>()

    private fun playLoadedSound(soundName: String, volume: Float) {
        val sound = assetManager.get(soundName, Sound::class.java)
        // The volume is applied to the instance id that play returns, just after playback starts.
        val id = sound.play()
        sound.setVolume(id, volume)
    }

    override fun playSound(name: String, volume: Float) {
        if (assetManager.isLoaded(name)) {
            playLoadedSound(name, volume)
        }
        else {
            System.err.println("Sound not loaded: $name")
        }
    }
}
