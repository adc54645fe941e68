/*
 * Runs one round of a picture quiz: a grid of cards shows the images of the current question's
 * terms, and the child taps the one that matches the spoken or written word. initialize must be
 * called first, because loadCategoryGame, the card grid and the header all read the game and quiz
 * mode it stores. Once the blurred background is ready, the screen builds the card grid and
 * header, plays the instruction and then starts the first question. Every tap selects and checks a
 * card at once. A wrong pick greys out and hides that card, while a right pick moves to the next
 * question after a short delay or reports a star rating when the game is finished.
 */
package com.sybeno.tkl.ui.quiz

import com.badlogic.gdx.graphics.Color
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.Value
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.QuizModeType
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.child_activity.ChildActionRegistrationService
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.quiz.QuizGame
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.DevelopmentOptions
import com.sybeno.tkl.ui.assets.Sentence
import com.sybeno.tkl.ui.category.game.AbstractCategoryGameScreen
import com.sybeno.tkl.ui.category.game.WordHeaderComponent
import com.sybeno.tkl.ui.commons.ControlsBar
import com.sybeno.tkl.ui.commons.TklUiActions
import com.sybeno.tkl.ui.commons.cards.WordImageActor
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration

open class QuizGameScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    category: Category,
    private val listener: QuizGameScreenListener,
    bundle: TklBundle,
    private val sentenceSoundPlayer: SentenceSoundPlayer,
    private val sequentialSoundPlayer: SequentialSoundPlayer,
    private val wordImageActorFactory: WordImageActorFactory,
    private val encouragementSoundPlayer: EncouragementSoundPlayer,
    articleFinder: ArticleFinder,
    blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
    private val childActionRegistrationService: ChildActionRegistrationService
) : AbstractCategoryGameScreen(
    tklBaseScreenConfiguration,
    category,
    listener,
    bundle,
    articleFinder,
    blurredCategoryBackgroundProvider
) {
    private val themeName: ThemeName = category.themeName

    /**
     * Position i in this list is the card for game term i, so indices from the game
     * (selectedIndex, correctIndex) are used directly on it.
     */
    private val cards = Array<WordImageActor>()
    private lateinit var cardTable: Table
    private lateinit var game: QuizGame
    private lateinit var quizMode: QuizMode
    private lateinit var quizModeType: QuizModeType
    private lateinit var screenViewReference: ScreenViewReference
    private lateinit var selectedCardColor: Color
    private var isStopped = false
    private lateinit var correctCardColor: Color
    /**
     * Set to true by startQuestion once the question sound has been queued; taps before that are
     * ignored.
     */
    private var mayAnswerQuestion = false
    private lateinit var wrongCardColor: Color
    internal lateinit var wordHeaderComponent: WordHeaderComponent
    /**
     * Lets a correct answer after an earlier wrong pick replay the word instead of an
     * encouragement sound; it is cleared when the next question starts.
     */
    private var wasIncorrectCardChosenDuringCurrentQuestion = false
    /**
     * True while an answer is being checked and during the 1.5 s transition to the next question,
     * so further taps are ignored. It stays true after the last question.
     */
    private var verifying = false

    private fun checkWord() {
        if (verifying) return
        // If the game cannot check yet, the tap instead plays the instruction and then starts the
        // question.
        if (!game.canCheck()) {
            playInstructionAndRevealFirstQuestionWord()
            return
        }
        sentenceSoundPlayer.cancelPlayingSound()
        verifying = true
        // The selection is read before the check because the check updates the game's state.
        val selectedIndex = game.selectedIndex
        val isCorrectAnswer = game.checkAnswerAndUpdateCount()
        trackingService()
            .trackEvent(
                trackingEventBuilder(Action.QUIZ_CHECK_RESULT)
                    .label("result " + (if (isCorrectAnswer) "correct" else "incorrect"))
                    .build()
            )
        if (isCorrectAnswer) {
            playSoundForChoosingCorrectCard()
        } else {
            wasIncorrectCardChosenDuringCurrentQuestion = true
            playIncorrectTermSound()
        }
        // A wrong pick leaves the question open: the card is deselected, disabled and hidden, and
        // resetCardColors gives it wrongCardColor. The child can then try the remaining cards.
        if (!isCorrectAnswer && selectedIndex >= 0) {
            game.select(-1)
            cards[selectedIndex].isEnabled = false
            cards[selectedIndex].addAction(TklUiActions.hideCard())
            resetCardColors()
            verifying = false
            return
        }
        // This point is reached on a correct answer, or on a wrong one with no selection. The
        // correct card is highlighted and all cards are hidden before the delayed step.
        val correctCard = cards[game.correctIndex]
        correctCard.setColor(correctCardColor)

        for (card in cards) {
            card.addAction(TklUiActions.hideCard())
        }

        Timer.schedule(object : Timer.Task() {
            override fun run() {
                if (game.isFinished) {
                    // Maps the game score to 1 to 3 stars. For example, 0.0 gives 1, 0.5 gives
                    // int(1.5)+1 = 2, 0.7 gives int(2.1)+1 = 3, and 1.0 gives 4, which is clamped
                    // to 3.
                    val stars = MathUtils.clamp((game.score * 3f).toInt() + 1, 1, 3)
                    listener.onFinished(stars)
                } else {
                    // Advances the game before refreshing the cards, so each card loads the image
                    // for the new question's term at its index.
                    game.nextQuestion()
                    setProgress(game.questionIndex)
                    refreshCards()
                    startQuestion()
                    refreshQuestionLabel()

                    verifying = false
                    wasIncorrectCardChosenDuringCurrentQuestion = false
                }
            }
        }, 1.5f)
    }

    private fun createCard(index: Int): WordImageActor {
        val card = wordImageActorFactory.create(
            game.getTerm(index).imageResourceName,
        )
        card.faceUp()
        // The listener captures its own index, so each card reports its fixed position. The child
        // action is recorded even when the tap is then ignored.
        card.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                childActionRegistrationService.handleQuizAction(quizModeType, category)
                onCardClicked(index)
            }
        })
        return card
    }

    private fun onCardClicked(index: Int) {
        // A single accepted tap selects the card, recolours the grid, highlights the selection and
        // checks it at once. A card disabled by an earlier wrong pick is ignored.
        if (mayAnswerQuestion && !verifying) {
            if (cards[index].isEnabled) {
                val word = game.getTerm(index)
                trackingService().trackEvent(trackingEventBuilder(Action.QUIZ_CLICK_CARD).label(word.termCode).build())
                game.select(index)
                resetCardColors()
                setSelectedCardColor(index)
                checkWord()
            }
        }
    }

    internal fun onReplaySoundClicked() {
        // The replay button has an effect only in modes where the word is spoken.
        if (quizMode.isListeningTested) {
            childActionRegistrationService.handleQuizAction(quizModeType, category)
            playQuestionSound()
        }
    }

    private fun playIncorrectTermSound() {
        sequentialSoundPlayer.clear()
        // The path matches the sound preloaded in loadCategoryGame. The queue is cleared first so
        // the sound is not delayed behind earlier ones.
        sequentialSoundPlayer.enqueuePreloadedSound("tkl-ui/common/no_match.mp3")
    }

    private fun playInstructionAndRevealFirstQuestionWord() {
        // With animations on, the header starts 0.5 s after the instruction sentence ends;
        // otherwise it starts at once.
        if (animationEnabled()) {
            sentenceSoundPlayer.playSentenceOnceByResourceIdentifier(Sentence.CHOOSE_RIGHT_IMAGE) {
                Timer.schedule(object : Timer.Task() {
                    override fun run() {
                        wordHeaderComponent.startGame()
                        startQuestion()
                    }
                }, 0.5f)
            }
        } else {
            wordHeaderComponent.startGame()
            startQuestion()
        }
    }

    private fun playQuestionSound() {
        // Nothing is queued while the screen is not showing.
        if (isShowing) {
            sequentialSoundPlayer.enqueueLocalizedTerm(themeName, game.questionTerm.learningWord, true)
        }
    }

    private fun playSoundForChoosingCorrectCard() {
        if (wasIncorrectCardChosenDuringCurrentQuestion) {
            sequentialSoundPlayer.enqueueLocalizedTerm(themeName, game.questionTerm.learningWord, true)
        } else {
            encouragementSoundPlayer.playNext()
        }
    }

    /**
     * Resets a card for a new question: the new term image, neutral colour, enabled, and the show
     * animation that undoes hideCard.
     */
    private fun refreshCard(cardIndex: Int) {
        val card = cards[cardIndex]
        card.setImageResourceName(game.getTerm(cardIndex).imageResourceName)
        card.setColor(Color.WHITE)
        card.isEnabled = true
        card.addAction(TklUiActions.showCard())
    }

    private fun refreshCards() {
        // After the user asks to stop, cards are no longer re-shown, even by a transition timer
        // already scheduled.
        if (!isStopped) {
            trackingService()
                .trackEvent(trackingEventBuilder(Action.QUIZ_SHOW_CARDS).label(game.questionTerm.termCode).build())
            for (cardIndex in 0 until cards.size) {
                refreshCard(cardIndex)
            }
        }
    }

    private fun refreshQuestionLabel() {
        if (quizMode.isReadingTested) {
            wordHeaderComponent.setTerm(game.questionTerm.learningWord.text)
        }
    }

    private fun resetCardColors() {
        for (cardIndex in 0 until game.numberOfCards) {
            // Enabled cards go back to white. Disabled ones, which are only disabled after a wrong
            // pick, keep wrongCardColor.
            cards[cardIndex].setColor(if (cards[cardIndex].isEnabled) Color.WHITE else wrongCardColor)
        }
    }

    internal fun startQuestion() {
        game.onStartOfQuestion()
        if (quizMode.isListeningTested) {
            playQuestionSound()
        }
        mayAnswerQuestion = true
    }


    private fun trackingEventBuilder(action: Action): TrackingEvent.Builder {
        return TrackingEvent.newBuilder()
            .screenViewReference(screenViewReference)
            .action(action)
    }

    override fun addStopButton(stopButton: Actor) {
        wordHeaderComponent.addStopButton(stopButton)
    }

    protected open fun createCardTable(): Table {
        // The list is cleared so that rebuilding the table does not leave old cards at the front
        // and shift the indices.
        cards.clear()
        return Table().apply {
            if (DevelopmentOptions.DEBUG_TABLES) debug()
            // Equal cells spaced by 10% of the table width.
            defaults().uniform().fill().expand().center().space(Value.percentWidth(0.1f))
            for (i in 0 until game.numberOfCards) {
                // Starts a new row before every even index, giving two columns; for example, 4
                // cards make a 2 by 2 grid and 6 make 3 rows of 2.
                if (i % 2 == 0) row()
                createCard(i).also(cards::add).also { add(it) }
            }
            // Shows all cards and tracks the question when the table is first built.
            refreshCards()
        }
    }

    fun initialize(game: QuizGame, quizMode: QuizMode) {
        this.quizMode = quizMode
        // Derives the tracking mode from the two flags; a mode that tests neither listening nor
        // reading throws.
        quizModeType = when {
            quizMode.isListeningTested && !quizMode.isReadingTested -> QuizModeType.LISTENING
            !quizMode.isListeningTested && quizMode.isReadingTested -> QuizModeType.READING
            quizMode.isListeningTested && quizMode.isReadingTested -> QuizModeType.READING_AND_LISTENING
            else -> throw IllegalStateException()
        }
        checkNotNull(trackingService()) { "trackingService null" }
        screenViewReference = ScreenName.QUIZ.reference(category.name)
        this.game = game
    }

    override fun loadCategoryGame() {
        // Preloads the sound that playIncorrectTermSound later plays by path, the article sounds
        // and an image for each term, along with the card colours.
        parentalGate.loadResources()
        selectedCardColor = resourceProvider.getColor("tkl-ui/selected-card")
        wrongCardColor = resourceProvider.getColor("tkl-ui/wrong-card")
        correctCardColor = resourceProvider.getColor("tkl-ui/correct-card")
        loadRequiredSound("tkl-ui/common/no_match.mp3")
        for (term in game.allTerms) loadArticleSoundIfHasArticle(term.learningWord)
        encouragementSoundPlayer.loadResources()
        loadImage("tkl-ui/card_back_image.png")
        loadImage("tkl-ui/card_front_image.png")
        for (i in 0 until game.allTerms.size) loadImage(game.allTerms[i].imageResourceName)
    }

    protected open fun measureCardTable() {
        // Skipped until the background is initialized, because cardTable and wordHeaderComponent
        // are only assigned in onBackgroundDarkenedAndBlurred.
        if (isBackgroundInitialized) {
            // Square card table, centered in the area right of the 320 wide left margin and below the header.
            val rightWidth = stage().viewport.worldWidth - 640
            val rightHeight = stage().viewport.worldHeight - wordHeaderComponent.prefHeight
            // For example, a 1920 by 1080 world with a 200 high header gives rightWidth 1280 and
            // rightHeight 880. The side is then 880 × 0.9 = 792, at x = 320 + 244 = 564 and y =
            // 44.
            val cardTableSide = rightWidth.coerceAtMost(rightHeight) * 0.9f
            val cardTableX = 320 + (rightWidth - cardTableSide) * 0.5f
            val cardTableY = (rightHeight - cardTableSide) * 0.5f
            cardTable.setPosition(cardTableX, cardTableY)
            cardTable.setSize(cardTableSide, cardTableSide)
        }
    }

    override fun onBackgroundDarkenedAndBlurred() {
        ControlsBar.addToTop(stage(), contentViewport, resourceProvider)
        cardTable = createCardTable()
        stage().addActor(cardTable)
        // The header is created after the card table and before refreshQuestionLabel,
        // playInstructionAndRevealFirstQuestionWord and measureCardTable, all of which use it.
        wordHeaderComponent = wordHeaderComponent()
        refreshQuestionLabel()

        playInstructionAndRevealFirstQuestionWord()
        measureCardTable()
    }

    override fun onInitializeCategoryGame() {
        childActionRegistrationService.handleQuizAction(quizModeType, category)
    }

    override fun onResize(width: Int, height: Int) {
        super.onResize(width, height)
        measureCardTable()
    }

    override fun onStopRequestedByUser() {
        trackingService().trackEvent(trackingEventBuilder(Action.QUIZ_BACK_PRESSED).build())
        // Only blocks future card refreshes; an answer transition already scheduled on the timer
        // will still run.
        isStopped = true
    }

    fun setProgress(progress: Int) {
        wordHeaderComponent.setProgress(progress)
    }

    protected fun setSelectedCardColor(selectedIndex: Int) {
        cards[selectedIndex].setColor(selectedCardColor)
    }

    override fun trackingScreenReference(): ScreenViewReference {
        return screenViewReference
    }

    override fun unloadCategoryGame() {
        // Releases this screen's extra resources before the base class unloads the rest.
        encouragementSoundPlayer.unloadResources()
        parentalGate.unloadResources()
        super.unloadCategoryGame()
    }

    protected open fun wordHeaderComponent(): WordHeaderComponent {
        // The reading and listening flags control what the header shows, and onReplaySoundClicked
        // is passed in as its replay action.
        return WordHeaderComponent(
            stage(),
            quizMode.isReadingTested,
            quizMode.isListeningTested,
            resourceProvider,
            this::onReplaySoundClicked,
            category.terms.size
        )
    }

    companion object
}
