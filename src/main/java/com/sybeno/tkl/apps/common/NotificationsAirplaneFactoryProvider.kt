/*
 * Creates a NotificationsAirplaneFactoryImpl from the native language repository and the resource
 * provider, both taken from Provided and resolved through req on each invoke call.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.category.components.NotificationsAirplaneFactoryImpl
import org.ooverkommelig.req

internal class NotificationsAirplaneFactoryProvider(
        private val provided: AppsCommonApplicationSgd.Provided
) : () -> NotificationsAirplaneFactoryImpl {
    override fun invoke() =
            NotificationsAirplaneFactoryImpl(req(provided.nativeLanguageRepository()),
                    req(provided.resourceProvider()))
}
