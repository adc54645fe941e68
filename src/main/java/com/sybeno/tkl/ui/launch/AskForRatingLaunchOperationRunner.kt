/*
 * Runs the ask-for-rating launch by showing the app store rate screen in push mode, then always
 * returns true. Both the screen's own close callback and the shared screen closer lead to the
 * category selection flow.
 */
package com.sybeno.tkl.ui.launch

import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenMode
import com.sybeno.tkl.ui.screen.ScreenDisplay

class AskForRatingLaunchOperationRunner(
    private val display: ScreenDisplay,
    private val screenFactory: AppStoreRateScreenFactory,
    private val categorySelectionUiFlow: CategorySelectionUiFlow,
    private val screenCloserHolder: UpdatableHolder<Runnable>,
) : LaunchOperationRunner {

    override fun launch(operation: LaunchOperation): Boolean {
        // Registered before the screen switch, so any closer run for the new screen already leads
        // back to category selection.
        screenCloserHolder.set(Runnable { categorySelectionUiFlow.start() })

        display.switchToNewScreen(screenFactory.create(
            { categorySelectionUiFlow.start() },
            AppStoreRateScreenMode.ASK_FOR_RATING_PUSH
        ))

        return true
    }
}
