package com.sybeno.tkl.androidcommon.connected

import com.badlogic.gdx.Gdx
import com.sybeno.tkl.service.api.RateComponent

/**
 * Opens the store page of the app, where it can be rated: in the store app when one handles
 * market:// links, else in the browser.
 */
class AndroidRateComponent(private val applicationId: String) : RateComponent {
    override fun execute() {
        if (!Gdx.net.openURI("market://details?id=$applicationId")) {
            Gdx.net.openURI("https://play.google.com/store/apps/details?id=$applicationId")
        }
    }
}
