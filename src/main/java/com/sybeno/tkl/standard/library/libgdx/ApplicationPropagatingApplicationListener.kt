package com.sybeno.tkl.standard.library.libgdx

import com.badlogic.gdx.ApplicationListener
import com.badlogic.gdx.Gdx

/**
 * Wrapper around an ApplicationAwareApplicationListener that takes care of the libGDX lifecycle.
 */
class ApplicationPropagatingApplicationListener(
    private val delegatee: ApplicationAwareApplicationListener
) : ApplicationListener {

    // Hands Gdx.app to the delegatee once libGDX calls create().
    override fun create() {
        // Fails fast when Gdx.app is null.
        delegatee.create(Gdx.app ?: throw IllegalStateException("'Gdx.app' has not been initialized."))
    }

    override fun dispose() = delegatee.dispose()

    override fun pause() = delegatee.pause()

    override fun render() = delegatee.render()

    override fun resize(width: Int, height: Int) = delegatee.resize(width, height)

    override fun resume() = delegatee.resume()
}
