/*
 * Keeps pending requests behind a lock on the list, newest first. Adding a request removes any
 * equal earlier copy and puts it at the front, so pop returns the most recent request, or null
 * when the list is empty.
 */
package com.sybeno.tkl.service.sound

import java.util.LinkedList

internal class DownloadQueue {

    private val queue = LinkedList<QueueRequest>()

    fun add(languageAndCategory: QueueRequest) {
        synchronized(queue) {
            queue.remove(languageAndCategory)
            queue.addFirst(languageAndCategory)
        }
    }

    fun pop(): QueueRequest? = synchronized(queue) {
        if (queue.isEmpty()) null else queue.removeAt(0)
    }
}
