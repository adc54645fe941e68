/*
 * Enumerates supported languages with a short code and a flag for complete interface translation,
 * and lookups by code scan all entries linearly.
 */
package com.sybeno.tkl.service.api.domain

enum class Language(
    val code: String,
    val isUserInterfaceTranslationComplete: Boolean
) {
    DUTCH("nl", true),
    ENGLISH("en", true),
    ESPERANTO("eo", true),
    FRENCH("fr", true),
    GERMAN("de", true),
    POLISH("pl", true),
    SPANISH("es", true),
    TURKISH("tr", true);

    companion object {

        private val LANGUAGES_AVAILABLE: List<Language> = listOf(ENGLISH, FRENCH, GERMAN, SPANISH, POLISH, DUTCH, ESPERANTO, TURKISH)

        fun existsWithCode(code: String): Boolean {
            return values().any { it.code == code }
        }

        /**
         * An unknown code falls to defaultProvider, which by default throws RuntimeException
         * naming the code.
         */
        fun fromCode(code: String, defaultProvider: () -> Language = { throw RuntimeException("Invalid language code specified: $code")}): Language {
            return values().firstOrNull { it.code == code } ?: defaultProvider()
        }
    }
}
