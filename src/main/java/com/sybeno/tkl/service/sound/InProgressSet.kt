/*
 * Tracks which requests are being processed, under a lock on the set. The first check for a
 * request claims it and returns true, and later checks return false until noLongerProcessing
 * releases it.
 */
package com.sybeno.tkl.service.sound

internal class InProgressSet {

    private val inProgressItems = HashSet<QueueRequest>()

    fun isNotBeingDownloadedAlready(queueRequest: QueueRequest): Boolean = synchronized(inProgressItems) {
        if (!inProgressItems.contains(queueRequest)) {
            inProgressItems.add(queueRequest)
            true
        } else {
            false
        }
    }

    fun noLongerProcessing(queueRequest: QueueRequest) {
        synchronized(inProgressItems) {
            inProgressItems.remove(queueRequest)
        }
    }
}
