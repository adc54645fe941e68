/*
 * Plays sounds strictly one after another. Each enqueue method appends a SequentialPlayedSound to
 * the queue and calls play(), which takes the head only when nothing is playing. Preloaded sounds
 * go to SoundPlayer and count as finished after a known duration. Streaming and downloaded sounds
 * go to SentenceSoundPlayer and finish in its completion callback. A libGDX Timer task then marks
 * the queue idle for its session and calls play() again, so the queue drains itself; clear()
 * starts a new session so that older tasks are ignored.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.domain.LocalizedTerm
import com.sybeno.tkl.service.api.language.Article
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.sound.LanguageTermSetSoundFilesHashService
import com.sybeno.tkl.ui.sound.SoundPlayer

class SequentialSoundPlayerImpl(
    private val soundPlayer: SoundPlayer,
    private val soundDurationsInSeconds: Map<String, Float>,
    private val sentenceSoundPlayer: SentenceSoundPlayer,
    private val languageTermSetSoundFilesHashService: LanguageTermSetSoundFilesHashService,
    private val articleFinder: ArticleFinder
) : SequentialSoundPlayer {

    /**
     * True only while sentenceSoundPlayer is playing the current sound, so clear() knows there is
     * something to cancel; preloaded sounds leave it false.
     */
    private var isStreaming: Boolean = false
    private val queue = SequentialSoundPlayerImplQueue()
    /**
     * Guards isStreaming between play(sound) and clear(); play() itself synchronizes on this
     * instance instead.
     */
    private val isStreamingLock = Any()

    override fun enqueuePreloadedSound(resourceName: String, additionalDelayInSeconds: Float) {
        // The stored duration includes the extra delay, so a sound listed at 1.5 s with 0.5 s
        // extra lets the next start 2.0 s later; a name missing from the map throws before
        // anything is queued.
        queue.add(PreloadedSoundWithDuration(resourceName, getDurationInSeconds(resourceName) + additionalDelayInSeconds))
        play()
    }

    override fun enqueueLocalizedTerm(themeName: ThemeName, term: LocalizedTerm, withArticle: Boolean, additionalDelayInSeconds: Float) {
        if (withArticle) {
            val article: Article? = articleFinder.definiteArticle(term)

            if (article != null) {
                // The article is queued ahead of the term with a fixed 0.2 s pause; if no article
                // is found, only the term is queued.
                this.enqueueStreamingResource(article.spokenTextResourceName, 0.2f)
            }
        }

        this.enqueueDownloadedThemeSound(term.language, themeName, term.spokenTextResourceName, additionalDelayInSeconds)
    }

    override fun enqueueStreamingResource(resourceName: String, additionalDelayInSeconds: Float) {
        queue.add(StreamingSound(resourceName, additionalDelayInSeconds))
        play()
    }

    override fun enqueueDownloadedSound(hash: String, resourceName: String, additionalDelayInSeconds: Float) {
        queue.add(DownloadedThemeSound(hash, resourceName, additionalDelayInSeconds))
        play()
    }

    override fun enqueueDownloadedThemeSound(language: Language, themeName: ThemeName, soundResourceName: String, additionalDelayInSeconds: Float) {
        val hash: String = this.languageTermSetSoundFilesHashService.getHash(language, themeName)
        queue.add(DownloadedThemeSound(hash, soundResourceName, additionalDelayInSeconds))
        play()
    }

    override fun clear() {
        queue.clear()

        // The finish is reported with the session id that is current after queue.clear(), so it is
        // not discarded as stale.
        synchronized(isStreamingLock) {
            if (isStreaming) {
                sentenceSoundPlayer.cancelPlayingSound()
                queue.handlePlayingHasFinished(queue.getSessionId())
            }
        }
    }

    @Synchronized
    fun play() {
        // Null while a sound plays or the queue is empty, so enqueues during playback only queue
        // and the finish task starts the next sound.
        val soundResource: SequentialPlayedSound? = queue.startPlayingIfNotPlayingNow()
        if (soundResource != null) {
            play(soundResource)
        }
    }

    private fun createPlayNextSoundTask(type: String, previousResourceName: String): Timer.Task {
        // If clear() advances the session before run(), the finish is ignored, but play() still
        // starts anything queued since.
        val sessionId = queue.getSessionId()

        return object : Timer.Task() {
            override fun run() {
                queue.handlePlayingHasFinished(sessionId)
                play()
            }
        }
    }

    private fun play(sound: SequentialPlayedSound) {
        synchronized(isStreamingLock) {
            isStreaming = false

            if (sound is DownloadedThemeSound) {
                this.playDownloadedThemeSound(sound)

            } else if (sound is PreloadedSoundWithDuration) {
                playPreloadedSound(sound)

            } else if (sound is StreamingSound) {
                this.playStreamingSound(sound)
            }
        }
    }

    private fun playDownloadedThemeSound(sound: DownloadedThemeSound) {
        this.isStreaming = true

        sentenceSoundPlayer.playSentenceOnceFromLocalFiles(sound.resourceName) {
            Timer.schedule(createPlayNextSoundTask("downloaded theme", sound.resourceName), sound.additionalDelayInSeconds)
        }
    }

    private fun playPreloadedSound(sound: PreloadedSoundWithDuration) {
        // Sound starts after 0.1 s, while the finish task below is timed from this call.
        Timer.schedule(object : Timer.Task() {
            override fun run() {
                soundPlayer.playSound(sound.resourceName)
            }
        }, 0.1f)
        Timer.schedule(createPlayNextSoundTask("preloaded", sound.resourceName), sound.duration)
    }

    private fun playStreamingSound(soundResource: StreamingSound) {
        this.isStreaming = true

        sentenceSoundPlayer.playSentenceOnceByResourceName(soundResource.resourceName) {
            Timer.schedule(createPlayNextSoundTask("streaming", soundResource.resourceName), soundResource.additionalDelayInSeconds)
        }
    }

    private fun getDurationInSeconds(soundResourceName: String): Float {
        return soundDurationsInSeconds[soundResourceName] ?: throw IllegalStateException("No sound duration for: " + soundResourceName)
    }

}
