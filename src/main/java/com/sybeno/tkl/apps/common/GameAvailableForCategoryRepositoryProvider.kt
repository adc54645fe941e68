/*
 * Hands out a new ConstantGameAvailableForCategoryRepository on every call; it needs no
 * dependencies, so this is a stateless object.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.category.ConstantGameAvailableForCategoryRepository

internal object GameAvailableForCategoryRepositoryProvider : () -> ConstantGameAvailableForCategoryRepository {
    override operator fun invoke(): ConstantGameAvailableForCategoryRepository = ConstantGameAvailableForCategoryRepository()
}
