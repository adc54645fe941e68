/*
 * Assembles the main game selection workflow that wires the quiz, puzzle, memory and slideshow
 * games to their screens, statistics, uploads and purchase paths. Of its 27 constructor arguments,
 * only the screen closer holder, screen display, clock and learning language repository come from
 * the provided dependencies. The other 23 are definitions on the sgd graph, each resolved through
 * req at the moment this provider is invoked.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.game.FixedJavaGameSelectionWorkflowImpl

import org.ooverkommelig.req

internal class GameWorkflowProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> FixedJavaGameSelectionWorkflowImpl {
    /**
     * The constructor takes every argument positionally, so adding, removing or reordering a
     * dependency here must exactly mirror FixedJavaGameSelectionWorkflowImpl's parameter list. Two
     * entries of the same type swapped by mistake would still compile.
     */
    override operator fun invoke(): FixedJavaGameSelectionWorkflowImpl = FixedJavaGameSelectionWorkflowImpl(
        req(provided.screenCloserHolder()),
        req(sgd.gameCardsFactory),
        req(sgd.sentenceSoundPlayer),
        req(sgd.quizGameFactory),
        req(sgd.puzzleGameFactory),
        req(sgd.perLearningLanguageStatisticsRepository),
        req(sgd.testResultRepository),
        req(provided.screenDisplay()),
        req(sgd.gameFinishWorkflow),
        req(sgd.memorySizeSelectionScreenFactory),
        req(sgd.memoryGameFlow),
        req(sgd.purchaseCategoryScreenFactory),
        req(sgd.gameSelectionScreenFactory),
        req(sgd.quizModeSelectionScreenFactory),
        req(sgd.quizGameScreenFactory),
        req(sgd.puzzleGameScreenFactory),
        req(sgd.slideshowScreenFactory),
        req(sgd.noAdultsMenuTestResultsScreenFactory),
        req(sgd.parentalGate),
        req(provided.clock()),
        req(provided.learningLanguageRepository()),
        req(sgd.unsentGameResultsUploader),
        req(sgd.childRepository),
        req(sgd.startFreeTrialScreenFactory),
        req(sgd.themeGlossaryScreenFactory),
        req(sgd.activePeriodsUploader),
        req(sgd.childActionRegistrationService)
    )
}
