/*
 * Serializable enabled theme: its name, serialized via ThemeNameSerializer, and the term names
 * disabled in it, empty by default.
 */
package com.sybeno.tkl.service.api.category

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.data.formats.ThemeNameSerializer
import kotlinx.serialization.Serializable

@Serializable
data class EnabledTheme(
    @Serializable(ThemeNameSerializer::class)
    val name: ThemeName,
    val disabledTermNames: List<String> = emptyList()
)
