package com.sybeno.tkl.standard.library.libgdx

import com.badlogic.gdx.ApplicationListener

/**
 * Default implementation for the [ApplicationAwareApplicationListener] that simply delegates all calls to its
 * `ApplicationListener` delegatee.
 *
 * Implementations provide [create].
 */
@Suppress("unused")
abstract class ToApplicationListenerDelegatingApplicationAwareListener : ApplicationAwareApplicationListener {
    /**
     * Set by the implementation's [create]; every method below forwards to it unchanged.
     */
    protected lateinit var delegatee: ApplicationListener

    override fun dispose() = delegatee.dispose()

    override fun pause() = delegatee.pause()

    override fun render() = delegatee.render()

    override fun resize(width: Int, height: Int) = delegatee.resize(width, height)

    override fun resume() = delegatee.resume()
}
