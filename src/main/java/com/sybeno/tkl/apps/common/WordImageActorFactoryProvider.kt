/*
 * Supplies the factory for word image actors on cards, backed by the platform resource provider.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.cards.WordImageActorFactoryImpl
import org.ooverkommelig.req

internal class WordImageActorFactoryProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
) : () -> WordImageActorFactoryImpl {
    override fun invoke(): WordImageActorFactoryImpl =
        WordImageActorFactoryImpl(
            req(provided.resourceProvider()),
        )
}
