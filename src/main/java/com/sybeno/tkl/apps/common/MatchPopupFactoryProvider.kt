/*
 * Creates the popup factory for matches. It takes resources and tracking from the provided
 * dependencies and the card-and-text container factory from the sgd graph.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.popups.MatchPopupFactoryImpl

import org.ooverkommelig.req

internal class MatchPopupFactoryProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> MatchPopupFactoryImpl {
    override operator fun invoke(): MatchPopupFactoryImpl = MatchPopupFactoryImpl(
        req(provided.resourceProvider()),
        req(provided.trackingService()),
        req(sgd.cardAndTextContainerFactory)
    )
}
