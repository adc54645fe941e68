/*
 * Builds the end-of-game popup as layered actors in one WidgetGroup: a cloud background, a centred
 * column with the score header, a star row, two navigation buttons and a play-again button, and,
 * when the flag is set, a test results button in the bottom-right corner. show() records a screen
 * view, plays the score's sentence, creates a balloon effect and puts it at the front of the
 * shared InputMultiplexer. act and draw feed that effect each frame and do nothing with it until
 * show() has created it. The other-category, next-game and play-again buttons notify the listener,
 * drop the balloon processor and close through the base hide. Only the overridden hide also sends
 * onClosedScreen.
 */
package com.sybeno.tkl.ui.finish

import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.ui.WidgetGroup
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.badlogic.gdx.utils.Scaling
import com.sybeno.tkl.service.api.GameType
import com.sybeno.tkl.service.api.domain.Category
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.DottedIconTextButton
import com.sybeno.tkl.ui.commons.IconTextButton
import com.sybeno.tkl.ui.commons.effects.BalloonOverlayEffect
import com.sybeno.tkl.ui.commons.effects.BalloonOverlayEffectFactory
import com.sybeno.tkl.ui.commons.popups.NonscrollingContentPopupWindow
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer

class GameFinishedPopupWindow internal constructor(
    resourceProvider: ResourceProvider,
    private val soundPlayer: SentenceSoundPlayer,
    private val trackingService: TrackingService,
    private val bundle: TklBundle,
    private val input: InputMultiplexer,
    private val balloonOverlayEffectFactory: BalloonOverlayEffectFactory,
    private val score: Score,
    private val category: Category,
    private val mustShowTestResultsButton: Boolean,
    private val gameType: GameType,
    private val eventListener: GameFinishedFlowEventListener
) : NonscrollingContentPopupWindow(resourceProvider) {

    /**
     * Stays null until show() creates it, so act and draw skip it before then.
     */
    private var balloonOverlayEffect: BalloonOverlayEffect? = null

    /**
     * Returns an empty list, so the window's only actions are the buttons built in the getters
     * below.
     */
    override fun createPopupWindowButtons(): ArrayList<Button> = ArrayList()

    /**
     * Each read builds a new Table with new listeners, so it is read once, from
     * scoreImageContainer. No row() is called, so the two 650x128 buttons sit side by side 25
     * apart.
     */
    private val buttonGroup: Table
        get() {
            val buttons = Table()
            buttons.defaults().height(128f).space(25f)

            val otherCategoryButton = DottedIconTextButton(
                bundle["finish.OTHER_CATEGORY"],
                resourceProvider.getIconTextButtonStyle("tkl-ui/other-category"),
                IconTextButton.ButtonLayout.ICON_LEFT,
                ICON_PADDING,
                resourceProvider
            )
            otherCategoryButton.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    onOtherCategoryClick()
                }
            })
            buttons.add(otherCategoryButton).size(650f, 128f)

            val nextGameButton = IconTextButton(
                bundle["finish.NEXT_GAME"],
                resourceProvider.getIconTextButtonStyle("tkl-ui/next-game"),
                IconTextButton.ButtonLayout.ICON_RIGHT,
                ICON_PADDING
            )
            nextGameButton.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    onNextGameClick()
                }
            })
            buttons.add(nextGameButton).size(650f, 128f)

            return buttons
        }

    /**
     * The balloon effect is drawn after the popup content, so it appears on top of it.
     */
    override fun draw(batch: Batch, parentAlpha: Float) {
        super.draw(batch, parentAlpha)
        balloonOverlayEffect?.draw(batch)
    }

    /**
     * Scaling.fit keeps the image's aspect ratio while it sizes itself to the parent group.
     */
    private val cloudBackground: Image
        get() {
            val cloudBackground = Image(resourceProvider.getDrawable("tkl-ui/finish_background.png"))
            cloudBackground.setScaling(Scaling.fit)
            cloudBackground.setFillParent(true)
            return cloudBackground
        }

    private val restartGroup: HorizontalGroup
        get() {
            val restartGroup = HorizontalGroup()
            val playAgainButton = IconTextButton(
                bundle["finish.PLAY_AGAIN"],
                resourceProvider.getIconTextButtonStyle("tkl-ui/play-again"),
                IconTextButton.ButtonLayout.ICON_LEFT,
                ICON_PADDING
            )
            playAgainButton.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    onPlayAgain()
                }
            })
            restartGroup.addActor(playAgainButton)
            return restartGroup
        }

    private val scoreHeader: Label
        get() = Label(bundle["finish.yourScore"], resourceProvider.getLabelStyle("tkl-ui/game-header"))

    /**
     * A fill-parent Table centres the content column. The 110 left padding on the first three rows
     * shifts them right, and the play-again row is unpadded.
     */
    private val scoreImageContainer: Actor
        get() {
            val scoreImageContainer = Table()
            scoreImageContainer.setFillParent(true)

            val content = Table()
            content.defaults().align(Align.center)
            content.add(scoreHeader).padBottom(ROW_PADDING_HORIZONTAL).padLeft(110f)
            content.row()
            content.add(starGroup).padBottom(50f).padLeft(110f)
            content.row()
            content.add(buttonGroup).padBottom(ROW_PADDING_HORIZONTAL).padLeft(110f)
            content.row()
            content.add(restartGroup)

            scoreImageContainer.add(content).padTop(185f).padBottom(245f).align(Align.center)
            return scoreImageContainer
        }

    private val starGroup: HorizontalGroup
        get() {
            val starGroup = HorizontalGroup()
            starGroup.space(25f)

            for (i in 0 until score.number) {
                starGroup.addActor(Image(resourceProvider.getTextureRegion("tkl-ui/star-color.png")))
            }
            // The row always has three slots in all when score.number is between 0 and 3. For
            // example, a score number of 2 gives two coloured stars and then one dotted star. If
            // score.number is above 3, this count is negative and the loop adds nothing.
            val missingStars = 3 - score.number
            for (i in 0 until missingStars) {
                starGroup.addActor(Image(resourceProvider.getTextureRegion("tkl-ui/star-dotted.png")))
            }
            return starGroup
        }

    /**
     * expand and fill make the cell take the whole fill-parent table, and Align.bottomRight places
     * the 650x128 button in the lower-right corner.
     */
    private val testResultsContainer: Table
        get() {
            val testResultsContainer = Table()
            testResultsContainer.setFillParent(true)

            val testResultsButton = IconTextButton(
                bundle["menu.item.test.results"],
                resourceProvider.getIconTextButtonStyle("tkl-ui/game-finished-test-results"),
                IconTextButton.ButtonLayout.ICON_LEFT,
                ICON_PADDING
            )
            testResultsButton.addListener(object : ClickListener() {
                override fun clicked(event: InputEvent, x: Float, y: Float) {
                    eventListener.onTestResultsRequested()
                }
            })
            // The click only notifies the listener; unlike the other buttons, it neither closes
            // the popup nor removes the balloon processor.
            testResultsContainer.add(testResultsButton)
                .size(650f, 128f)
                .expand()
                .fill()
                .align(Align.bottomRight)

            return testResultsContainer
        }

    init {
        initialize()
    }

    /**
     * The order of addActor sets the draw order: the background goes under the score content, and
     * the optional test results layer goes on top.
     */
    private fun initialize() {
        val contents = WidgetGroup()

        contents.addActor(cloudBackground)
        contents.addActor(scoreImageContainer)
        if (mustShowTestResultsButton) {
            contents.addActor(testResultsContainer)
        }

        init(contents, 50f, 320f)
        // pack runs after init so the group takes its preferred size from the children just added.
        contents.pack()
    }

    /**
     * Calls super.hide() directly, so the overridden hide() does not run here. The balloon input
     * processor is removed and onClosedScreen is not sent.
     */
    private fun onNextGameClick() {
        eventListener.onNextGameRequested()
        input.removeProcessor(balloonOverlayEffect)
        super.hide()
    }

    /**
     * Same sequence as onNextGameClick, with the other-category event. The overridden hide is
     * bypassed, so onClosedScreen is not sent.
     */
    private fun onOtherCategoryClick() {
        eventListener.onOtherCategoryRequested()
        input.removeProcessor(balloonOverlayEffect)
        super.hide()
    }

    /**
     * Same sequence as onNextGameClick, with the play-again event. The overridden hide is
     * bypassed, so onClosedScreen is not sent.
     */
    private fun onPlayAgain() {
        eventListener.onPlayAgainRequested()
        input.removeProcessor(balloonOverlayEffect)
        super.hide()
    }

    private fun trackScreenView() {
        trackingService.trackScreenView(gameType.finishScreenName.reference(trackingQualifier))
    }

    /**
     * A category named "Animals" with a score label of "good" gives "Animals, score: good".
     */
    private val trackingQualifier: String
        get() = category.name + ", score: " + score.scoreLabel

    /**
     * Only the balloon effect is advanced by the frame delta.
     */
    override fun act(delta: Float) {
        if (balloonOverlayEffect != null) {
            balloonOverlayEffect!!.update(delta)
        }
    }

    /**
     * The processor is removed before closing, and the listener is told last.
     */
    override fun hide() {
        input.removeProcessor(balloonOverlayEffect)
        super.hide()
        eventListener.onClosedScreen()
    }

    /**
     * Each show records a screen view, plays the sentence and builds a new effect. The effect is
     * initialised with the stage's viewport after super.show().
     */
    override fun show() {
        super.show()
        trackScreenView()
        val sentence = score.sentence

        soundPlayer.playSentenceOnceByResourceIdentifier(sentence, null)

        balloonOverlayEffect = balloonOverlayEffectFactory.create()
        (balloonOverlayEffect as BalloonOverlayEffect).init(stage.viewport)

        // Index 0 puts the effect ahead of all other processors in the multiplexer, so it gets
        // input events first.
        input.addProcessor(0, balloonOverlayEffect)
    }

    companion object {
        private val ICON_PADDING: Float = 32f
        private val ROW_PADDING_HORIZONTAL: Float = 25f
    }
}
