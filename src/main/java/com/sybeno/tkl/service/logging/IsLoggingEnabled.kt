/*
 * True when the application's log level is at or above LOG_DEBUG, the most verbose libGDX level.
 */
package com.sybeno.tkl.service.logging

import com.badlogic.gdx.Application

fun Application.isDebugLoggingEnabled(): Boolean {
  return logLevel >= Application.LOG_DEBUG
}
