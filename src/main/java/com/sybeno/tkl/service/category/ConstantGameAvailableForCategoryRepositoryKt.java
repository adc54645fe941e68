package com.sybeno.tkl.service.category;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Holds only a package-private constant and, being abstract, is never instantiated.
 */
public abstract class ConstantGameAvailableForCategoryRepositoryKt {
    /**
     * Names of categories for which the puzzle game is not available.
     */
    static final Set NAMES_OF_CATEGORIES_NOT_SUPPORTING_PUZZLE = SetsKt.setOf("emotions");
}
