/*
 * Builds the app title airplane factory from the resources and logo resource name in Provided,
 * plus the application name and slogan held on sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.category.components.AppTitleAirplaneFactoryImpl
import org.ooverkommelig.req

/**
 * Creates a [AppTitleAirplaneFactoryImpl].
 */
internal class AppTitleAirplaneFactoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> AppTitleAirplaneFactoryImpl {
    override fun invoke() = AppTitleAirplaneFactoryImpl(
        req(provided.resourceProvider()),
        req(provided.appLogoResourceName()),
        req(sgd.applicationName),
        req(sgd.applicationSlogan)
    )
}
