/*
 * Chooses the general sound player when invoked: a player that does nothing in presentation mode,
 * otherwise an AsynchronousSoundPlayer that uses the asset manager.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.sound.AsynchronousSoundPlayer
import com.sybeno.tkl.ui.sound.NoOperationSoundPlayer
import com.sybeno.tkl.ui.sound.SoundPlayer

import org.ooverkommelig.req

internal class SoundPlayerCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> SoundPlayer {
    override fun invoke(): SoundPlayer {
        // The asset manager is requested only outside presentation mode.
        return if (req(provided.isInPresentationMode())) {
            NoOperationSoundPlayer()
        } else {
            AsynchronousSoundPlayer(
                assetManager = req(provided.assetManager())
            )
        }
    }
}
