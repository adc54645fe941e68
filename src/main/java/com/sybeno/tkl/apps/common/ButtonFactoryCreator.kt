/*
 * Builds the libGDX button factory from the native language repository and resources in Provided,
 * plus the content viewport on sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.LibGdxButtonFactory
import org.ooverkommelig.req

/**
 * Creates a [LibGdxButtonFactory].
 */
internal class ButtonFactoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> LibGdxButtonFactory {

    /**
     * Arguments are positional, in the constructor's order.
     */
    override fun invoke() = LibGdxButtonFactory(
        req(provided.nativeLanguageRepository()),
        req(provided.resourceProvider()),
        req(sgd.contentViewport)
    )
}
