/*
 * Returns the parent button types test results, about and help, in that order.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.category.ParentButtonType

internal object ParentButtonTypesProvider : () -> List<ParentButtonType> {
    /**
     * A new mutable list is built per call, so a caller that changes its copy leaves later results
     * unaffected.
     */
    override fun invoke(): List<ParentButtonType> =
            mutableListOf(ParentButtonType.TEST_RESULTS,
                    ParentButtonType.ABOUT,
                    ParentButtonType.HELP)
}
