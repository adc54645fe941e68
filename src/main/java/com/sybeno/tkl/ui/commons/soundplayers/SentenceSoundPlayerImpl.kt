/*
 * Plays a single sentence clip at a time as streamed Music. Every play call first disposes the
 * previous clip, builds a new one from an internal or local file, plays it at full volume and
 * keeps it as the current clip. A completion listener disposes the current clip and then runs the
 * caller's callback. Public methods synchronize on the instance.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.badlogic.gdx.Audio
import com.badlogic.gdx.Files
import com.badlogic.gdx.audio.Music
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.ui.assets.Sentence

class SentenceSoundPlayerImpl constructor(
        private val audio: Audio,
        private val nativeLanguageRepository: NativeLanguageRepository,
        private val files: Files) : SentenceSoundPlayer {

    private var musicCurrentlyPlaying: Music? = null

    @Synchronized
    override fun cancelPlayingSound() {
        disposePlayMusicIfNeeded()
    }

    @Synchronized
    override fun playSentenceOnceByResourceIdentifier(sentence: Sentence, runnable: Runnable?) {
        // Calling another synchronized method here works because JVM monitors are reentrant.
        playSentenceOnceByResourceName(sentenceResourceName(sentence), runnable)
    }

    @Synchronized
    override fun playSentenceOnceByResourceName(resourceName: String, runnable: Runnable?) {
        disposePlayMusicIfNeeded()
        val music = audio.newMusic(files.internal(resourceName))
        music.volume = 1f
        // The listener is registered before play so a short clip cannot finish without it.
        music.setOnCompletionListener(MusicDisposeOnCompletionListener(runnable))
        music.play()
        musicCurrentlyPlaying = music
    }

    @Synchronized
    override fun playSentenceOnceFromLocalFiles(resourceName: String, runnable: Runnable?) {
        disposePlayMusicIfNeeded()
        val music = audio.newMusic(files.local(resourceName))
        music.volume = 1f
        music.setOnCompletionListener(MusicDisposeOnCompletionListener(runnable))

        music.play()
        musicCurrentlyPlaying = music
    }

    private fun disposePlayMusicIfNeeded() {
        musicCurrentlyPlaying?.dispose()
        musicCurrentlyPlaying = null
    }

    private fun sentenceResourceName(sentence: Sentence): String {
        val code = nativeLanguageRepository.code
        // For code de and resource identifier hello this yields tkl-ui/de/hello_de.mp3.
        return "tkl-ui/$code/${sentence.resourceIdentifier}_$code.mp3"
    }

    private inner class MusicDisposeOnCompletionListener(private val then: Runnable?) : Music.OnCompletionListener {
        override fun onCompletion(music: Music) {
            disposePlayMusicIfNeeded()
            then?.run()
        }
    }
}
