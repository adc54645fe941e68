/*
 * Builds a SlideshowButtonFactoryImpl when invoked, passing the resource provider obtained with
 * req from the provided dependencies.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.select.game.components.SlideshowButtonFactoryImpl

import org.ooverkommelig.req

internal class SlideshowButtonFactoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> SlideshowButtonFactoryImpl {
    override fun invoke() =
        SlideshowButtonFactoryImpl(
            resourceProvider = req(provided.resourceProvider())
        )
}
