/*
 * Supplies the current time in milliseconds; SystemClock reads it from the system.
 */
package com.sybeno.tkl.standard.library.time

interface Clock {
    fun currentTimeInMillis(): Long
}
