/*
 * Disposes a fixed list of libGDX resources in order when the application shuts down. The list is
 * copied at construction, so later changes to the caller's collection are not seen.
 */
package com.sybeno.tkl.service.dispose

import com.badlogic.gdx.utils.Disposable
import com.sybeno.tkl.service.api.dispose.ApplicationDisposer

class GdxApplicationDisposer(disposables: Collection<Disposable>) : ApplicationDisposer {
    private val disposables: Collection<Disposable> = ArrayList(disposables)

    override fun disposeApplication() {
        disposables.forEach { disposable ->
            try {
                disposable.dispose()
            } catch (e: RuntimeException) {
                // Ignored so the remaining disposables are still disposed.
            }
        }
    }
}
