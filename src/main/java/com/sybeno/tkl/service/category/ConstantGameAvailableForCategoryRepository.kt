/*
 * Treats the puzzle as available for every category name except those listed in
 * NAMES_OF_CATEGORIES_NOT_SUPPORTING_PUZZLE.
 */
package com.sybeno.tkl.service.category

import com.sybeno.tkl.service.api.category.GameAvailableForCategoryRepository
import com.sybeno.tkl.service.category.ConstantGameAvailableForCategoryRepositoryKt.NAMES_OF_CATEGORIES_NOT_SUPPORTING_PUZZLE

class ConstantGameAvailableForCategoryRepository : GameAvailableForCategoryRepository {

    override fun isPuzzleAvailable(categoryName: String): Boolean {
        // Matching is by exact name, so an unknown name counts as available.
        return !NAMES_OF_CATEGORIES_NOT_SUPPORTING_PUZZLE.contains(categoryName)
    }
}
