/*
 * Creates the libGDX label factory, passing it the native language repository and resource
 * provider. Both come from the provided dependencies.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.LibGdxLabelFactory

import org.ooverkommelig.req

internal class LabelFactoryProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> LibGdxLabelFactory {
    override operator fun invoke(): LibGdxLabelFactory = LibGdxLabelFactory(
        req(provided.nativeLanguageRepository()),
        req(provided.resourceProvider())
    )
}
