/*
 * Pairs each parent button with its icon style and makes clicked dispatch to the matching listener
 * callback, so the screen handles any configured button through one call.
 */
package com.sybeno.tkl.ui.category

import com.sybeno.tkl.ui.button.IconButtonStyle

enum class ParentButtonType(val style: IconButtonStyle) {
    ABOUT(IconButtonStyle.CATEGORY_SELECTION_ABOUT) { override fun clicked(listener: CategorySelectionScreenListener) = listener.onAbout() },
    TEST_RESULTS(IconButtonStyle.CATEGORY_SELECTION_TEST_RESULTS) { override fun clicked(listener: CategorySelectionScreenListener) = listener.onTestResults() },
    HELP(IconButtonStyle.CATEGORY_SELECTION_HELP) { override fun clicked(listener: CategorySelectionScreenListener) = listener.onHelp() };

    abstract fun clicked(listener: CategorySelectionScreenListener)
}
