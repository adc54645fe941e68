/*
 * Creates an OpinionContentFactoryImpl from three Provided values, the native language repository,
 * the resource provider and the app logo resource name, each resolved through req.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.parent.various.OpinionContentFactoryImpl
import org.ooverkommelig.req

internal class OpinionContentFactoryProvider(
        private val provided: AppsCommonApplicationSgd.Provided
) : () -> OpinionContentFactoryImpl {
    override fun invoke() =
            OpinionContentFactoryImpl(req(provided.nativeLanguageRepository()),
                    req(provided.resourceProvider()),
                    req(provided.appLogoResourceName()))
}
