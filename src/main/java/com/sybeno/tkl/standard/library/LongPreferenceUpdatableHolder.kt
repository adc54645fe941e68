/*
 * Long preference behind one key; reads give defaultValue while the key is absent.
 */
package com.sybeno.tkl.standard.library

import com.badlogic.gdx.Preferences

class LongPreferenceUpdatableHolder(
        preferences: Preferences,
        private val key: String,
        defaultValue: Long
) : PreferencesUpdatableHolder<Long>(preferences, defaultValue) {

    override fun updateInPreference(value: Long?) {
        // A null value deletes the key instead of storing a number.
        if (value == null) preferences.remove(key)
        else preferences.putLong(key, value)
    }

    override fun retrieveFromPreference(): Long? =
            if (!preferences.contains(key)) defaultValue
            else preferences.getLong(key, defaultValue ?: 0L)
}
