/*
 * Counts the categories whose theme is not listed in FREE_CATEGORIES and tells whether one theme
 * is free by matching its name against that list.
 */
package com.sybeno.tkl.service.category

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.service.api.category.FreeCategoryRepository
import com.sybeno.tkl.service.category.ConstantFreeCategoryRepositoryKt.FREE_CATEGORIES

class ConstantFreeCategoryRepository(private val categoryFinder: CategoryFinder) : FreeCategoryRepository {

    override fun getNumberOfPaidCategories(): Int {
        var numberOfPaidCategories = 0
        // Each call walks every category the finder currently returns, and an empty list gives
        // zero.
        categoryFinder.findAll()
                .forEach { category ->
                    val themeName = category.themeName
                    if (!isFree(themeName)) {
                        numberOfPaidCategories++
                    }
                }

        return numberOfPaidCategories
    }

    override fun isFree(theme: ThemeName): Boolean {
        // Matching is by theme name, so all categories that share a free theme count as free.
        return FREE_CATEGORIES.contains(theme.name)
    }
}
