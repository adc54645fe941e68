/*
 * Keeps a resource provider so bars can be made without passing it each time.
 */
package com.sybeno.tkl.ui.commons

import com.sybeno.tkl.ui.assets.ResourceProvider

class ControlsBarFactory(private val resourceProvider: ResourceProvider) {
    fun createBottomStatusBar(): ControlsBar {
        return ControlsBar(resourceProvider)
    }
}
