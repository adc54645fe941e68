package com.sybeno.tkl.ui.commons.soundplayers

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicLong

/**
 * A FIFO queue. isPlaying lets it hand out at most one sound until that sound's finish is reported
 * with the current session id.
 */
internal class SequentialSoundPlayerImplQueue {

    private val soundResources: MutableList<SequentialPlayedSound> = ArrayList()
    /**
     * The id starts at Long.MIN_VALUE and goes up by one on each clear(), which makes finish
     * notices from earlier sessions stale.
     */
    private val atomicSessionId = AtomicLong(Long.MIN_VALUE)

    private var isPlaying: Boolean = false

    @Synchronized
    fun add(sound: SequentialPlayedSound) {
        soundResources.add(sound)
    }

    fun getSessionId(): Long = atomicSessionId.get()

    @Synchronized
    fun clear() {
        atomicSessionId.getAndIncrement()
        soundResources.clear()
        isPlaying = false
    }

    @Synchronized
    fun handlePlayingHasFinished(sessionId: Long) {
        // in case the clear method has been executed in the meantime, the referenced sound is no longer running, and
        // we don't want to mess with the meantime set playing state again.
        if (sessionId != atomicSessionId.get()) {
            return
        }

        isPlaying = false
    }

    @Synchronized
    fun startPlayingIfNotPlayingNow(): SequentialPlayedSound? {
        val soundResource: SequentialPlayedSound?
        if (isPlaying || soundResources.isEmpty()) {
            soundResource = null
        } else {
            isPlaying = true
            // Takes the oldest sound, so sounds play in the order they were added.
            soundResource = soundResources.removeAt(0)
        }

        return soundResource
    }

}
