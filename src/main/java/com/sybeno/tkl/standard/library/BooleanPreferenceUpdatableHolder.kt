/*
 * Boolean preference behind one key, returning defaultValue while the key is absent.
 */
package com.sybeno.tkl.standard.library

import com.badlogic.gdx.Preferences

class BooleanPreferenceUpdatableHolder(
        preferences: Preferences,
        private val key: String,
        defaultValue: Boolean
) : PreferencesUpdatableHolder<Boolean>(preferences, defaultValue) {

    override fun updateInPreference(value: Boolean?) {
        // A null value deletes the key, so later reads return defaultValue again.
        if (value == null) preferences.remove(key)
        else preferences.putBoolean(key, value)
    }

    override fun retrieveFromPreference(): Boolean? =
            if (!preferences.contains(key)) defaultValue
            else preferences.getBoolean(key, defaultValue ?: false)
}
