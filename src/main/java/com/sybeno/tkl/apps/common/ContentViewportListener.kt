/*
 * Once the content viewport exists, hands it to the loading screen factory so loading screens draw
 * in the same viewport.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.utils.viewport.ExtendViewport
import com.sybeno.tkl.ui.loading.LoadingScreenFactoryImpl

import org.ooverkommelig.req

class ContentViewportListener(private val provided: AppsCommonApplicationSgd.Provided) : (ExtendViewport) -> Unit {
    override fun invoke(it: ExtendViewport) {
        // The Impl type argument is needed because the settable viewport property belongs to the
        // implementation class.
        val loadingScreenFactory = req<LoadingScreenFactoryImpl>(provided.loadingScreenFactory())
        loadingScreenFactory.viewport = it
    }
}
