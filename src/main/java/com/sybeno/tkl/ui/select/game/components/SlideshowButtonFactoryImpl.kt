/*
 * Builds a new SlideshowButton on each call from the one shared resource provider.
 */
package com.sybeno.tkl.ui.select.game.components

import com.sybeno.tkl.ui.assets.ResourceProvider

class SlideshowButtonFactoryImpl(private val resourceProvider: ResourceProvider) : SlideshowButtonFactory {
    override fun create(): SlideshowButton = SlideshowButton(resourceProvider)
}
