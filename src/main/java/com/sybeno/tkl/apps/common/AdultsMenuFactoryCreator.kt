/*
 * Builds the adults menu factory from three Provided externals: resources, the adult menu item
 * provider and the native language repository.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactoryImpl
import org.ooverkommelig.req

internal class AdultsMenuFactoryCreator(private val provided: AppsCommonApplicationSgd.Provided) : () -> AdultsMenuFactoryImpl {
    override fun invoke(): AdultsMenuFactoryImpl {
        // Arguments are positional and must follow the constructor order.
        return AdultsMenuFactoryImpl(
            req(provided.resourceProvider()),
            req(provided.adultMenuItemProvider()),
            req(provided.nativeLanguageRepository())
        )
    }
}
