/*
 * Hands the given sequential sound player to the loading screen factory obtained from the provided
 * dependencies, through setSoundPlayer.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.loading.LoadingScreenFactoryImpl

import org.ooverkommelig.req

internal class SequentialSoundPlayerSetter(
    private val provided: AppsCommonApplicationSgd.Provided
) : (SequentialSoundPlayer) -> Unit {
    override fun invoke(it: SequentialSoundPlayer) {
        req<LoadingScreenFactoryImpl>(provided.loadingScreenFactory()).setSoundPlayer(it)
    }
}
