/*
 * Wraps a long preference holding the timestamp of the last rate request shown when results were
 * dismissed.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.standard.library.LongPreferenceUpdatableHolder

import org.ooverkommelig.req

internal class LastRateRequestAtResultsDismissalTimestampHolderProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> LongPreferenceUpdatableHolder {
    /**
     * -1L is returned until a value has been stored. Changing the key string would leave the
     * previously stored value unread.
     */
    override operator fun invoke(): LongPreferenceUpdatableHolder = LongPreferenceUpdatableHolder(req(provided.preferences()), "lastRateRequestAtResultsDismissalTimestampHolder", -1L)
}
