/*
 * Sealed base of queued sounds, so when-expressions can cover every subclass.
 */
package com.sybeno.tkl.ui.commons.soundplayers

sealed class SequentialPlayedSound(val resourceName: String)
