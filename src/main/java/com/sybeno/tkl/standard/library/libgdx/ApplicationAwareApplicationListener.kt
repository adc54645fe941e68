package com.sybeno.tkl.standard.library.libgdx

import com.badlogic.gdx.Application

/**
 * A libGDX application listener whose `create` is handed the application.
 */
interface ApplicationAwareApplicationListener {
    fun create(application: Application)

    fun dispose()

    fun pause()

    fun render()

    fun resize(width: Int, height: Int)

    fun resume()
}
