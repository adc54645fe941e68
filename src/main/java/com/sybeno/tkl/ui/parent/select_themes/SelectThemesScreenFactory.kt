/*
 * Builds a SelectThemesScreen for the themes of the active learning language and keeps the working
 * selection in a set private to each created screen. The screen reports checkbox changes through
 * ScreenListener, which adds or removes theme names in that set. On close, the set is handed to
 * the manager and then the caller's FactoryListener is told.
 */
package com.sybeno.tkl.ui.parent.select_themes

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class SelectThemesScreenFactory (
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val bundle: TklBundle,
    private val mustShowAdultsMenu: Boolean,
    private val adultsMenuFactory: AdultsMenuFactory,
    val themesEnabledForLanguageManager: ThemesEnabledForLanguageManager,
    private val screenCloserHolder: UpdatableHolder<Runnable>
){
    fun create(
        listener: FactoryListener
    ): SelectThemesScreen {
        val themes = themesEnabledForLanguageManager.findAllThemesForActiveLearningLanguage()
        // Starts from the themes already enabled, so closing without changes passes the manager
        // the names of those same themes.
        val selectedThemes = themes.filter { it.enabled }.map {
            ThemeName(it.name)
        }.toMutableSet()
        val screenListener = object : ScreenListener {
            override fun closeClicked() {
                // The manager receives the selection before the caller is notified. This runs for
                // save and for the close button alike.
                themesEnabledForLanguageManager.setEnabledThemesByUserTo(selectedThemes)
                listener.closeClicked()
            }

            override fun themeSelected(theme: ThemesEnabledForLanguageManager.Theme, selected: Boolean) {
                // Set operations make repeated reports harmless: adding a present name or removing
                // an absent one changes nothing. Both rely on ThemeName values built from the same
                // name being equal.
                val themeName = ThemeName(theme.name)
                if (selected) {
                    selectedThemes.add(themeName)
                } else {
                    selectedThemes.remove(themeName)
                }
            }
        }
        return SelectThemesScreen(tklBaseScreenConfiguration, bundle, mustShowAdultsMenu, adultsMenuFactory, themes, screenListener, screenCloserHolder)
    }

    interface ScreenListener {
        fun closeClicked()
        fun themeSelected(theme: ThemesEnabledForLanguageManager.Theme, selected: Boolean)
    }

    interface FactoryListener {
        fun closeClicked()
    }
}
