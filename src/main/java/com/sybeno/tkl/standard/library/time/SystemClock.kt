/*
 * Wall-clock milliseconds since the epoch, from System.currentTimeMillis.
 */
package com.sybeno.tkl.standard.library.time

class SystemClock : Clock {
    override fun currentTimeInMillis() = System.currentTimeMillis()
}
