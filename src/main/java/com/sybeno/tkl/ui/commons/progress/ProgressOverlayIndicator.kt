/*
 * Builds a full-screen overlay from three layers: a background image, an enlarged cloud image, and
 * a table with the round counter and apple graphics. The Stack stretches each child to the
 * overlay's size and draws later children on top. The overlay removes itself after the given delay
 * through an action queued during construction.
 */
package com.sybeno.tkl.ui.commons.progress

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Stack
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.OverlayBackgroundImage
import com.sybeno.tkl.ui.commons.TklUiActions

/**
 * Shows an overlay in the center of the screen with the current progress of
 * the player through the level, displayed as a combination of numerical text
 * progress and graphic apple-based progress.
 */
class ProgressOverlayIndicator(
    private val theStage: Stage,
    private val resourceProvider: ResourceProvider,
    private val currentRound: Int,
    private val totalRounds: Int,
    private val bundle: TklBundle,
    delayUntilHiding: Float
) : Stack() {

    init {
        // Sizing to the viewport's world dimensions lets the Stack cover the whole screen and
        // gives every layer that area to center within.
        setSize(theStage.viewport.worldWidth, theStage.viewport.worldHeight)

        addActor(OverlayBackgroundImage(resourceProvider))
        addActor(createRoundsCloud())
        addActor(createRoundsLabelAndImages())

        // Actions only advance while the overlay is on a stage being acted, so the delay counts
        // from when it is added to one.
        addAction(Actions.sequence(
            Actions.delay(delayUntilHiding), TklUiActions.hideAndRemove()
        ))

    }

    private fun createRoundsCloud(): Actor {
        val cloud = Image(resourceProvider.getDrawable("round-cloud.png"))

        val table = Table()
        // The cell is 2.1 times the image's preferred size; for example, a 100 by 60 image gets a
        // 210 by 126 cell.
        table.add(cloud).size(cloud.prefWidth * 2.1f, cloud.prefHeight * 2.1f)
        table.pack()
        table.center()
        return table
    }

    private fun createRoundsLabelAndImages(): Actor {
        val table = Table()

        // Display the current/total round count in numbers only if it doesn't
        // fit in the limited space available for drawing apples.
        if (totalRounds > 6) {
            val roundLabel = Label("$currentRound / $totalRounds", resourceProvider.getLabelStyle("tkl-ui/rounds-dark"))
            roundLabel.setFontScale(2f)
            table.add(roundLabel).space(10f).colspan(3).center()
            table.row()
        }

        // Always show the progress bar apples as a colorful graphic.
        val progressLabel = Label(bundle.format("progress.label"), resourceProvider.getLabelStyle("tkl-ui/rounds-dark"))
        progressLabel.setFontScale(2f)
        table.add(progressLabel).space(10f)

        val numApples = NumberOfApplesCalculator.INSTANCE.calculateNumberOfApplesToDraw(currentRound, totalRounds)
        // The count runs across both loops, so rows wrap after every third apple whatever its
        // colour; with 2 filled and 4 remaining, the row breaks after the first grey apple.
        var appleCount = 0
        for (i in 0 until numApples.applesFilled) {
            val apple = resourceProvider.getDrawable("tkl-ui/apple-red.png")
            table.add(Image(apple)).space(10f)
            appleCount ++

            if (appleCount % 3 == 0) {
                table.row().padTop(6f)
                // An empty actor takes the column under the progress label so the wrapped apples
                // line up with the first row's apples.
                table.add(Actor())
            }
        }

        for (i in 0 until numApples.applesRemaining) {
            val appleBg = resourceProvider.getDrawable("tkl-ui/apple-grey-emboss-large.png")
            table.add(Image(appleBg)).space(10f)
            appleCount ++

            if (appleCount % 3 == 0) {
                table.row().padTop(6f)
                table.add(Actor())
            }
        }

        table.row()

        table.pack()
        table.center()
        return table
    }
}
