/*
 * Builds a theme word screen for a category. The category's theme and language become the theme
 * and learning language, and the native language from the repository becomes the interface
 * language. Both display names come from the native language's bundle, and the glossary comes from
 * the word list creator, asked for that theme and language pair. create wraps this content with
 * the shared configuration, image factory and sound player, plus the caller's listener. Each call
 * rebuilds the content, so the repository and creator are queried again every time.
 */
package com.sybeno.tkl.ui.theme_word_list

import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.theme_glossary.GlossaryCreatorRequest
import com.sybeno.tkl.service.api.theme_glossary.ThemeWordListCreator
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class ThemeWordsScreenFactory(
    private val baseScreenConfiguration: TklBaseScreenConfiguration,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val themeWordListCreator: ThemeWordListCreator,
    private val wordImageActorFactory: WordImageActorFactory,
    private val sequentialSoundPlayer: SequentialSoundPlayer,
) {
    /**
     * Both languages are named through the native bundle, so each label reads in the interface
     * language.
     */
    private fun createContent(category: Category): ThemeWordsContent {
        return ThemeWordsContent(
            category.themeName,
            category.language,
            nativeLanguageRepository.get(),
            nativeLanguageRepository.getBundle().getLanguageDisplayName(category.language.code),
            nativeLanguageRepository.getBundle().getLanguageDisplayName(nativeLanguageRepository.get().code),
            themeWordListCreator.createWordList(
                GlossaryCreatorRequest(
                    category.themeName,
                    category.language,
                    nativeLanguageRepository.get()
                )
            )
        )
    }

    /**
     * Gives each call a fresh screen; only the injected dependencies are shared between screens.
     */
    fun create(category: Category, listener: ThemeWordsScreenListener): ThemeWordsScreen {
        return ThemeWordsScreen(
            createContent(category),
            baseScreenConfiguration,
            wordImageActorFactory,
            sequentialSoundPlayer,
            listener
        )
    }
}
