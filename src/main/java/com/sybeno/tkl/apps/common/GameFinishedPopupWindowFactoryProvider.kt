/*
 * Builds the popup window factory for finished games. Resources, tracking, native language and the
 * screen multiplexer come from the provided dependencies.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.finish.GameFinishedPopupWindowFactoryImpl

import org.ooverkommelig.req

internal class GameFinishedPopupWindowFactoryProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> GameFinishedPopupWindowFactoryImpl {
    /**
     * The sentence sound player and balloon overlay effect factory come from the sgd graph. A new
     * factory instance is created on each invocation, with its six collaborators passed
     * positionally.
     */
    override operator fun invoke(): GameFinishedPopupWindowFactoryImpl = GameFinishedPopupWindowFactoryImpl(
        req(provided.resourceProvider()),
        req(sgd.sentenceSoundPlayer),
        req(provided.trackingService()),
        req(provided.nativeLanguageRepository()),
        req(provided.screenMultiplexer()),
        req(sgd.balloonOverlayEffectFactory)
    )
}
