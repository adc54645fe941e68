/*
 * Holds the services shared by all finish popups and builds a new GameFinishedPopupWindow on each
 * create call. It joins those services with the per-game score, category, test-results flag,
 * listener and game type. The bundle is read from the native-language repository at every call,
 * not once at construction.
 */
package com.sybeno.tkl.ui.finish

import com.badlogic.gdx.InputMultiplexer
import com.sybeno.tkl.service.api.GameType
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.effects.BalloonOverlayEffectFactory
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer

class GameFinishedPopupWindowFactoryImpl(
    private val resourceProvider: ResourceProvider,
    private val soundPlayer: SentenceSoundPlayer,
    private val trackingService: TrackingService,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val input: InputMultiplexer,
    private val balloonOverlayEffectFactory: BalloonOverlayEffectFactory,
) : GameFinishedPopupWindowFactory {
    /**
     * The arguments are passed by position, and gameType comes last here but before eventListener
     * in the window constructor. Keep that order when changing either signature.
     */
    override fun create(
        score: Score,
        category: Category,
        mustShowTestResultsButton: Boolean,
        eventListener: GameFinishedFlowEventListener,
        gameType: GameType
    ) = GameFinishedPopupWindow(
        resourceProvider,
        soundPlayer,
        trackingService,
        nativeLanguageRepository.bundle,
        input,
        balloonOverlayEffectFactory,
        score,
        category,
        mustShowTestResultsButton,
        gameType,
        eventListener
    )
}
