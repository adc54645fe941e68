/*
 * Exposes the libGDX clipboard of the host Application as an injectable dependency.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Application
import com.badlogic.gdx.utils.Clipboard

import org.ooverkommelig.req

class ClipboardProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> Clipboard {
    /**
     * The explicit type argument lets req return an Application whose clipboard property can be
     * read.
     */
    override fun invoke(): Clipboard = req<Application>(provided.application()).clipboard
}
