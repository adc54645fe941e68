/*
 * Persists the word repeat count as an integer in libGDX Preferences. Each read wraps the value in
 * RepeatCount and falls back to 1 when nothing is stored, and each write is flushed straight away.
 */
package com.sybeno.tkl.service.impl.repeat

import com.badlogic.gdx.Preferences
import com.sybeno.tkl.service.api.repeat.RepeatCount
import com.sybeno.tkl.service.api.repeat.RepeatCountRepository

internal class PreferencesRepeatCountRepositoryImpl(private val preferences: Preferences) : RepeatCountRepository {

    override var repeatCount: RepeatCount
        get() = RepeatCount(preferences.getInteger(key, 1))
        set(value) {
            preferences.putInteger(key, value.count)
            preferences.flush()
        }

    companion object {
        private const val key = "WORD_REPEAT_COUNT"
    }
}
