/*
 * Tracks a run of matching actions: the first action fixes the identifier and the start time, and
 * updateWith moves the end time forward while actions keep matching.
 */
package com.sybeno.tkl.service.child_activity

internal class ActivePeriod(action: Action) {
    val dataToUpload: ActivePeriodDataToUpload = ActivePeriodDataToUpload(action)
    private val actionIdentifier = action.identifier

    // an action more than one minute after the previous one starts a new period
    private fun hasNotBeenIdleForTooLong(action: Action) =
        action.timestampInMillis <= dataToUpload.lastActionTimestampInMillis + 60_000L

    fun finish(lastActionTimestampInMillis: Long) {
        dataToUpload.lastActionTimestampInMillis = lastActionTimestampInMillis
    }

    /**
     * Returns false without changing anything when the identifier differs or the gap is too long;
     * with the last action at 10_000, an action at 70_000 extends the period, one at 70_001 does
     * not.
     */
    fun updateWith(action: Action): Boolean {
        if (action.identifier == actionIdentifier && hasNotBeenIdleForTooLong(action)) {
            dataToUpload.lastActionTimestampInMillis = action.timestampInMillis
            return true
        }
        return false
    }
}
