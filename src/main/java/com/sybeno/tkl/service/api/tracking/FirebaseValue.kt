/*
 * Returns values under 100 characters unchanged; longer ones are printed, then cut to their first
 * 99 characters.
 */
package com.sybeno.tkl.service.api.tracking

object FirebaseValue {
    fun formatFirebaseValue(value: String): String {
        if (value.length < 100) {
            return value
        }

        println("Shortening firebase value, loosing information! unshortened value: $value")
        return value.substring(0, 99)
    }
}
