/*
 * Serializable map from each Language to the themes enabled for it.
 */
package com.sybeno.tkl.service.api.category

import com.sybeno.tkl.service.api.domain.Language
import kotlinx.serialization.Serializable

@Serializable
data class EnabledThemes(
    val enabledLanguagesAndThemes: Map<Language, List<EnabledTheme>>
)
