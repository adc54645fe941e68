/*
 * Supplies category-selection refresh emitters, which take no dependencies.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.category.CategorySelectionRefreshEmitter

/**
 * A stateless singleton is enough here; each invoke still returns a new emitter.
 */
object CategorySelectionScreenRefreshEmitterProvider : () -> CategorySelectionRefreshEmitter {

    override fun invoke() = CategorySelectionRefreshEmitter()

}
