package com.sybeno.tkl.standard.library.language

import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.utils.I18NBundle
import java.util.Locale

/**
 * Wrapper for a [TklBundle] that falls back to English for strings marked as untranslated ("TRAN").
 */
class FallbackToEnglishForUntranslatedTklBundle(
    languageCode: String,
    bundlePath: FileHandle
) : TklBundle {
    /**
     * The localized bundle for the language of choice.
     */
    private val localizedBundle = I18NBundle.createBundle(bundlePath, Locale(languageCode)) ?: throw IllegalStateException(
        "Bundle: $bundlePath, for: $languageCode, not found"
    )

    /**
     * The fallback to [Locale.ENGLISH] for untranslated strings.
     */
    private val englishBundle = I18NBundle.createBundle(bundlePath, Locale.ENGLISH) ?: throw IllegalStateException(
        "Bundle: $bundlePath, for English not found"
    )

    /**
     * A localized value of exactly "TRAN" marks the key as untranslated, so the English value for
     * the same key is returned instead.
     */
    override operator fun get(key: String): String {
        var result = localizedBundle[key]
        if (result == "TRAN") {
            result = englishBundle[key]
        }
        return result
    }

    override fun format(templateKey: String, vararg arguments: Any): String {
        var result = localizedBundle.format(templateKey, *arguments)
        // A "TRAN" template has no placeholders, so formatting leaves it as "TRAN" and the marker
        // can be checked after formatting.
        if (result == "TRAN") {
            result = englishBundle.format(templateKey, *arguments)
        }
        return result
    }
}
