/*
 * Wraps a boolean preference that records whether the language choice has ever been shown.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.standard.library.BooleanPreferenceUpdatableHolder

import org.ooverkommelig.req

internal class LanguagesChoiceEverDisplayedProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> BooleanPreferenceUpdatableHolder {
    /**
     * Reads before any write yield false. Changing the key string would leave the previously
     * stored value unread.
     */
    override operator fun invoke(): BooleanPreferenceUpdatableHolder = BooleanPreferenceUpdatableHolder(req(provided.preferences()), "languagesChoiceEverDisplayed", false)
}
