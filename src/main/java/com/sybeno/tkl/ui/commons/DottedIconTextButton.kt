/*
 * Icon-text button whose up background is a repeating dotted nine-patch. It is written onto the
 * given style after the parent constructor runs.
 */
package com.sybeno.tkl.ui.commons

import com.sybeno.tkl.ui.assets.ResourceProvider

class DottedIconTextButton(
    text: String,
    style: IconTextButtonStyle,
    layout: ButtonLayout,
    padding: Float,
    resourceProvider: ResourceProvider
) : IconTextButton(
    text,
    style,
    layout,
    padding,
) {
    init {
        style.up = resourceProvider.getRepeatingNinepatchDrawable("tkl-ui/button-dotted.9.png")
    }
}
