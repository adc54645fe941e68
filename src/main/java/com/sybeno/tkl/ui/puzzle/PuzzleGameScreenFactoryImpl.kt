/*
 * Builds puzzle game screens. The factory receives the shared services and rendering resources
 * once, and each create call hands them, together with the given category, listener and game, to a
 * new PuzzleGameScreen.
 */
package com.sybeno.tkl.ui.puzzle

import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.child_activity.ChildActionRegistrationService
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.puzzle.PuzzleGame
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration
import com.sybeno.tkl.ui.sound.SoundPlayer

/**
 * Every constructor argument goes unchanged to each screen, so all screens from one factory share
 * the same shader, sound players and providers.
 */
class PuzzleGameScreenFactoryImpl(
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val soundPlayer: SoundPlayer,
    private val articleFinder: ArticleFinder,
    private val targetShader: ShaderProgram,
    private val blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
    private val puzzlePieceGraphicsFactory: PuzzlePieceGraphicsFactory,
    private val sequentialSoundPlayer: SequentialSoundPlayer,
    private val childActionRegistrationService: ChildActionRegistrationService,
) : PuzzleGameScreenFactory {

    /**
     * The language bundle is read from the repository on each call rather than stored, and
     * initialize(game) runs inside apply so the caller gets a screen already set up for that game.
     */
    override fun create(listener: PuzzleGameScreenListener, game: PuzzleGame, category: Category): PuzzleGameScreen = PuzzleGameScreen(
        tklBaseScreenConfiguration,
        category,
        listener,
        nativeLanguageRepository.getBundle(),
        soundPlayer,
        sequentialSoundPlayer,
        articleFinder,
        targetShader,
        blurredCategoryBackgroundProvider,
        puzzlePieceGraphicsFactory,
        childActionRegistrationService,
    ).apply { initialize(game) }
}
