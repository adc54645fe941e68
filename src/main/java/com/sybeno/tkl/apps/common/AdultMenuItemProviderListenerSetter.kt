/*
 * Attaches a listener to the adult menu item provider taken from the Provided externals.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProvider
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProviderListenerImpl
import org.ooverkommelig.req

internal class AdultMenuItemProviderListenerSetter(
    private val provided: AppsCommonApplicationSgd.Provided
) : (AdultMenuItemProviderListenerImpl) -> Unit {

    /**
     * Resolves the provider through req at call time rather than at construction, then hands it
     * the listener.
     */
    override fun invoke(listener: AdultMenuItemProviderListenerImpl) {
        req<AdultMenuItemProvider>(provided.adultMenuItemProvider()).setListener(listener)
    }

}
