/*
 * Maps a Java Locale to an app Language by looking up a code table filled once when the object is
 * first used. For each language, the table gets codes only if that language's user interface
 * translation is complete. getLanguageFromLocale tries the "language_COUNTRY" code first, then the
 * bare language code, then falls back to English.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.domain.Language
import java.util.HashMap
import java.util.Locale

object LocaleToLanguageConverter {
    /**
     * The keys are either a bare language code such as "nl" or a "language_COUNTRY" pair such as
     * "fy_NL". The values are the interface language to show for that key.
     */
    private val LOCALE_CODE_TO_LANGUAGE_MAP: HashMap<String, Language> = HashMap<String, Language>();

    /**
     * A language whose isUserInterfaceTranslationComplete is false adds no keys. Locales that
     * would map to it then fall through to the bare-code lookup or to ENGLISH. If two blocks ever
     * registered the same key, the block that runs later would win.
     */
    init {
        Language.GERMAN.apply { if (isUserInterfaceTranslationComplete) {
            map("de", this)
            map("de_DE", this)
            map("an_DE", this) // Aragonese
            map("ca_DE", this) // Catalan
            map("eu_DE", this) // Basque
            map("gl_DE", this) // Galician
            map("oc_DE", this) // Occitan
            map("de_AT", this)
            map("de_BE", this)
            map("de_LI", this)
            map("de_LU", this)
            map("de_CH", this)
        } }

        Language.ESPERANTO.apply { if (isUserInterfaceTranslationComplete) {
            map("eo", this)
        } }

        Language.SPANISH.apply { if (isUserInterfaceTranslationComplete) {
            map("es", this)

            map("an_ES", this) // Aragonese
            map("ca_ES", this) // Catalan
            map("eu_ES", this) // Basque
            map("gl_ES", this) // Galician
            map("oc_ES", this) // Occitan
        } }

        Language.DUTCH.apply { if (isUserInterfaceTranslationComplete) {
            map("nl", this)

            map("fy_NL", this) // Western Frisian (used in the north of the Netherlands)
            map("li_NL", this) // Limburgian (used in the most southern part of the Netherlands)
        } }

        Language.POLISH.apply { if (isUserInterfaceTranslationComplete) {
            map("pl", this)

            map("be_PL", this) // Polish Belarusian
            map("cs_PL", this) // Polish Czech
            map("de_PL", this) // Polish German
            map("he_PL", this) // Polish Hebrew
            map("hy_PL", this) // Polish Armenian
            map("lt_PL", this) // Polish Lithuanian
            map("ru_PL", this) // Polish Russian
            map("sk_PL", this) // Polish Slovak
            map("uk_PL", this) // Polish Ukrainian
        } }

        Language.TURKISH.apply { if (isUserInterfaceTranslationComplete) {
            map("", this)
        } }
    }

    private fun getCodeForLanguageAndCountry(locale: Locale) = "${locale.language}_${locale.country}"

    private fun getForLanguage(locale: Locale) = LOCALE_CODE_TO_LANGUAGE_MAP[locale.language]
    private fun getForLanguageAndCountry(locale: Locale) = LOCALE_CODE_TO_LANGUAGE_MAP[getCodeForLanguageAndCountry(locale)]

    private fun getForLanguageAndCountryIfCountryAvailable(locale: Locale) =
        if (locale.country == null) null else getForLanguageAndCountry(locale)

    private fun map(localeCode: String, language: Language) {
        LOCALE_CODE_TO_LANGUAGE_MAP[localeCode] = language
    }

    /**
     * Worked cases, assuming the translations are complete: Locale("ca","ES") builds "ca_ES" and
     * yields SPANISH. Locale("de","CH") hits "de_CH" and yields GERMAN. Locale("nl","BE") misses
     * "nl_BE", then hits "nl" and yields DUTCH. Locale("fr","FR") misses both "fr_FR" and "fr" and
     * yields ENGLISH.
     */
    fun getLanguageFromLocale(locale: Locale): Language {
        return getForLanguageAndCountryIfCountryAvailable(locale)
                ?: getForLanguage(locale)
                ?: Language.ENGLISH
    }
}
