/*
 * Passes per-language theme enablement from a successful device activation reply to the theme
 * manager, and turns off portal theme management when the device is unauthorized.
 */
package com.sybeno.tkl.service.activation

import com.sybeno.tkl.clientserver.customerportal.activation_status.v1.DeviceActivationStatusV1Response
import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.category.EnabledThemes
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager
import com.sybeno.tkl.service.api.domain.Language

class ThemeEnablednessDeviceActivationResponseHandler(
    private val themesEnabledForLanguageManager: ThemesEnabledForLanguageManager
) : DeviceActivationResponseHandler {

    override fun handleOk(response: DeviceActivationStatusV1Response) {
        val themesEnabled = response.themesEnabled
        // Entries whose key is not a known Language code are dropped here, so fromCode below only
        // ever sees codes that exist and an unknown code cannot stop the rest from being applied.
        val languagesWithEnablednessSpecified =
            themesEnabled.filterKeys { languageCode -> Language.existsWithCode(languageCode) }
        // Each theme name string is wrapped in ThemeName, keeping the reply's order within each
        // language.
        val map = languagesWithEnablednessSpecified.map { (languageCode, themes) ->
            Language.fromCode(languageCode) to themes.map { ThemeName(it) }
        }.toMap()
        themesEnabledForLanguageManager.enableSpecificThemesForPortal(
            EnabledThemes(map)
        )
    }

    override fun handleUnauthorized() {
        themesEnabledForLanguageManager.disablePortalThemeManagement()
    }
}
