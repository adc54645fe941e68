/*
 * Pairs a theme with one language to identify one queued sound download.
 */
package com.sybeno.tkl.service.sound

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.domain.Language

data class QueueRequest(val themeName: ThemeName, val language: Language)
