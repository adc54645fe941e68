package com.sybeno.tkl.standard.library.language

/**
 * Provides access to localized texts.
 */
interface TklBundle {
    /**
     * Retrieves a localized text from this bundle.
     *
     * @param key the key for the desired string
     * @return the localized text.
     */
    operator fun get(key: String): String

    /**
     * Retrieves and formats a localized text from this bundle.
     *
     * @param templateKey the key for the desired string
     * @param arguments the values for the template's parameters.
     * @return the localized and formatted text.
     */
    fun format(templateKey: String, vararg arguments: Any): String

    /**
     * Looks up "language.<code>", for example "language.nl" for code "nl", so each offered
     * language needs such a key.
     */
    fun getLanguageDisplayName(languageCode: String): String {
        return this["language.$languageCode"]
    }
}
