/*
 * Keeps a base screen configuration and a category finder, and declares no methods that use them.
 */
package com.sybeno.tkl.ui.theme_tiles

import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class ThemeTilesScreenFactory(
    private val baseScreenConfiguration: TklBaseScreenConfiguration,
    private val categoryFinder: CategoryFinder,
)
