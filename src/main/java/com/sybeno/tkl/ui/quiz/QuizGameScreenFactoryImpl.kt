/*
 * Builds quiz screens by handing the collaborators this factory received at construction, together
 * with the category and listener given to each call, to a new QuizGameScreen. The screen is then
 * initialized with the game and mode before it is returned, so callers only ever receive a screen
 * that is already set up.
 */
package com.sybeno.tkl.ui.quiz

import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.child_activity.ChildActionRegistrationService
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.quiz.QuizGame
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

class QuizGameScreenFactoryImpl(
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val sentenceSoundPlayer: SentenceSoundPlayer,
    private val sequentialSoundPlayer: SequentialSoundPlayer,
    private val wordImageActorFactory: WordImageActorFactory,
    private val encouragementSoundPlayer: EncouragementSoundPlayer,
    private val articleFinder: ArticleFinder,
    private val blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
    private val childActionRegistrationService: ChildActionRegistrationService
) : QuizGameScreenFactory {
    override fun create(
        game: QuizGame,
        quizMode: QuizMode,
        gameScreenListener: QuizGameScreenListener,
        category: Category
    ): QuizGameScreen {
        // The language bundle is read from the repository on every create call rather than once at
        // construction, so each new screen gets whatever bundle the repository holds at that
        // moment.
        val screen = QuizGameScreen(
            tklBaseScreenConfiguration,
            category,
            gameScreenListener,
            nativeLanguageRepository.bundle,
            sentenceSoundPlayer,
            sequentialSoundPlayer,
            wordImageActorFactory,
            encouragementSoundPlayer,
            articleFinder,
            blurredCategoryBackgroundProvider,
            childActionRegistrationService
        )
        // Runs after construction because the game and mode are not constructor arguments;
        // returning the screen before this call would hand out a screen with no game attached.
        screen.initialize(game, quizMode)
        return screen
    }
}
