/*
 * String preference behind one key; reads return defaultValue when the key is absent.
 */
package com.sybeno.tkl.standard.library

import com.badlogic.gdx.Preferences

class StringPreferenceUpdatableHolder(
        preferences: Preferences,
        private val key: String,
        defaultValue: String?
) : PreferencesUpdatableHolder<String>(preferences, defaultValue) {

    override fun updateInPreference(value: String?) {
        // Unlike the Boolean and Long holders, this never removes the key.
        preferences.putString(key, value)
    }

    override fun retrieveFromPreference(): String? =
            preferences.getString(key, defaultValue)

    companion object
}
