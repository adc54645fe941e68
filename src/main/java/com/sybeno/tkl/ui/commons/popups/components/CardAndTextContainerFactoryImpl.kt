/*
 * Creates card containers that share the sound player, tracking service, resource provider and
 * article finder held here. Each create call adds its own screen reference, sound hash and
 * listener.
 */
package com.sybeno.tkl.ui.commons.popups.components

import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer

internal class CardAndTextContainerFactoryImpl (
    private val soundPlayer: SequentialSoundPlayer,
    private val trackingService: TrackingService,
    private val resourceProvider: ResourceProvider,
    private val articleFinder: ArticleFinder) : CardAndTextContainerFactory {

    override fun create (screenViewReference: ScreenViewReference, soundFilesHash: String, listener: CardAndTextContainer.Listener): CardAndTextContainer {
        // Every container gets the same sound player instance, so a click on one card clears
        // sounds queued by any other card from this factory.
        return CardAndTextContainer (
            soundPlayer,
            trackingService,
            resourceProvider,
            articleFinder,
            soundFilesHash,
            listener,
            screenViewReference
        )
    }
}
