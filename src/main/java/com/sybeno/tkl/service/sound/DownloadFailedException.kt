/*
 * Declares one shared singleton exception with no message or cause.
 */
package com.sybeno.tkl.service.sound

internal object DownloadFailedException : Exception()
