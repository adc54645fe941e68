/*
 * Builds activation code screens from shared dependencies held by the factory, adding the per-call
 * code and listener and a language bundle fetched from `NativeLanguageRepository` at creation
 * time.
 */
package com.sybeno.tkl.ui.activation

import com.badlogic.gdx.utils.Clipboard
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

internal class ActivateCodeScreenFactoryImpl(
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val adultsMenuFactory: AdultsMenuFactory,
    private val clipboard: Clipboard
) : ActivateCodeScreenFactory {
    /**
     * The bundle is taken from the repository on each call, not stored once, so each new screen
     * gets the bundle current at that moment.
     */
    override fun create(activationCode: String, listener: ActivateCodeScreenListener): ActivateCodeScreen {
        return ActivateCodeScreen(
            tklBaseScreenConfiguration,
            nativeLanguageRepository.getBundle(),
            adultsMenuFactory,
            listener,
            clipboard,
            activationCode
        )
    }
}
