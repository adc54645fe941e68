/*
 * Holds the resource provider, tracking service and card-container factory that every popup
 * shares. Each create call combines them with that call's screen reference, listener and sound
 * hash into a new MatchPopup.
 */
package com.sybeno.tkl.ui.commons.popups

import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.popups.components.CardAndTextContainerFactory

internal class MatchPopupFactoryImpl (
    private val resourceProvider: ResourceProvider,
    private val trackingService: TrackingService,
    private val cardAndTextContainerFactory: CardAndTextContainerFactory) : MatchPopupFactory {

    override fun create(screenViewReference: ScreenViewReference, listener: MatchPopup.Listener, soundFilesHash: String): MatchPopup {
        return MatchPopup(
            resourceProvider,
            trackingService,
            cardAndTextContainerFactory,
            soundFilesHash,
            screenViewReference,
            listener
        )
    }
}
