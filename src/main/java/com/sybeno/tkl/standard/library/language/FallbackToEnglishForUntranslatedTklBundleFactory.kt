/*
 * Builds a FallbackToEnglishForUntranslatedTklBundle for any requested language code, reusing the
 * bundle path given at construction.
 */
package com.sybeno.tkl.standard.library.language

import com.badlogic.gdx.files.FileHandle

class FallbackToEnglishForUntranslatedTklBundleFactory(private val bundlePath: FileHandle) : TklBundleFactory {
    override fun create(languageCode: String): TklBundle {
        return FallbackToEnglishForUntranslatedTklBundle(languageCode, bundlePath)
    }
}
