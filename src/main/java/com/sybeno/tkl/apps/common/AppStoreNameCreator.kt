package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Application
import org.ooverkommelig.req

/**
 * Provider of [String] that represents the name of the current app store.
 */
internal class AppStoreNameCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> String {

    /**
     * Every application type other than Android, including desktop, gets "App Store".
     */
    override fun invoke() = if (req<Application>(provided.application()).type == Application.ApplicationType.Android)
        "Play Store"
    else
        "App Store"
}
