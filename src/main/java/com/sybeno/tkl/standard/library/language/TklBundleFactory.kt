package com.sybeno.tkl.standard.library.language

/**
 * Creates [TklBundle]s for languages.
 */
interface TklBundleFactory {
    /**
     * Creates the bundle for the given language code.
     */
    fun create(languageCode: String): TklBundle
}
