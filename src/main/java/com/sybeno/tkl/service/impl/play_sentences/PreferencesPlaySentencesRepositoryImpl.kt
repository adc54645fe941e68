/*
 * Stores whether sentences should be played as a boolean in libGDX Preferences under one fixed
 * key. A read with no stored value gives true. Every write is flushed at once and then reported to
 * the tracking service as an enabled or disabled action tied to the game selection screen.
 */
package com.sybeno.tkl.service.impl.play_sentences

import com.badlogic.gdx.Preferences
import com.sybeno.tkl.service.api.play_sentences.PlaySentencesRepository
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.service.impl.play_sentences.PreferencesPlaySentencesRepositoryImplKt.GAME_SELECTION_SCREEN_REFERENCE

internal class PreferencesPlaySentencesRepositoryImpl(
    private val preferences: Preferences,
    private val trackingService: TrackingService
) : PlaySentencesRepository {

    override var mustPlaySentences: Boolean
        get() = preferences.getBoolean(key, true)
        set(value) {
            preferences.putBoolean(key, value)
            preferences.flush()
            // The event is built and sent after the flush on every assignment, even when the new
            // value equals the one already stored.
            val trackingEvent = TrackingEvent.newBuilder()
                .action(if(value) Action.SENTENCES_ENABLED else Action.SENTENCES_DISABLED)
                .screenViewReference(GAME_SELECTION_SCREEN_REFERENCE)
                .build()
            trackingService.trackEvent(trackingEvent)
        }

    companion object {
        private const val key = "MUST_PLAY_SENTENCES"
    }
}
