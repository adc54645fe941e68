/*
 * Reacts to activation events. On automatic registration it marks the language choice as already
 * displayed, closes the initial language-choice screen through the skip-onboarding emitter, and
 * refreshes category selection. When active themes may have changed, it only refreshes.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.activation.AutomaticActivationOrActiveThemeUpdateListener
import com.sybeno.tkl.standard.library.BooleanPreferenceUpdatableHolder
import com.sybeno.tkl.ui.category.CategorySelectionRefreshEmitter
import com.sybeno.tkl.ui.first_launch.SkipOnboardingEmitter

class CloseInitialLanguageChoiceListener(private val languagesChoiceEverDisplayed: BooleanPreferenceUpdatableHolder, private val initialLanguageChoiceCloseEmitter: SkipOnboardingEmitter, private val categorySelectionScreenRefreshEmitter: CategorySelectionRefreshEmitter) : AutomaticActivationOrActiveThemeUpdateListener {

    override fun handleAutomaticRegistration() {
        // Persisting the flag makes the language choice count as already shown on later launches.
        languagesChoiceEverDisplayed.set(true)
        initialLanguageChoiceCloseEmitter.close()
        // Refresh runs last, so category selection reflects the new state after onboarding is
        // skipped.
        categorySelectionScreenRefreshEmitter.refresh()
    }

    override fun handleActiveThemesPossiblyUpdated() {
        categorySelectionScreenRefreshEmitter.refresh()
    }

}
