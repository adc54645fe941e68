/*
 * Builds a Boolean preference holder bound to the askedForReviewNotificationSend key in the
 * Provided preferences.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.standard.library.BooleanPreferenceUpdatableHolder
import org.ooverkommelig.req

/**
 * Creates a [BooleanPreferenceUpdatableHolder].
 */
internal class AskedForReviewNotificationHolderCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> BooleanPreferenceUpdatableHolder {

    /**
     * Passes the preferences, the key string and false positionally, in the order the constructor
     * declares.
     */
    override fun invoke() = BooleanPreferenceUpdatableHolder(
        req(provided.preferences()),
        "askedForReviewNotificationSend",
        false
    )
}
