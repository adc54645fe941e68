/*
 * Keeps the current learning language in memory and in libGDX Preferences under the key
 * "learning_language". Each change rebuilds a TklBundle for that language and notifies the
 * registered listeners. The constructor restores the stored choice. changeLearningLanguage writes
 * the new choice before it updates state and calls listeners, so a listener that calls get() or
 * getCode() already sees the new language.
 */
package com.sybeno.tkl.service.language

import com.badlogic.gdx.Preferences
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageListener
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageService
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.standard.library.language.TklBundleFactory

class ChangeLearningLanguageServiceImpl(
    private var defaultLanguage: Language,
    private val preferences: Preferences,
    private val tklBundleFactory: TklBundleFactory
) : ChangeLearningLanguageService {

    private val languageChangeListeners = mutableListOf<ChangeLearningLanguageListener>()

    private var language: Language
    private var bundle: TklBundle

    /**
     * Startup uses defaultLanguage when nothing is stored, when fromCode falls back to its lambda,
     * or when the stored language's interface translation is incomplete. No such check runs on
     * change, so an incomplete language stays active now but is replaced on the next construction.
     */
    init {
        language = run {
            val code = preferences.getString("learning_language", defaultLanguage.code)
            val languageFromPreferences = Language.fromCode(code!!, { defaultLanguage })
            if (languageFromPreferences.isUserInterfaceTranslationComplete) languageFromPreferences else defaultLanguage
        }
        bundle = createBundle()
    }

    private fun createBundle(): TklBundle = tklBundleFactory.create(language.code)

    override fun get(): Language = language

    override fun getCode(): String = language.code

    private fun persist(language: Language) {
        preferences.putString("learning_language", language.code)
        preferences.flush()
    }

    override fun changeLearningLanguage(language: Language) {
        persist(language)
        this.language = language
        bundle = createBundle()

        languageChangeListeners.forEach {
            it.learningLanguageChanged(language)
        }
    }

    /**
     * Listeners are never removed and duplicates are kept, so one added twice is notified twice.
     */
    override fun addListener(listener: ChangeLearningLanguageListener) {
        languageChangeListeners.add(listener)
    }

    companion object {
    }
}
