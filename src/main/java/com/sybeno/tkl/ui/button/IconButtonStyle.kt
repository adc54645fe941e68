package com.sybeno.tkl.ui.button

/**
 * Names the icon button styles, each holding a style name string under the "tkl-ui/" prefix.
 */
enum class IconButtonStyle(
    val styleName: String
) {

    PRIMARY_MUSIC("tkl-ui/music"),

    SECONDARY_REFRESH("tkl-ui/refresh"),

    CATEGORY_SELECTION_ABOUT("tkl-ui/category-selection-about"),

    CATEGORY_SELECTION_TEST_RESULTS("tkl-ui/category-selection-test-results"),

    CATEGORY_SELECTION_HELP("tkl-ui/category-selection-help")
}
