/*
 * Decides which activation screen to show and connects it to the rest of the app. `start` checks
 * the stored portal activation code: with none, it shows the code entry screen; otherwise it shows
 * the already-active screen with the stored code. Both screens close the same way, by uploading
 * unsent game results and then starting category selection. Activation checks go straight to
 * `CodeActivationManager`, with the screen's callback.
 */
package com.sybeno.tkl.ui.activation

import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow
import com.sybeno.tkl.ui.screen.ScreenDisplay

class ActiveCodeFlow internal constructor(
    private val codeActivationManager: CodeActivationManager,
    private val activateCodeScreenFactory: ActivateCodeScreenFactory,
    private val alreadyActiveScreenFactory: AlreadyActiveScreenFactory,
    private val categorySelectionUiFlow: CategorySelectionUiFlow,
    private val preferencesRepository: PreferencesRepository,
    private val screenDisplay: ScreenDisplay,
    private val unsentGameResultsUploader: UnsentGameResultsUploader
) {
    /**
     * The passed code is only used to prefill the entry screen; the screen ignores it unless it is
     * a valid 12-digit code.
     */
    private fun showActivationScreen(activationCode: String) {
        val activateCodeScreen: ActivateCodeScreen = activateCodeScreenFactory.create(
            activationCode,
            object : ActivateCodeScreenListener {
                override fun requestActivate(code: String, callback: CodeActivationManager.ActivationCallback) {
                    codeActivationManager.checkActivationAndRefreshActiveThemes(code, callback)
                }

                // Called both from the close button and after a successful activation callback on
                // the entry screen.
                override fun requestClose() {
                    unsentGameResultsUploader.uploadUnsentGameResults()
                    categorySelectionUiFlow.start()
                }
            }
        )
        screenDisplay.switchToNewScreen(activateCodeScreen)
    }

    private fun showAlreadyActivatedScreen(activationCode: String) {
        val alreadyActiveScreen: AlreadyActiveScreen = alreadyActiveScreenFactory.create(
            activationCode,
            object : AlreadyActiveScreenListener {
                override fun requestClose() {
                    unsentGameResultsUploader.uploadUnsentGameResults()
                    categorySelectionUiFlow.start()
                }
            }
        )
        screenDisplay.switchToNewScreen(alreadyActiveScreen)
    }

    fun start(activationCode: String) {
        // Any non-null stored code counts as already activated, and that stored code, not the
        // argument, is shown.
        when (val portalActivationCode = preferencesRepository.portalActivationCode) {
            null -> showActivationScreen(activationCode)
            else -> showAlreadyActivatedScreen(portalActivationCode)
        }
    }
}
