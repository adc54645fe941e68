/*
 * Shows one puzzle round at a time: pieces start in a side bar on the right, and their wooden
 * target outlines pop up in a two-by-two grid to the left, drawn with a shader over the wood
 * texture. initialize must run first, because it sets the game that loading reads and creates the
 * controller that onBackgroundDarkenedAndBlurred calls. After that, the controller calls
 * refreshPieces for each round and emphasizeCurrentPieces when a round ends. currentPieces is the
 * shared state, read by dragging, rendering, updating and the emphasis timer.
 */
package com.sybeno.tkl.ui.puzzle

import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.graphics.Texture
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.graphics.g2d.Sprite
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.math.MathUtils
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.utils.Array
import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.GameType
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.child_activity.ChildActionRegistrationService
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.puzzle.PuzzleGame
import com.sybeno.tkl.service.api.puzzle.PuzzlePiece
import com.sybeno.tkl.service.api.tracking.ScreenName
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.category.game.AbstractCategoryGameScreen
import com.sybeno.tkl.ui.commons.ControlsBar
import com.sybeno.tkl.ui.commons.dragging.DragController
import com.sybeno.tkl.ui.commons.progress.ProgressOverlayIndicator
import com.sybeno.tkl.ui.commons.progress.ProgressTopBarIndicator
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration
import com.sybeno.tkl.ui.sound.SoundPlayer

/**
 * Renders the puzzle screen.
 */
