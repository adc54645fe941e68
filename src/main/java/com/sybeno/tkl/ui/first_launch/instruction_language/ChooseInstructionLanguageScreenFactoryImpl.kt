/*
 * Builds a new ChooseInstructionLanguageScreen on each create call, pairing the caller's listener
 * with dependencies fixed at construction. The bundle is read from NativeLanguageRepository at
 * create time rather than stored, so a screen made later gets whatever bundle the repository
 * returns then.
 */
package com.sybeno.tkl.ui.first_launch.instruction_language

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.ui.first_launch.SkipOnboardingEmitter
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class ChooseInstructionLanguageScreenFactoryImpl(
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val defaultLanguageCode: String,
    private val languageNameInItsOwnLanguage: LanguageNameInItsOwnLanguage,
    private val skipOnboardingEmitter: SkipOnboardingEmitter,
) : ChooseInstructionLanguageScreenFactory {
    /**
     * Each call returns a separate screen, but all of them share one SkipOnboardingEmitter; each
     * screen subscribes to it only between onShow and hide.
     */
    override fun create(listener: ChooseInstructionLanguageScreen.Listener): ChooseInstructionLanguageScreen {
        return ChooseInstructionLanguageScreen(
            tklBaseScreenConfiguration,
            nativeLanguageRepository.bundle,
            defaultLanguageCode,
            languageNameInItsOwnLanguage,
            listener,
            skipOnboardingEmitter
        )
    }
}
