/*
 * Builds a MemoryGameScreen for the given parameters and passes on the collaborators injected here
 * unchanged. Two values are read when create is called rather than when the factory is built: the
 * native language bundle and the must-play-sentences setting. Each new screen therefore reflects
 * their state at that moment.
 */
package com.sybeno.tkl.ui.memory

import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.child_activity.ChildActionRegistrationService
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.play_sentences.PlaySentencesRepository
import com.sybeno.tkl.service.api.sound.LanguageTermSetSoundFilesHashService
import com.sybeno.tkl.standard.library.time.Clock
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory
import com.sybeno.tkl.ui.commons.popups.MatchPopupFactory
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

/**
 * Holds only the dependencies a MemoryGameScreen needs and keeps no state of its own between
 * calls.
 */
class MemoryGameScreenFactoryImpl(
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val matchPopupFactory: MatchPopupFactory,
    private val wordImageActorFactory: WordImageActorFactory,
    private val articleFinder: ArticleFinder,
    private val blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
    private val encouragementSoundPlayer: EncouragementSoundPlayer,
    private val clock: Clock,
    private val languageTermSetSoundFilesHashService: LanguageTermSetSoundFilesHashService,
    private val learningLanguageRepository: LearningLanguageRepository,
    private val sequentialSoundPlayer: SequentialSoundPlayer,
    private val playSentencesRepository: PlaySentencesRepository,
    private val childActionRegistrationService: ChildActionRegistrationService
) : MemoryGameScreenFactory {

    /**
     * Each call yields a new screen, and the game flow calls this for every round, so each round's
     * screen reads the bundle and the sentence setting afresh.
     */
    override fun create(parameters: MemoryGameScreenParameters): MemoryGameScreen {
        // The argument order must match the MemoryGameScreen constructor. The bundle and the
        // sentence flag are the only arguments that are not the injected objects themselves.
        return MemoryGameScreen(
            tklBaseScreenConfiguration,
            parameters,
            nativeLanguageRepository.bundle,
            matchPopupFactory,
            wordImageActorFactory,
            articleFinder,
            blurredCategoryBackgroundProvider,
            encouragementSoundPlayer,
            clock,
            languageTermSetSoundFilesHashService,
            learningLanguageRepository,
            sequentialSoundPlayer,
            playSentencesRepository.mustPlaySentences,
            childActionRegistrationService
        )
    }
}
