/*
 * Decides whether purchases should be restored automatically, based on the running libGDX
 * application type.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Application

import org.ooverkommelig.req

internal class MustAutoRestorePurchasesProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> Boolean {
    override operator fun invoke(): Boolean {
        // True for every application type except iOS and Desktop: an Android application yields
        // true, while iOS or Desktop yields false.
        return req<Application>(provided.application()).type.let { type ->
            type != Application.ApplicationType.iOS && type != Application.ApplicationType.Desktop
        }
    }
}
