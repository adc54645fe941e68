/*
 * Chooses the encouragement sound player. In presentation mode it returns a no-operation player;
 * otherwise it returns a real player built from the host's resource manager, the native-language
 * repository and the shared sequential sound player.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayerImpl
import com.sybeno.tkl.ui.commons.soundplayers.NoOperationEncouragementSoundPlayer

import org.ooverkommelig.req

class EncouragementSoundPlayerProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> EncouragementSoundPlayer {
    /**
     * The mode is read only when invoke runs, so the returned player keeps that choice and does
     * not follow later mode changes.
     */
    override fun invoke(): EncouragementSoundPlayer = if (req(provided.isInPresentationMode())) {
        NoOperationEncouragementSoundPlayer()
    } else {
        EncouragementSoundPlayerImpl(
            resourceManager = req(provided.resourceManager()),
            nativeLanguageRepository = req(provided.nativeLanguageRepository()),
            soundPlayer = req(sgd.sequentialSoundPlayer)
        )
    }
}
