/*
 * Declares how enabled themes are managed per learning language: portal-driven enabling and
 * disabling from device activation, plus user customization and category filtering by enabledness.
 */
package com.sybeno.tkl.service.api.category

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.Language

interface ThemesEnabledForLanguageManager {

    fun enableSpecificThemesForPortal(enabledThemes: EnabledThemes)
    fun disablePortalThemeManagement()

    fun getUserAllowedToCustomizeThemesForCurrentLearningLanguage(): Boolean
    fun findAllThemesForActiveLearningLanguage(): List<Theme>
    fun setEnabledThemesByUserTo(themes: Set<ThemeName>)
    fun findCategoriesFilteredByEnabledness(): List<Category>

    /**
     * learningLanguage is private yet still counts in the generated equals and hashCode, so equal
     * names in different languages stay distinct.
     */
    data class Theme(
        val displayName: String,
        val name: String,
        val enabled: Boolean,
        private val learningLanguage: Language
    )
}
