/*
 * Holds the learning language in memory, persists it to preferences under learning_language and
 * keeps a TklBundle built for its code. At construction the stored code is resolved with
 * defaultLanguage supplied as fallback, and it is used only if its interface translation is
 * complete. set updates the stored language and the bundle.
 */
package com.sybeno.tkl.service.language

import com.badlogic.gdx.Preferences
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.MutableLearningLanguageRepository
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.standard.library.language.TklBundleFactory

class MutableLearningLanguageRepositoryImpl(private var defaultLanguage: Language, private val preferences: Preferences, private val tklBundleFactory: TklBundleFactory) : MutableLearningLanguageRepository {
    private var language: Language

    init {
        val languageCode = preferences.getString("learning_language", defaultLanguage.code)
        val preferredLanguage = Language.fromCode(languageCode) { defaultLanguage }
        language = when {
            preferredLanguage.isUserInterfaceTranslationComplete -> preferredLanguage
            else -> defaultLanguage
        }
    }

    override fun get(): Language {
        return language
    }

    override val code: String
        get() = language.code

    /**
     * Must stay below the init block: initializers run in textual order, and createBundle reads
     * language, which is unassigned until init has run.
     */
    private var bundle: TklBundle = createBundle()

    /**
     * No translation-completeness check is made here, so the next construction may still replace
     * an incomplete language with defaultLanguage.
     */
    override fun set(language: Language) {
        persist(language)
        this.language = language
        bundle = createBundle()
    }

    private fun persist(language: Language) {
        preferences.putString("learning_language", language.code)
        preferences.flush()
    }

    private fun createBundle(): TklBundle {
        return tklBundleFactory.create(language.code)
    }
}
