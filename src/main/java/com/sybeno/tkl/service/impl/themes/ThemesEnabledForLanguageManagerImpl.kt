/*
 * Decides which themes, and which of their terms, are enabled for the current learning language by
 * combining two JSON-encoded stores, one set by the portal and one set by the user. Each store
 * maps a language to its enabled themes and is decoded again on every read. The portal store takes
 * precedence: only when it lists no themes for the current language does filtering use the user
 * store, and only then may the user customize. Categories from the category finder are then
 * filtered or flagged against the chosen map, where an absent or empty entry means every theme is
 * on.
 */
package com.sybeno.tkl.service.impl.themes

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.service.api.category.EnabledTheme
import com.sybeno.tkl.service.api.category.EnabledThemes
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.json.KotlinJsonSerializer
import com.sybeno.tkl.standard.library.UpdatableHolder

import javax.inject.Provider

import kotlinx.serialization.json.Json

class ThemesEnabledForLanguageManagerImpl(
    private val portalEnabledThemesStore: UpdatableHolder<String?>,
    private val userEnabledThemesStore: UpdatableHolder<String?>,
    private val categoryFinder: CategoryFinder,
    private val learningLanguage: Provider<Language>
) : ThemesEnabledForLanguageManager {

    /**
     * An empty map leaves no portal entry for any language, so the user store drives filtering for
     * every language.
     */
    override fun disablePortalThemeManagement() = setPortalEnabledThemes(EnabledThemes(mapOf()))

    override fun enableSpecificThemesForPortal(newEnabledThemes: EnabledThemes) =
        setPortalEnabledThemes(newEnabledThemes)

    private fun setPortalEnabledThemes(themes: EnabledThemes) =
        portalEnabledThemesStore.set(Json.encodeToString(EnabledThemes.serializer(),themes))

    override fun findCategoriesFilteredByEnabledness(): List<Category> {
        // An empty list for the current learning language means every theme is enabled
        val currentLanguageEnabledThemes =
            selectThemesForFiltering().enabledLanguagesAndThemes[learningLanguage.get()] ?: listOf()
        // Every category kept by the filter has a matching theme, so first finds one. That theme's
        // disabledTermNames then remove terms by termCode. For example, with X disabled, a
        // category holding terms X and Y comes back with only Y.
        return categoryFinder.findAll()
            .filter { category -> currentLanguageEnabledThemes.isEmpty() || currentLanguageEnabledThemes.any { it.name == category.themeName } }
            .map { category ->
                if (currentLanguageEnabledThemes.isEmpty()) category
                else currentLanguageEnabledThemes.first {
                    it.name == category.themeName
                }.run {
                    category.copy(
                        terms = category.terms.filter {
                            !disabledTermNames.contains(it.termCode)
                        }
                    )
                }
            }
    }

    override fun findAllThemesForActiveLearningLanguage():
            List<ThemesEnabledForLanguageManager.Theme> {
        return findAllThemesForLanguage(learningLanguage.get())
    }

    private fun findAllThemesForLanguage(language: Language):
            List<ThemesEnabledForLanguageManager.Theme> {
        // Enablement is checked against a ThemeName built from the category name. Every category
        // is returned with its flag, whether enabled or not, sorted by display name.
        return (selectThemesForFiltering().enabledLanguagesAndThemes[language] ?: listOf()).let { enabledThemesForLanguage ->
            categoryFinder.findAll().map { category ->
                val themeName = ThemeName(category.name)
                ThemesEnabledForLanguageManager.Theme(
                    displayName = category.displayName,
                    name = category.name,
                    enabled = enabledThemesForLanguage.isEmpty() || enabledThemesForLanguage.any { it.name == themeName },
                    learningLanguage = language
                )
            }
        }.sortedBy { theme ->
            theme.displayName
        }
    }

    override fun getUserAllowedToCustomizeThemesForCurrentLearningLanguage(): Boolean {
        // True when the portal store has no entry, or an empty list, for the current language.
        return (getPortalEnabledThemes().enabledLanguagesAndThemes[learningLanguage.get()] ?: listOf()).isEmpty()
    }

    override fun setEnabledThemesByUserTo(themeNames: Set<ThemeName>) {
        // No selection means all themes of the learning language get enabled
        fun determineEnabledThemes(updatedEnabledThemeNames: Set<ThemeName>) =
            if (updatedEnabledThemeNames.isEmpty()) {
                // Saving an empty selection stores every theme name of the language instead of an
                // empty list.
                getAllThemeNamesForLanguage(learningLanguage.get())
            } else {
                updatedEnabledThemeNames.toList()
            }

        val allEnabledThemesForAllLanguages = getUserEnabledThemes().enabledLanguagesAndThemes
        // Adding a Pair to the map replaces only the entry for the learning language and keeps the
        // choices saved for other languages.
        val updatedEnabledThemes = allEnabledThemesForAllLanguages +
                Pair(learningLanguage.get(), determineEnabledThemes(themeNames).map { EnabledTheme(it) })
        setUserEnabledThemes(EnabledThemes(updatedEnabledThemes))
    }

    private fun getAllThemeNamesForLanguage(
        language: Language
    ): MutableList<ThemeName> = findAllThemesForLanguage(language)
        .map { ThemeName(it.name) }.toMutableList()

    private fun setUserEnabledThemes(themes: EnabledThemes) =
        userEnabledThemesStore.set(Json.encodeToString(EnabledThemes.serializer(),themes))

    private fun selectThemesForFiltering() =
        if (getUserAllowedToCustomizeThemesForCurrentLearningLanguage()) {
            getUserEnabledThemes()
        } else {
            getPortalEnabledThemes()
        }

    private fun getPortalEnabledThemes(): EnabledThemes {
        val enabledThemes = portalEnabledThemesStore.get()
        // A null store value means nothing has been saved yet, and the empty default map then
        // enables all themes.
        return if (enabledThemes == null) ENABLED_THEMES_DEFAULT else  KotlinJsonSerializer.json.
        decodeFromString(EnabledThemes.serializer(),enabledThemes)
    }

    private fun getUserEnabledThemes(): EnabledThemes {
        val enabledThemes = userEnabledThemesStore.get()
        return if (enabledThemes == null) ENABLED_THEMES_DEFAULT else  KotlinJsonSerializer.json.
        decodeFromString(EnabledThemes.serializer(),enabledThemes)
    }

    companion object {
        private val ENABLED_THEMES_DEFAULT = EnabledThemes(mapOf())
    }
}
