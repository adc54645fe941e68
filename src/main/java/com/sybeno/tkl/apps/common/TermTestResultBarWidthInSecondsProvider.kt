/*
 * Supplies a Provider that always returns 10 seconds.
 */
package com.sybeno.tkl.apps.common

import javax.inject.Provider

internal object TermTestResultBarWidthInSecondsProvider : () -> Provider<Int> {
    override fun invoke() = Provider { 10 }
}
