package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer

import org.ooverkommelig.req

internal class SequentialSoundPlayerSetter(
    private val provided: AppsCommonApplicationSgd.Provided
) : (SequentialSoundPlayer) -> Unit {
    /**
     * Hands the created player to the loading screen factory.
     */
    override fun invoke(it: SequentialSoundPlayer) {
        req(provided.loadingScreenFactory()).setSoundPlayer(it)
    }
}
