/*
 * Builds the controls bar factory, which needs only the host's resource provider, passed as a
 * named argument.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.ControlsBarFactory

import org.ooverkommelig.req

class ControlsBarFactoryProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> ControlsBarFactory {
    override fun invoke() = ControlsBarFactory(
        resourceProvider = req(provided.resourceProvider())
    )
}
