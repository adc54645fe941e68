/*
 * Lists the supported languages, each with a lower-case code and a conjunction string, and maps a
 * Locale or a code string back to an entry.
 */
package com.sybeno.tkl.termset.api

import java.io.Serializable
import java.util.Locale

enum class TsLanguage(val code: String, val and: String) : Serializable {
    DUTCH("nl", "en"),
    ENGLISH("en", "and"),
    FRENCH("fr", "et"),
    ESPERANTO("eo", "and untranslated in TsLanguage"),
    GERMAN("de", "und"),
    POLISH("pl", "and untranslated in TsLanguage"),
    SPANISH("es", "and untranslated in TsLanguage"),
    TURKISH("tr", "and untranslated in TsLanguage");

    companion object {
        /**
         * Compares the locale's language exactly, and any unmatched locale falls back to DUTCH.
         */
        fun fromLocale(locale: Locale) :TsLanguage {
            return entries.find { it.code == locale.language } ?: DUTCH
        }

        /**
         * Matches case-insensitively, so "DE" gives GERMAN; unknown codes throw.
         */
        fun fromCode(code: String): TsLanguage {
            for (lang in TsLanguage.entries) {
                if(lang.code.equals(code, ignoreCase = true)) return lang
            }
            throw RuntimeException("Invalid language code specified: $code")
        }
    }
}
