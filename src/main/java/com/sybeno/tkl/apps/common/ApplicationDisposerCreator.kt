/*
 * Builds the application disposer over one combined list of disposables.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.utils.Disposable
import com.sybeno.tkl.service.dispose.GdxApplicationDisposer
import org.ooverkommelig.req

/**
 * The creator used to create [GdxApplicationDisposer].
 */
internal class ApplicationDisposerCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> GdxApplicationDisposer {

    /**
     * Collection plus List yields a new list with the startup disposables first and then sgd's;
     * duplicates are kept and both sources stay unchanged.
     */
    override fun invoke() = GdxApplicationDisposer(req<Collection<Disposable>>(provided.startupDisposables()) + req<List<Disposable>>(sgd.disposables))
}
