/*
 * Turns the per-language theme lists from a device activation refresh into EnabledThemes for the
 * theme manager, and switches portal theme management off when the device is unauthorized. Both
 * enabled themes and disabled terms are keyed by the raw language code string.
 */
package com.sybeno.tkl.service.activation

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.category.EnabledTheme
import com.sybeno.tkl.service.api.category.EnabledThemes
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager
import com.sybeno.tkl.service.api.domain.Language

class ThemeEnablednessDeviceActivationEventListener(private val themesEnabledForLanguageManager: ThemesEnabledForLanguageManager) : DeviceActivationEventListener {
    override fun deviceActivationRefreshed(deviceInformation: DeviceActivationEventListener.ActivatedDeviceInformation) {
        themesEnabledForLanguageManager.enableSpecificThemesForPortal(
            EnabledThemes(
                deviceInformation.themesEnabled
                    .filter { (languageCode, _) -> Language.existsWithCode(languageCode) }
                    .map { (languageCode, enabledThemeNames) ->
                        Language.fromCode(languageCode) to enabledThemeNames.map { enabledThemeName ->
                            EnabledTheme(
                                ThemeName(enabledThemeName),
                                deviceInformation.disabledTerms[languageCode]?.get(enabledThemeName) ?: emptyList()
                            )
                        }
                    }
                    .toMap()
            )
        )
    }

    override fun handleDeviceUnauthorized() {
        themesEnabledForLanguageManager.disablePortalThemeManagement()
    }
}
