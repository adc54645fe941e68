/*
 * Plays encouragement clips for the native language in a fixed rotation. loadResources and
 * unloadResources walk the same list of paths. playNext clears the sequential player's queue and
 * enqueues the next preloaded clip, advancing a shared index that wraps around.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.ui.assets.ResourceManager

class EncouragementSoundPlayerImpl constructor(private val resourceManager: ResourceManager,
                                               private val nativeLanguageRepository: NativeLanguageRepository,
                                               private val soundPlayer: SequentialSoundPlayer): EncouragementSoundPlayer {

    private var indexOfNextSound: Int = 0

    override fun loadResources() {
        for (resourcePath in soundResourcePath) {
            resourceManager.loadSound(resourcePath)
        }
    }

    override fun unloadResources() {
        for (resourcePath in soundResourcePath) {
            resourceManager.unload(resourcePath)
        }
    }

    override fun playNext() {
        soundPlayer.clear()
        soundPlayer.enqueuePreloadedSound(getResourcePathOfSoundToPlayNow())
    }

    /**
     * Returns the current index and advances the shared one, so each call yields the following
     * sound.
     */
    private fun getIndexOfSoundToPlayNow(): Int {
        val indexOfSet = indexOfNextSound
        moveToNextSound(indexOfSet)
        return indexOfSet
    }

    private fun getResourcePathOfSoundToPlayNow(): String {
        val indexOfSet = getIndexOfSoundToPlayNow()
        return soundResourcePath[indexOfSet]
    }

    /**
     * Rebuilt on every access from the language code the repository reports at that moment.
     */
    private val soundResourcePath: Array<String>
        get() = Array(SOUND_BASE_NAMES.size) { i -> toResourcePath(
            SOUND_BASE_NAMES[i]
        )
        }

    private fun moveToNextSound(indexOfSet: Int) {
        indexOfNextSound = indexOfSet + 1
        // With seven names, index 6 moves to 7, which equals the size and wraps to 0.
        if (indexOfNextSound == SOUND_BASE_NAMES.size) {
            indexOfNextSound = 0
        }
    }

    private fun toResourcePath(soundBaseName: String): String {
        val languageCode = nativeLanguageRepository.code
        // For code en and well_done this gives tkl-ui/en/encouragement/well_done_en.mp3.
        return "tkl-ui/$languageCode/encouragement/${soundBaseName}_$languageCode.mp3"
    }

    companion object {
        private val SOUND_BASE_NAMES = arrayOf(
            "perfect", "fantastic", "wonderful", "amazing",
            "awesome", "well_done", "super"
        )
    }
}
