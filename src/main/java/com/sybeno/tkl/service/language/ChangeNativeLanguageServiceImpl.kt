/*
 * Keeps the native language in memory and in Preferences under "mother_tongue". It works like the
 * learning language service, rebuilding a TklBundle and notifying listeners on each change. Unlike
 * that service, it exposes the bundle through getBundle.
 */
package com.sybeno.tkl.service.language

import com.badlogic.gdx.Preferences
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.ChangeNativeLanguageListener
import com.sybeno.tkl.service.api.language.ChangeNativeLanguageService
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.standard.library.language.TklBundleFactory

class ChangeNativeLanguageServiceImpl(
    private var defaultLanguage: Language,
    private val learningLanguageRepository: LearningLanguageRepository,
    private val preferences: Preferences,
    private val tklBundleFactory: TklBundleFactory
) : ChangeNativeLanguageService {

    private val languageChangeListeners = mutableListOf<ChangeNativeLanguageListener>()

    private var language: Language
    private var bundle: TklBundle

    init {
        language = run {
            // getString returns defaultLanguage.code when the key is absent. The stored language
            // is kept only if its user interface translation is complete; otherwise
            // defaultLanguage is used.
            val code = preferences.getString("mother_tongue", defaultLanguage.code)
            val languageFromPreferences = Language.fromCode(code!!, { defaultLanguage })
            if (languageFromPreferences.isUserInterfaceTranslationComplete) languageFromPreferences else defaultLanguage
        }
        bundle = createBundle()
    }

    private fun createBundle(): TklBundle = tklBundleFactory.create(language.code)

    override fun get(): Language = language

    override fun getBundle(): TklBundle = bundle

    override fun getCode(): String = language.code

    private fun persist(language: Language) {
        preferences.putString("mother_tongue", language.code)
        preferences.flush()
    }

    /**
     * The order is persist, then swap language and bundle together, then notify in registration
     * order. This way a listener reading getBundle() gets the new bundle. No completeness check is
     * made here, unlike at construction.
     */
    override fun changeNativeLanguage(language: Language) {
        persist(language)
        this.language = language
        bundle = createBundle()

        languageChangeListeners.forEach {
            it.nativeLanguageChanged(language)
        }
    }

    override fun addListener(listener: ChangeNativeLanguageListener) {
        languageChangeListeners.add(listener)
    }

    companion object {
    }
}
