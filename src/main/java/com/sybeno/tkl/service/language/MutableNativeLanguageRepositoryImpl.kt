/*
 * Keeps the native language the same way, under the preferences key mother_tongue. The init block
 * resolves the stored code with defaultLanguage supplied as fallback and keeps it only if its
 * interface translation is complete. It then builds the bundle, which needs language to be
 * assigned first. set persists and flushes the code before swapping the language and the bundle.
 */
package com.sybeno.tkl.service.language

import com.badlogic.gdx.Preferences
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.MutableNativeLanguageRepository
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.standard.library.language.TklBundleFactory

class MutableNativeLanguageRepositoryImpl(private var defaultLanguage: Language, private val learningLanguageRepository: LearningLanguageRepository, private val preferences: Preferences, private val tklBundleFactory: TklBundleFactory) : MutableNativeLanguageRepository {
    private var language: Language
    private var bundle: TklBundle

    init {
        val languageCode = preferences.getString("mother_tongue", defaultLanguage.code)
        val preferredLanguage = Language.fromCode(languageCode) { defaultLanguage }
        language = when {
            preferredLanguage.isUserInterfaceTranslationComplete -> preferredLanguage
            else -> defaultLanguage
        }
        bundle = createBundle()
    }

    override fun get(): Language {
        return language
    }

    override fun getCode(): String {
        return language.code
    }

    /**
     * The language is stored even if its translation is incomplete. The in-memory value is used
     * until the next construction, when such a language gives way to defaultLanguage.
     */
    override fun set(language: Language) {
        persist(language)
        this.language = language
        bundle = createBundle()
    }

    private fun persist(language: Language) {
        preferences.putString("mother_tongue", language.code)
        preferences.flush()
    }

    /**
     * Returns the bundle object current at the time of the call. A reference kept by a caller is
     * not updated when set builds a new bundle.
     */
    override fun getBundle(): TklBundle {
        return bundle
    }

    private fun createBundle(): TklBundle {
        return tklBundleFactory.create(language.code)
    }
}
