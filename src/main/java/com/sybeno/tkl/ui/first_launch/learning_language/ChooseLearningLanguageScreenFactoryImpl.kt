/*
 * Creates a fresh ChooseLearningLanguageScreen per create call from fixed dependencies plus the
 * caller's listener. The bundle comes from NativeLanguageRepository at each call instead of being
 * cached. The constructor order differs from the instruction screen: the emitter comes before the
 * listener here.
 */
package com.sybeno.tkl.ui.first_launch.learning_language

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.ui.first_launch.SkipOnboardingEmitter
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class ChooseLearningLanguageScreenFactoryImpl(
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val defaultLanguageCode: String,
    private val languageNameInItsOwnLanguage: LanguageNameInItsOwnLanguage,
    private val closeEmitter: SkipOnboardingEmitter
) : ChooseLearningLanguageScreenFactory {
    /**
     * Every screen created here shares the same closeEmitter instance, and each one subscribes to
     * it only while shown.
     */
    override fun create(listener: ChooseLearningLanguageScreen.Listener): ChooseLearningLanguageScreen {
        return ChooseLearningLanguageScreen(
            tklBaseScreenConfiguration,
            nativeLanguageRepository.bundle,
            defaultLanguageCode,
            languageNameInItsOwnLanguage,
            closeEmitter,
            listener
        )
    }
}
