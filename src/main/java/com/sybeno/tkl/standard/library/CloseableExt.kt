/*
 * Closes the receiver if non-null, ignoring IOException; other exceptions still propagate.
 */
package com.sybeno.tkl.standard.library

import java.io.Closeable
import java.io.IOException

fun Closeable?.closeQuietly() {
    try {
        this?.close()
    } catch (_: IOException) {
    }
}
