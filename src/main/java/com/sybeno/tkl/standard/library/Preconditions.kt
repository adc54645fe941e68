/*
 * Null checks that throw NullPointerException.
 */
package com.sybeno.tkl.standard.library

class Preconditions {
    @Suppress("UnnecessaryInterfaceMemberModifier")
    companion object {
        // throws NullPointerException when reference is null, otherwise returns it
        @JvmStatic
        fun checkNotNull(reference: Any?): Any = reference ?: throw NullPointerException()

        /**
         * Unlike the one-argument form this returns nothing, and errorMessage.toString() is called
         * only when reference is null.
         */
        @JvmStatic
        fun checkNotNull(reference: Any?, errorMessage: Any) {
            if (reference == null) throw NullPointerException(errorMessage.toString())
        }
    }
}
