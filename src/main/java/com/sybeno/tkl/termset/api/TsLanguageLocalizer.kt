/*
 * Produces the name of a TsLanguage as it is written in another language, using one lookup table
 * per target language. An instance fixes a learning language and a native language, and it renders
 * the learning language's name in the native tongue. The companion holds the tables. Each table is
 * a `when` expression over every TsLanguage entry, so adding an enum entry will not compile until
 * every table handles it. Only Esperanto, Polish and Spanish have separate capitalized tables. The
 * Locale-keyed extension picks a table by language code and falls back to Dutch.
 */
package com.sybeno.tkl.termset.api

import com.sybeno.tkl.termset.api.TsLanguage.*
import java.util.Locale

/**
 * Both languages are fixed at construction. The native language selects the table, and the
 * learning language is the entry looked up in it.
 */
class TsLanguageLocalizer(
    private val learningLanguage: TsLanguage,
    private val nativeLanguage: TsLanguage
) {
    /**
     * For example, learning GERMAN with native FRENCH calls formatToFrench(GERMAN) and returns
     * "allemand", lower-case as the French table stores it.
     */
    fun learningLanguage(): String {
        return when (nativeLanguage) {
            DUTCH      -> formatToDutch(learningLanguage)
            ENGLISH    -> formatToEnglish(learningLanguage)
            ESPERANTO  -> formatToEsperanto(learningLanguage)
            FRENCH     -> formatToFrench(learningLanguage)
            GERMAN     -> formatToGerman(learningLanguage)
            POLISH     -> formatToPolish(learningLanguage)
            SPANISH    -> formatToSpanish(learningLanguage)
            TURKISH    -> formatToTurkish(learningLanguage)
        }
    }

    /**
     * Differs from learningLanguage only for ESPERANTO, POLISH and SPANISH natives, which switch
     * to the capitalized tables. For example, native SPANISH with learning ENGLISH gives "Inglés"
     * rather than "inglés". Every other native gets the same string as from learningLanguage.
     */
    fun capitalizedLearningLanguage(): String {
        return when(nativeLanguage) {
            DUTCH      -> formatToDutch(learningLanguage)
            ENGLISH    -> formatToEnglish(learningLanguage)
            ESPERANTO  -> formatToCapitalizedEsperanto(learningLanguage)
            FRENCH     -> formatToFrench(learningLanguage)
            GERMAN     -> formatToGerman(learningLanguage)
            POLISH     -> formatToCapitalizedPolish(learningLanguage)
            SPANISH    -> formatToCapitalizedSpanish(learningLanguage)
            TURKISH    -> formatToTurkish(learningLanguage)
        }
    }

    /**
     * The tables are companion functions, so callers can use them without an instance, e.g.
     * TsLanguageLocalizer.formatToGerman(POLISH) returns "Polnisch".
     */
    companion object {

        /**
         * Names are stored capitalized, so both instance methods reuse this table for an English
         * native.
         */
        fun formatToEnglish(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "Dutch"
                ENGLISH    -> "English"
                ESPERANTO  -> "Esperanto"
                FRENCH     -> "French"
                GERMAN     -> "German"
                POLISH     -> "Polish"
                SPANISH    -> "Spanish"
                TURKISH    -> "Turkish"
            }
        }

        /**
         * Stored lower-case. formatToCapitalizedEsperanto repeats these words with a capital first
         * letter, so any edit here must be mirrored there.
         */
        fun formatToEsperanto(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "nederlanda"
                ENGLISH    -> "angla"
                ESPERANTO  -> "esperanto"
                FRENCH     -> "franca"
                GERMAN     -> "germana"
                POLISH     -> "pola"
                SPANISH    -> "hispana"
                TURKISH    -> "turka"
            }
        }

        /**
         * Used only by capitalizedLearningLanguage for an Esperanto native. Each entry matches
         * formatToEsperanto apart from its first letter.
         */
        fun formatToCapitalizedEsperanto(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "Nederlanda"
                ENGLISH    -> "Angla"
                ESPERANTO  -> "Esperanto"
                FRENCH     -> "Franca"
                GERMAN     -> "Germana"
                POLISH     -> "Pola"
                SPANISH    -> "Hispana"
                TURKISH    -> "Turka"
            }
        }

        /**
         * Names are stored capitalized, so a German native gets the same result from both instance
         * methods.
         */
        fun formatToGerman(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "Niederländisch"
                ENGLISH    -> "Englisch"
                ESPERANTO  -> "Esperanto"
                FRENCH     -> "Französisch"
                GERMAN     -> "Deutsch"
                POLISH     -> "Polnisch"
                SPANISH    -> "Spanisch"
                TURKISH    -> "Türkisch"
            }
        }

        /**
         * Stored lower-case, with formatToCapitalizedPolish as its capitalized counterpart.
         */
        fun formatToPolish(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "niderlandzki"
                ENGLISH    -> "angielski"
                ESPERANTO  -> "esperanto"
                FRENCH     -> "francuski"
                GERMAN     -> "niemiecki"
                POLISH     -> "polski"
                SPANISH    -> "hiszpański"
                TURKISH    -> "turecki"
            }
        }

        /**
         * Used only by capitalizedLearningLanguage for a Polish native, and must stay in step with
         * formatToPolish.
         */
        fun formatToCapitalizedPolish(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "Niderlandzki"
                ENGLISH    -> "Angielski"
                ESPERANTO  -> "Esperanto"
                FRENCH     -> "Francuski"
                GERMAN     -> "Niemiecki"
                POLISH     -> "Polski"
                SPANISH    -> "Hiszpański"
                TURKISH    -> "Turecki"
            }
        }

        /**
         * Stored lower-case, with formatToCapitalizedSpanish as its capitalized counterpart.
         */
        fun formatToSpanish(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "holandés"
                ENGLISH    -> "inglés"
                ESPERANTO  -> "esperanto"
                FRENCH     -> "francés"
                GERMAN     -> "alemán"
                POLISH     -> "polaco"
                SPANISH    -> "español"
                TURKISH    -> "turco"
            }
        }

        /**
         * Used only by capitalizedLearningLanguage for a Spanish native, and must stay in step
         * with formatToSpanish.
         */
        fun formatToCapitalizedSpanish(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "Holandés"
                ENGLISH    -> "Inglés"
                ESPERANTO  -> "Esperanto"
                FRENCH     -> "Francés"
                GERMAN     -> "Alemán"
                POLISH     -> "Polaco"
                SPANISH    -> "Español"
                TURKISH    -> "Turco"
            }
        }

        /**
         * Stored lower-case. capitalizedLearningLanguage also uses this table, so a French native
         * gets lower-case output from both methods.
         */
        fun formatToFrench(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "néerlandais"
                ENGLISH    -> "anglais"
                ESPERANTO  -> "espéranto"
                FRENCH     -> "francais"
                GERMAN     -> "allemand"
                POLISH     -> "polonais"
                SPANISH    -> "espagnol"
                TURKISH    -> "turc"
            }
        }

        /**
         * Also serves formatTo as the fallback for any locale language that matches none of its
         * listed codes.
         */
        fun formatToDutch(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "Nederlands"
                ENGLISH    -> "Engels"
                ESPERANTO  -> "Esperanto"
                FRENCH     -> "Frans"
                GERMAN     -> "Duits"
                POLISH     -> "Pools"
                SPANISH    -> "Spaans"
                TURKISH    -> "Turks"
            }
        }

        /**
         * Names are stored capitalized, so both instance methods reuse this table for a Turkish
         * native.
         */
        fun formatToTurkish(language: TsLanguage): String {
            return when(language) {
                DUTCH      -> "Flemenkçe"
                ENGLISH    -> "Ingilizce"
                ESPERANTO  -> "Esperanto"
                FRENCH     -> "Fransızca"
                GERMAN     -> "Almanca"
                POLISH     -> "Lehçe"
                SPANISH    -> "İspanyol"
                TURKISH    -> "Türk"
            }
        }

        /**
         * Keyed on a Locale rather than a TsLanguage. It is a companion member extension, so
         * callers need the companion in scope. For example, GERMAN.formatTo(Locale("de")) returns
         * "Deutsch".
         */
        fun TsLanguage.formatTo(locale: Locale) : String {
            // Compares locale.language exactly against entry codes. DUTCH's code is not listed, so
            // a Dutch locale reaches the Dutch table through the else branch, as does any unknown
            // language: FRENCH.formatTo(Locale("pt")) returns "Frans".
            return when(locale.language) {
                ENGLISH.code     -> formatToEnglish(this)
                ESPERANTO.code   -> formatToEsperanto(this)
                FRENCH.code      -> formatToFrench(this)
                GERMAN.code      -> formatToGerman(this)
                POLISH.code      -> formatToPolish(this)
                SPANISH.code     -> formatToSpanish(this)
                TURKISH.code     -> formatToTurkish(this)
                else -> { formatToDutch(this) }
            }
        }

    }
}