open class PuzzleGameScreen(
    tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    category: Category,
    private val gameScreenListener: PuzzleGameScreenListener,
    bundle: TklBundle,
    private val soundPlayer: SoundPlayer,
    val sequentialSoundPlayer: SequentialSoundPlayer,
    articleFinder: ArticleFinder,
    private val targetShader: ShaderProgram,
    blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
    private val puzzlePieceGraphicsFactory: PuzzlePieceGraphicsFactory,
    private val childActionRegistrationService: ChildActionRegistrationService
) : AbstractCategoryGameScreen(
    tklBaseScreenConfiguration,
    category,
    gameScreenListener,
    bundle,
    articleFinder,
    blurredCategoryBackgroundProvider
) {

    /**
     * Seconds between announced pieces in emphasizeCurrentPieces; categories whose name contains
     * "tones_nl" get 2.7 instead of 2.0.
     */
    private val emphasizePieceDuration =
        if (category.name.contains("tones_nl")) 2.7f else 2.0f

    private fun addRoundOverlayIfAnimationsEnabled(roundIndex: Int, roundCount: Int) {
        // The overlay shows a one-based round number, so index 0 of 3 appears as 1 of 3; its 0.7
        // is the same 0.7 seconds added to each target's pop delay.
        if (shouldShowAnimations()) {
            stage().addActor(
                ProgressOverlayIndicator(
                    stage(),
                    resourceProvider,
                    roundIndex + 1,
                    roundCount,
                    bundle,
                    0.7f
                )
            )
        }
    }

    private fun calculatePieceX(
        originX: Float,
        cellWidth: Float,
        i: Int,
        guide: PuzzlePieceGraphics
    ): Float {
        // i / 2 is integer division and picks the column, so indexes 0 and 1 share column 0 and 2
        // and 3 share column 1; the last term centres the target, e.g. origin 0, cell 300, i = 3,
        // width 200 gives 300 + 50 = 350.
        return originX + i / 2 * cellWidth + (cellWidth - guide.target.width) * 0.5f
    }

    private fun calculatePieceY(
        originY: Float,
        cellHeight: Float,
        i: Int,
        guide: PuzzlePieceGraphics
    ): Float {
        // i % 2 picks the row, so even indexes go in the first row and odd ones in the second,
        // again centred in the cell.
        return originY + i % 2 * cellHeight + (cellHeight - guide.target.height) * 0.5f
    }

    private fun createItem(puzzlePiece: PuzzlePiece): PuzzlePieceGraphics {
        // Scales the sprite to a sixth of the world height, keeping its aspect: at world height
        // 1200 a 300x150 sprite becomes 400x200, and its target starts at twice that, 800x400,
        // until the caller fits it to its cell.
        val targetHeight = contentViewport.worldHeight / 6
        val partSprite = resourceProvider.createSprite(puzzlePiece.imageResourceName)
        val height = partSprite.height
        val scaledWidth = partSprite.width * targetHeight / height
        partSprite.setSize(scaledWidth, targetHeight)
        val puzzlePieceGraphics = puzzlePieceGraphicsFactory.create(puzzlePiece, partSprite)
        puzzlePieceGraphics.setTargetSize(
            partSprite.width * GRAPHIC_SIZE_FACTOR,
            partSprite.height * GRAPHIC_SIZE_FACTOR
        )
        return puzzlePieceGraphics
    }

    private fun playPlopSound() {
        // Plays only while the pop delay is positive, which initialize makes it.
        if (delayBeforeAllPiecesAreReadyInSeconds > 0) {
            soundPlayer.playSound(TKL_COMMON_SOUND_FOLDER + "plop.mp3")
        }
    }

    private fun popPieceTarget(puzzlePieceGraphics: PuzzlePieceGraphics) {
        puzzlePieceGraphics.targetVisible = true
        playPlopSound()
        // Under the same condition the target also gets a wait-and-shake, so it wobbles after it
        // appears.
        if (delayBeforeAllPiecesAreReadyInSeconds > 0) {
            puzzlePieceGraphics.action = WaitAndShakeAction()
        }
    }

    private fun popTargetPieceEventuallyScheduled(
        i: Int,
        puzzlePieceGraphics: PuzzlePieceGraphics
    ) {
        if (shouldShowAnimations()) {
            // Staggers the pops: with the 0.2 second delay, target 0 appears at 0.9 s and target 3
            // at 1.5 s; the isShowing check drops pops that fire after the screen is gone.
            Timer.schedule(
                object : Timer.Task() {
                    override fun run() {
                        if (isShowing) {
                            popPieceTarget(puzzlePieceGraphics)
                        }
                    }
                },
                (i + 1) * delayBeforeAllPiecesAreReadyInSeconds + 0.7f
            )
        } else {
            popPieceTarget(puzzlePieceGraphics)
        }
    }

    private fun refreshBarItems(barWidth: Float, barX: Float, itemHeight: Float) {
        // Gives each piece its starting slot in the side bar, stacked by array index; because the
        // array was shuffled after the grid was laid out, bar slot and grid cell differ. The piece
        // is fitted into its slot less 45 units and centred there.
        for (i in currentPieces.size - 1 downTo 0) {
            val guide = currentPieces[i]
            val extraPadding = 45f
            setOriginalSize(guide, barWidth - extraPadding, itemHeight - extraPadding)
            guide.setOriginalLocation(
                barX + (barWidth - guide.piece.width) * 0.5f,
                i * itemHeight + (itemHeight - guide.piece.height) * 0.5f
            )
        }
    }

    private fun replaceRoundsIndicator(roundIndex: Int, roundCount: Int) {
        // The previous round's indicator is removed first, so only one is on the stage.
        progressTopBarIndicator?.remove()
        val progressTopBarIndicator =
            ProgressTopBarIndicator(
                resourceProvider,
                bundle,
                roundCount,
                roundIndex + 1,
                stage()
            )
        stage().addActor(progressTopBarIndicator)
        this.progressTopBarIndicator = progressTopBarIndicator
    }

    private fun selectPuzzlePiecesAndRefreshWoodMasks(
        runtimeWordPartAreaX: Float,
        runtimeWordPartAreaY: Float,
        runtimeWordPartAreaWidth: Float,
        runtimeWordPartAreaHeight: Float
    ) {
        // Splits the area into two-by-two cells; each target is fitted to 75% of a cell.
        val cellWidth = runtimeWordPartAreaWidth * 0.5f
        val cellHeight = runtimeWordPartAreaHeight * 0.5f
        val numberOfPieces = game.numberOfPuzzlePiecesPerRound()
        for (i in 0 until numberOfPieces) {
            // Reads indexes 0 until the per-round count through the game's get operator.
            val target = createItem(game[i])
            setTargetSize(target, cellWidth * ITEM_SIZE_FACTOR, cellHeight * ITEM_SIZE_FACTOR)
            target.setTargetLocation(
                calculatePieceX(runtimeWordPartAreaX, cellWidth, i, target),
                calculatePieceY(runtimeWordPartAreaY, cellHeight, i, target)
            )
            target.target.setOriginCenter()
            currentPieces.add(target)
            popTargetPieceEventuallyScheduled(i, target)
        }
        // Shuffling after the targets are placed and before refreshBarItems runs is what mixes up
        // the bar order.
        shufflePieces(currentPieces)
    }

    private fun setOriginalSize(guide: PuzzlePieceGraphics, width: Float, height: Float) {
        // Fits the piece inside width x height, keeping its aspect: a 400x200 piece (ratio 2) in a
        // 300x300 box (ratio 1) is wider, so it becomes 300x150.
        val aspectRatio = guide.piece.width / guide.piece.height
        if (aspectRatio > width / height) {
            guide.setOriginalSize(width, width / aspectRatio)
        } else {
            guide.setOriginalSize(height * aspectRatio, height)
        }
    }

    private fun setTargetSize(guide: PuzzlePieceGraphics, width: Float, height: Float) {
        // Same fitting as setOriginalSize, applied to the target size.
        val aspectRatio = guide.piece.width / guide.piece.height
        if (aspectRatio > width / height) {
            guide.setTargetSize(width, width / aspectRatio)
        } else {
            guide.setTargetSize(height * aspectRatio, height)
        }
    }

    private fun shouldShowAnimations(): Boolean {
        // Animations count as on once the delay reaches 0.01 s; it stays 0 until initialize sets
        // 0.2.
        return delayBeforeAllPiecesAreReadyInSeconds >= 0.01f
    }

    override fun addInputProcessors(input: InputMultiplexer) {
        super.addInputProcessors(input)
        // The drag controller gets the live currentPieces array, so clearing and refilling it for
        // a new round changes what can be dragged.
        input.addProcessor(DragController(currentPieces, contentViewport))
    }

    override fun addStopButton(stopButton: Actor) {
        stage().addActor(stopButton)
    }

    override fun afterRender(batch: Batch) {
        if (woodColorTexture == null) {
            return  // Wait until woodColorTexture is initialized
        }
        batch.begin()
        batch.shader = targetShader
        var itemBeingDragged: Sprite? = null
        // The first pass draws targets with the target shader, skipping solved pieces and targets
        // that have not popped yet.
        for (guide in currentPieces) {
            if (guide.puzzlePiece.isSolved || !guide.targetVisible) {
                continue
            }
            guide.draw(woodColorTexture!!, batch, targetShader)
        }
        // The second pass draws pieces with the default shader; the dragged piece is held back and
        // drawn last so it stays on top.
        batch.shader = null
        for (guide in currentPieces) {
            if (guide.isBeingDragged) {
                itemBeingDragged = guide.piece
            } else {
                guide.piece.draw(batch)
            }
        }
        if (itemBeingDragged != null) {
            itemBeingDragged.draw(batch)
        }
        batch.end()
    }

    private var progressTopBarIndicator: ProgressTopBarIndicator? = null
    var emphasizeCurrentPiecesCount = 0
    /**
     * Plays the finished sound, then after 3 s announces one piece every emphasizePieceDuration
     * seconds. libGDX runs the task repeatCount + 1 times, so with 4 pieces it fires 5 times: 4
     * announce pieces, and the fifth finds the counter equal to the size, records the action and
     * runs the callback. A run while the screen is not showing does nothing and does not advance
     * the counter.
     */
    fun emphasizeCurrentPieces(finishedCallback: Runnable) {
        soundPlayer.playSound(TKL_COMMON_SOUND_FOLDER + "finished.mp3", 0.5f)
        emphasizeCurrentPiecesCount = 0
        Timer.schedule(
            object : Timer.Task() {
                private fun emphasizePieceIfScreenIsShowing() {
                    if (isShowing) {
                        if (emphasizeCurrentPiecesCount == currentPieces.size) {
                            childActionRegistrationService.handleAction(GameType.PUZZLE, category)
                            finishedCallback.run()
                            return
                        }
                        currentPieces[emphasizeCurrentPiecesCount].angle = 0f
                        val puzzlePiece =
                            currentPieces[emphasizeCurrentPiecesCount].puzzlePiece
                        sequentialSoundPlayer.enqueueLocalizedTerm(
                            themeName,
                            puzzlePiece.learningWord,
                            true
                        )
                        emphasizeCurrentPiecesCount++
                    }
                }

                override fun run() {
                    emphasizePieceIfScreenIsShowing()
                }
            },
            3.0f,
            emphasizePieceDuration,
            game.numberOfPuzzlePiecesPerRound()
        )
    }

    fun hidePieces() {
        // Emptying the shared array hides everything, because rendering, dragging and the emphasis
        // timer all read it.
        currentPieces.clear()
    }

    private var delayBeforeAllPiecesAreReadyInSeconds = 0f
    /**
     * Must come before loadCategoryGame, which reads the lateinit game, and before
     * onBackgroundDarkenedAndBlurred, which uses the controller. Creating the controller also
     * registers its listener on the game, and the 0.2 s delay turns animations on.
     */
    fun initialize(game: PuzzleGame) {
        puzzleGameController = PuzzleGameController(this, game, gameScreenListener)
        this.game = game
        delayBeforeAllPiecesAreReadyInSeconds = 0.2f
    }

    private lateinit var game: PuzzleGame
    override fun loadCategoryGame() {
        // Queues images and article sounds for the pieces of every round, not only the first, plus
        // the shared wood, sound and UI assets.
        for (puzzlePiece in game.pieces) {
            loadImage(puzzlePiece.imageResourceName)
            loadArticleSoundIfHasArticle(puzzlePiece.learningWord)
        }
        loadImage(WOOD)
        loadRequiredSound(TKL_COMMON_SOUND_FOLDER + "plop.mp3")
        loadRequiredSound(TKL_COMMON_SOUND_FOLDER + "finished.mp3")
        loadImage("tkl-ui/apple-grey-emboss.png")
        loadImage("tkl-ui/apple-white.png")
        loadImage("round-cloud.png")
    }

    private lateinit var puzzleGameController: PuzzleGameController
    private var woodColorTexture: Texture? = null
    override fun onBackgroundDarkenedAndBlurred() {
        // Once the texture is set, afterRender starts drawing; viewReady then shows round 0.
        woodColorTexture = resourceProvider.getTexture(WOOD)
        ControlsBar.addToTop(stage(), contentViewport, resourceProvider)
        ControlsBar.addToRightUnderTopBar(stage(), contentViewport, resourceProvider)
        puzzleGameController.viewReady()
    }

    override fun onInitializeCategoryGame() {
        childActionRegistrationService.handleAction(GameType.PUZZLE, category)
    }

    fun onPiecePickedUp() {
        childActionRegistrationService.handleAction(GameType.PUZZLE, category)
    }

    fun onPieceSolved(puzzlePiece: PuzzlePiece) {
        sequentialSoundPlayer.enqueueLocalizedTerm(themeName, puzzlePiece.learningWord, true)
    }

    /**
     * Called by the controller for each round: replaces the round indicator, drops the previous
     * round's pieces, then lays out the new ones.
     */
    fun refreshPieces(roundIndex: Int, roundCount: Int) {
        replaceRoundsIndicator(roundIndex, roundCount)
        currentPieces.clear()
        addRoundOverlayIfAnimationsEnabled(roundIndex, roundCount)
        val worldWidth = contentViewport.worldWidth
        val worldHeight = contentViewport.worldHeight
        val barWidth = worldWidth * BAR_WIDTH_FACTOR
        val runtimeWordPartAreaWidth = worldWidth - barWidth
        // With a 1920x1080 world: bar width 480, area 1440x855 (1080 minus the 175 tab height and
        // 50), area x 0 and y 45, so the bar starts at x 1440.
        val runtimeWordPartAreaHeight = worldHeight - TAB_HEIGHT - 5 * 10f
        val runtimeWordPartAreaX = (worldWidth - runtimeWordPartAreaWidth - barWidth) * 0.5f
        val runtimeWordPartAreaY = (worldHeight - runtimeWordPartAreaHeight) * 0.2f
        selectPuzzlePiecesAndRefreshWoodMasks(
            runtimeWordPartAreaX, runtimeWordPartAreaY, runtimeWordPartAreaWidth,
            runtimeWordPartAreaHeight
        )
        // Four bar slots share the height left after 150 units, so at 1080 each slot is 232.5
        // high; the area width is passed as the bar's x.
        val itemHeightForIndicator = (worldHeight - 150f) * 0.25f
        refreshBarItems(barWidth, runtimeWordPartAreaWidth, itemHeightForIndicator)
    }

    /**
     * Open so that a subclass can change the order.
     */
    protected open fun shufflePieces(currentPieces: Array<PuzzlePieceGraphics>) {
        currentPieces.shuffle()
    }

    private val screenViewReference: ScreenViewReference = ScreenName.PUZZLE.reference(category.name)

    override fun trackingScreenReference(): ScreenViewReference = screenViewReference

    override fun update(delta: Float) {
        super.update(delta)
        for (itemGuide in currentPieces) {
            itemGuide.update(delta)
        }
    }

    val themeName: ThemeName = category.themeName
    /**
     * The current round's pieces, shared with the drag controller and read by rendering, updating
     * and the emphasis timer.
     */
    val currentPieces: Array<PuzzlePieceGraphics> = Array()

    companion object {
        private const val TKL_COMMON_SOUND_FOLDER: String = "tkl-ui/common/"
        private const val BAR_WIDTH_FACTOR = 0.25f
        private const val ITEM_SIZE_FACTOR = 0.75f
        private const val WOOD = "wood.png"
        private const val TAB_HEIGHT = 175f

        private const val GRAPHIC_SIZE_FACTOR = 2f
    }

    class WaitAndShakeAction : PuzzlePieceGraphics.PuzzleItemAction {
        /**
         * Seconds left; the first 0.2 s, while the timer is above 0.6, is a pause before the
         * shaking starts.
         */
        private var timer = 0.8f

        override fun update(item: PuzzlePieceGraphics, delta: Float): Boolean {
            timer -= delta
            if (timer <= 0) {
                item.target.rotation = 0f
                // Returns false once finished, after clearing the rotation, and true while still
                // pausing or shaking.
                return false
            } else if (timer > 0.6f) {
                return true
            }
            // The target swings through two cycles per second of timer, with an amplitude of timer
            // * 10 degrees that decays to 0: at timer 0.5625 the angle is sin(405°) * 5.625 ≈
            // 4.0°.
            val rotation = MathUtils.sinDeg(timer * 2 * 360f) * timer * 10f
            item.target.rotation = rotation
            return true
        }
    }
}
