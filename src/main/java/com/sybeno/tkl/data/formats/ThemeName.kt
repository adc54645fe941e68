package com.sybeno.tkl.data.formats

import kotlinx.serialization.Serializable

/**
 * The name of a theme (a term set), as the data files and the server know it.
 */
@Serializable(with = ThemeNameSerializer::class)
data class ThemeName(val name: String)
