/*
 * Shows a category's game terms as a horizontal strip of screen-wide image slides that the child
 * moves through by swiping or with arrow buttons, and speaks each term when it is reached. Two
 * indices drive it: targetIndex is where the strip should settle, set by arrows and swipes, and
 * currentIndex is the slide nearest the screen centre, recomputed by scroll() whenever the strip
 * moves. update() slides the strip toward the target each frame unless a pan is active. The screen
 * is built in onInitializeCategoryGame, reset in onShowCategoryGame and revealed in
 * onBackgroundDarkenedAndBlurred, which also starts the audio. Moving past the last term removes
 * the swipe detector and notifies the listener.
 */
package com.sybeno.tkl.ui.slideshow

import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.input.GestureDetector
import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.math.Vector2
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Group
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.Touchable
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.Actions.delay
import com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn
import com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Scaling
import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.service.api.GameType
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.child_activity.ChildActionRegistrationService
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.domain.GameTerm
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.assets.Sentence
import com.sybeno.tkl.ui.category.game.AbstractCategoryGameScreen
import com.sybeno.tkl.ui.category.game.WordHeaderComponent
import com.sybeno.tkl.ui.commons.ControlsBar
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration
import kotlin.math.abs

class SlideshowScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    category: Category,
    private val listener: SlideshowListener,
    bundle: TklBundle,
    private val input: InputMultiplexer,
    private val sequentialSoundPlayer: SequentialSoundPlayer,
    private val sentenceSoundPlayer: SentenceSoundPlayer,
    articleFinder: ArticleFinder,
    blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
    private val gameTerms: List<GameTerm>,
    private val startIndex: Int,
    private val repeatTermSound: String,
    private val mustPlaySentences: Boolean,
    private val childActionRegistrationService: ChildActionRegistrationService
) : AbstractCategoryGameScreen(
    tklBaseScreenConfiguration,
    category,
    listener,
    bundle,
    articleFinder,
    blurredCategoryBackgroundProvider
) {
    companion object {
        /**
         * Scratch vector reused by pan and panStop to avoid allocating on every gesture event; as
         * a companion member it is shared by all instances.
         */
        private val tempVector2 = Vector2()
    }

    /**
     * Slide whose centre is nearest the screen centre; it changes mid-animation as the strip
     * passes halfway between slides.
     */
    private var currentIndex = 0

    /**
     * Slide the strip is heading for; always kept within 0..gameTerms.size-1 by setTargetIndex.
     */
    private var targetIndex = 0

    private lateinit var wordHeaderComponent: WordHeaderComponent
    private lateinit var leftButton: Button
    /**
     * When true, the right arrow ends the slideshow instead of advancing.
     */
    private var showingLastTerm = false
    /**
     * While a finger drags the strip, update() leaves its position alone.
     */
    private var panning = false
    private val themeName = category.themeName
    private lateinit var imageGroup: Actor
    private lateinit var firstImage: Actor
    private lateinit var foregroundGroup: Group
    private val swipeDetector: GestureDetector
    private var moving = false

    private var screenViewReference = ScreenName.SLIDESHOW.reference(category.name)

    private var delayBeforeFirstWordAppearsInSeconds = 0.2f
    private var firstWordAppearanceDurationInSeconds = 0.25f
    /**
     * Animation speed in screen widths per second, used by update().
     */
    private var speed = 2f

    private fun currentTerm(): GameTerm {
        return gameTerms[currentIndex]
    }

    private fun disableView() {
        input.removeProcessor(swipeDetector)
    }

    private fun onArrowClick(direction: Int) {
        setTargetIndex(targetIndex + direction)
    }

    private fun onEndOfGameTermsReached() {
        disableView()
        listener.onEndReached()
    }

    /**
     * Moves the strip with the finger; cancelling touch focus stops the drag from also counting as
     * a click on an image or arrow underneath.
     */
    private fun pan(x: Float) {
        panning = true
        stage().viewport.unproject(tempVector2.set(x, 0f))
        scroll(tempVector2.x)
        stage().cancelTouchFocus()
    }

    /**
     * The argument is the drag total accumulated by the gesture adapter, not a pointer position. A
     * converted drag beyond 100 world units moves the target one slide, opposite to the swipe
     * direction. A shorter drag leaves the target unchanged, so update() slides the strip back.
     */
    private fun panStop(x: Float): Boolean {
        panning = false
        stage().viewport.unproject(tempVector2.set(x, 0f))
        if (abs(tempVector2.x) > 100f) {
            // A drag to the right (positive x) goes back one slide; a drag to the left goes
            // forward.
            val direction = if (x > 0f) -1 else 1
            val nextIndex = targetIndex + direction
            if (nextIndex >= gameTerms.size) {
                onEndOfGameTermsReached()
            } else {
                setTargetIndex(nextIndex)
                // Covers a drag that already pushed the strip past the halfway point onto the new
                // target, where scroll() has already changed currentIndex.
                playTermSoundIfCurrentIndexIsTargetIndex()
            }
        }
        return true
    }

    private fun playInstructionAndCurrentQuestionWord() {
        // The term sounds start half a second after the instruction sentence finishes, through the
        // completion callback.
        sentenceSoundPlayer.playSentenceOnceByResourceIdentifier(Sentence.LOOK_AT_PICTURE_AND_REPEAT) {
            Timer.schedule(
                object : Timer.Task() {
                    override fun run() {
                        playTermSoundAndWordSound()
                    }
                }, 0.5f)
        }
    }

    private fun playOptionalTermSound(term: GameTerm) {
        val soundResourceName = term.soundResourceName
        if (soundResourceName != null) {
            sequentialSoundPlayer.enqueuePreloadedSound(soundResourceName)
        }
    }

    /**
     * Clearing first drops any sounds still queued for a previous slide. The queue holds the
     * optional term sound and then the word. When sentences are enabled and the word has a spoken
     * sentence, it adds that sentence, the repeat prompt after a 0.7 s gap, and the word again.
     */
    fun playTermSoundAndWordSound() {
        sequentialSoundPlayer.clear()
        val gameTerm = currentTerm()
        playOptionalTermSound(gameTerm)
        sequentialSoundPlayer.enqueueLocalizedTerm(themeName, gameTerm.learningWord, true, 0.8f)
        val timeBetweenTerms = 0.7f
        val spokenSentenceTextResourceName = gameTerm.learningWord.spokenSentenceTextResourceName

        if (mustPlaySentences && spokenSentenceTextResourceName != null) {
            sequentialSoundPlayer.enqueueDownloadedThemeSound(
                gameTerm.learningWord.language,
                themeName,
                spokenSentenceTextResourceName
            )
            sequentialSoundPlayer.enqueueStreamingResource(repeatTermSound, timeBetweenTerms)
            sequentialSoundPlayer.enqueueLocalizedTerm(themeName, gameTerm.learningWord, true, 0.5f)
        }
    }

    /**
     * Sound plays only when scrolling lands on the target, not for slides passed on the way.
     * showingLastTerm is set here and when the screen is shown, and the right arrow uses it to finish.
     */
    private fun playTermSoundIfCurrentIndexIsTargetIndex() {
        if (currentIndex == targetIndex) {
            playTermSoundAndWordSound()
            showingLastTerm = currentIndex == gameTerms.size - 1
        }
    }

    /**
     * Called when the word header is tapped; it replays only the word, not the term sound or
     * sentence.
     */
    fun replaySpokenText() {
        childActionRegistrationService.handleAction(GameType.SLIDESHOW, category)
        sequentialSoundPlayer.clear()
        sequentialSoundPlayer.enqueueLocalizedTerm(themeName, currentTerm().learningWord, true)
    }

    /**
     * Clamps the strip between 0 and screenWidth - groupWidth, which is -(n-1) screen widths, so
     * it never scrolls past the first or last slide. The slide index is rounded: with screenWidth
     * 1000 and x = -1600, (1.6 + 0.5).toInt() = 2.
     */
    private fun scroll(x: Float) {
        val screenWidth = stage().viewport.worldWidth
        imageGroup.x = MathUtils.clamp(imageGroup.x + x, screenWidth - imageGroup.width, 0f)
        val newTerm = MathUtils.clamp((-imageGroup.x / screenWidth + 0.5f).toInt(), 0, gameTerms.size - 1)
        if (newTerm != currentIndex) {
            setCurrentIndex(newTerm)
            playTermSoundIfCurrentIndexIsTargetIndex()
        }
    }

    /**
     * Each change updates the header progress and text, notifies the listener and sends a tracking
     * event.
     */
    private fun setCurrentIndex(index: Int) {
        currentIndex = index
        wordHeaderComponent.setProgress(index)
        wordHeaderComponent.setTerm(gameTerms[index].learningWord.text)
        listener.onTermDisplayed(currentTerm())
        trackEvent(Action.SLIDESHOW_SHOW_CARD, currentTerm().learningWord.text)
    }

    /**
     * The left arrow is disabled on the first slide. The right arrow has no disabled state,
     * because on the last slide it ends the slideshow.
     */
    private fun setTargetIndex(index: Int) {
        val numberOfCards = gameTerms.size
        targetIndex = MathUtils.clamp(index, 0, numberOfCards - 1)
        leftButton.isDisabled = targetIndex <= 0
    }

    private fun trackEvent(action: Action, s: String) {
        trackingService().trackEvent(
            TrackingEvent.newBuilder()
                .screenViewReference(trackingScreenReference())
                .action(action)
                .label(s)
                .build()
        )
    }

    override fun addInputProcessors(input: InputMultiplexer) {
        // Added before the base class's processors so the multiplexer offers touch events to the
        // swipe detector first.
        input.addProcessor(swipeDetector)
        super.addInputProcessors(input)
    }

    override fun addStopButton(stopButton: Actor) {
        wordHeaderComponent.addStopButton(stopButton)
    }

    /**
     * Queues each term's optional sound, image and article sound for loading before the game
     * starts.
     */
    override fun loadCategoryGame() {
        for (gameTerm in gameTerms) {
            loadOptionalSound(gameTerm.soundResourceName)
            loadImage(gameTerm.imageResourceName)
            loadArticleSoundIfHasArticle(gameTerm.learningWord)
        }
    }

    /**
     * The foreground fades in over the same delay that holds back the first image. The image then
     * grows from scale 0 to 1 with a SwingOut overshoot, and setting the start index here fills
     * the header and sends the first display event.
     */
    override fun onBackgroundDarkenedAndBlurred() {
        foregroundGroup.addAction(fadeIn(delayBeforeFirstWordAppearsInSeconds))
        setCurrentIndex(startIndex)
        firstImage.addAction(
            sequence(
                delay(delayBeforeFirstWordAppearsInSeconds),
                Actions.scaleTo(1f, 1f, firstWordAppearanceDurationInSeconds, Interpolation.SwingOut(3.5f))
            )
        )
        playInstructionAndCurrentQuestionWord()
        wordHeaderComponent.startGame()
    }

    override fun onInitializeCategoryGame() {
        childActionRegistrationService.handleAction(GameType.SLIDESHOW, category)
        ControlsBar.addToTop(stage(), contentViewport, resourceProvider)
        imageGroup = createImageGroup()
        stage().addActor(imageGroup)
        foregroundGroup = Group().apply {
            touchable = Touchable.childrenOnly
            setSize(stage().width, stage().height)
        }
        stage().addActor(foregroundGroup)
        wordHeaderComponent = WordHeaderComponent(stage(), true, true, resourceProvider, { replaySpokenText() }, gameTerms.size)
        foregroundGroup.addActor(createLeftButton())
        foregroundGroup.addActor(createRightButton())
    }

    override fun onResize(width: Int, height: Int) {
        super.onResize(width, height)
        foregroundGroup.setSize(stage().width, stage().height)
    }

    override fun onShowCategoryGame() {
        // Resets both indices to startIndex so update() starts with no distance to travel.
        // onArrowClick(0) only re-clamps the target and refreshes the left arrow's disabled state.
        moving = true
        currentIndex = startIndex
        targetIndex = startIndex
        showingLastTerm = startIndex == gameTerms.size - 1
        onArrowClick(0)
        // Places the strip so the start slide fills the screen, matching the targetX computed in
        // update().
        imageGroup.x = -startIndex * stage().viewport.worldWidth
        // Hidden until onBackgroundDarkenedAndBlurred scales it up.
        firstImage.setScale(0f)

        // Sets the foreground tint to white with alpha 0, so the arrows and header are invisible
        // until the fade-in.
        foregroundGroup.color[1f, 1f, 1f] = 0f
    }

    override fun trackingScreenReference(): ScreenViewReference {
        return screenViewReference
    }

    /**
     * Each frame the step is capped at the remaining distance, so the strip never overshoots. For
     * example, width 1280, speed 2 and delta 1/60 give a step of about 42.7; with diff 100 the
     * strip moves 42.7 left this frame.
     */
    override fun update(delta: Float) {
        if (panning) return
        val targetX: Float = -targetIndex * stage().viewport.worldWidth

        // Remaining distance to the target slide; scrolled at `speed` screen widths per second.
        val diff = imageGroup.x - targetX
        if (!MathUtils.isZero(diff)) {
            val speedX: Float = speed * stage().viewport.worldWidth * delta
            scroll(-(if (diff < 0f) -MathUtils.clamp(speedX, 0f, -diff) else MathUtils.clamp(speedX, 0f, diff)))
        }
    }

    /**
     * Each image is a 1000x1000 box with fit scaling, centred inside its own screen-wide column at
     * index * screenWidth. The centred origin makes the intro scale animation grow from the
     * middle. Tapping an image plays only the term's optional sound.
     */
    private fun createImage(index: Int, term: GameTerm): Actor {
        val screenWidth = stage().viewport.worldWidth
        val screenHeight = stage().viewport.worldHeight
        val image = Image().apply {
            setScaling(Scaling.fit)
            val size = 1000f
            setSize(size, size)
            addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    playOptionalTermSound(term)
                }
            })
            drawable = resourceProvider.getDrawable(term.imageResourceName)
            setPosition(
                index * screenWidth + (screenWidth - width) * 0.5f, (screenHeight - height) * 0.5f
            )
            setOrigin(width * .5f, height * .5f)
        }
        return image
    }

    /**
     * The first image is kept in firstImage for the intro animation. The group is n screen widths
     * wide, which sets the scroll clamp in scroll(). gameTerms must not be empty because
     * gameTerms[0] is read.
     */
    private fun createImageGroup(): Actor {
        val imageGroup: Group = Group()
        firstImage = createImage(0, gameTerms[0])
        imageGroup.addActor(firstImage)
        for (index in 1 until gameTerms.size) {
            imageGroup.addActor(createImage(index, gameTerms[index]))
        }
        imageGroup.setSize(gameTerms.size * stage().viewport.worldWidth, stage().viewport.worldHeight)
        return imageGroup
    }

    /**
     * The arrow is 250 units tall with width scaled to keep the style's aspect ratio, placed at
     * 10% of the width and centred vertically. The child action is registered even when the button
     * is disabled, but the target moves only when it is enabled.
     */
    private fun createLeftButton(): Actor {
        val button = Button(resourceProvider.getButtonStyle("tkl-ui/bigarrow"))
        val height = 250f
        button.setSize(button.prefWidth * height / button.prefHeight, height)
        button.setPosition(stage().viewport.worldWidth * 0.1f, (stage().viewport.worldHeight - button.height) * 0.5f)
        button.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                childActionRegistrationService.handleAction(GameType.SLIDESHOW, category)
                if (!button.isDisabled) {
                    onArrowClick(-1)
                    trackEvent(Action.SLIDESHOW_CLICK_ARROW, "left")
                }
            }
        })
        leftButton = button
        return button
    }

    private fun createRightButton(): Actor {
        val button = Button(resourceProvider.getButtonStyle("tkl-ui/bigarrow"))
        val height = 250f
        button.setSize(button.prefWidth * height / button.prefHeight, height)
        button.setPosition(
            stage().viewport.worldWidth - button.getWidth() - stage().viewport.worldWidth * 0.1f,
            (stage().viewport.worldHeight - button.getHeight()) * .5f
        )
        // Transform must be on for the negative x scale to draw; the left arrow's style is
        // mirrored around the button's centre to point right.
        button.isTransform = true
        button.setOrigin(Align.center)
        button.scaleX = -1f
        button.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                childActionRegistrationService.handleAction(GameType.SLIDESHOW, category)
                if (showingLastTerm) {
                    onEndOfGameTermsReached()
                } else {
                    onArrowClick(1)
                    trackEvent(Action.SLIDESHOW_CLICK_ARROW, "right")
                }
            }
        })
        return button
    }

    init {
        // totalDeltaX == 0 marks the first pan event of a gesture, so the child action is
        // registered once when a drag starts and once when it stops. Resetting after panStop
        // prepares for the next gesture.
        swipeDetector = GestureDetector(object : GestureDetector.GestureAdapter() {
            private var totalDeltaX = 0f
            override fun pan(x: Float, y: Float, deltaX: Float, deltaY: Float): Boolean {
                if (totalDeltaX == 0f) {
                    childActionRegistrationService.handleAction(GameType.SLIDESHOW, category)
                }
                totalDeltaX += deltaX

                pan(deltaX)
                return true
            }

            override fun panStop(x: Float, y: Float, pointer: Int, button: Int): Boolean {
                childActionRegistrationService.handleAction(GameType.SLIDESHOW, category)
                val result = panStop(totalDeltaX)
                totalDeltaX = 0f
                return result
            }
        })
    }
}
