/*
 * Builds the balloon overlay effect factory from the resources and popup stack in Provided, plus
 * the sound player on sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.effects.BalloonOverlayEffectFactoryImpl
import org.ooverkommelig.req

/**
 * Creates a [BalloonOverlayEffectFactoryImpl].
 */
internal class BalloonOverlayEffectFactoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> BalloonOverlayEffectFactoryImpl {

    /**
     * Positional arguments must keep the constructor's order.
     */
    override fun invoke() = BalloonOverlayEffectFactoryImpl(
        req(provided.resourceProvider()),
        req(sgd.soundPlayer),
        req(provided.popupStack())
    )
}
