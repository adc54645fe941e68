/*
 * Reacts to activation events. On automatic registration it marks the initial language choice as
 * shown, closes that screen and refreshes category selection. A possible theme update only
 * refreshes category selection.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.activation.AutomaticActivationOrActiveThemeUpdateListener
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.ui.category.CategorySelectionRefreshEmitter
import com.sybeno.tkl.ui.first_launch.InitialLearningAndInstructionLanguageCloseEmitter

class CloseInitialLanguageChoiceOnAutomaticRegistrationListener(
    private val languagesChoiceEverDisplayed: UpdatableHolder<Boolean>,
    private val initialLanguageChoiceCloseEmitter: InitialLearningAndInstructionLanguageCloseEmitter,
    private val categorySelectionScreenRefreshEmitter: CategorySelectionRefreshEmitter
) : AutomaticActivationOrActiveThemeUpdateListener {
    override fun handleAutomaticRegistration() {
        // The flag is set before close is emitted, so anything handling the close already reads it
        // as true.
        languagesChoiceEverDisplayed.set(true)
        initialLanguageChoiceCloseEmitter.close()
        categorySelectionScreenRefreshEmitter.refresh()
    }

    override fun handleActiveThemesPossiblyUpdated() {
        categorySelectionScreenRefreshEmitter.refresh()
    }
}
