package com.sybeno.tkl.ui.commons.progress

import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Image
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.ui.assets.ResourceProvider

/**
 * Shows the number of rounds in a game and how many the player has completed already.
 */
class ProgressTopBarIndicator(
    resourceProvider: ResourceProvider,
    bundle: TklBundle, totalRounds: Int,
    currentRound: Int,
    stage: Stage
) : Table() {

    init {
        val progressLabel = Label(bundle.format("progress.label"), resourceProvider.getLabelStyle("tkl-ui/rounds"))
        // The label spans totalRounds columns, one for each round; the apples go in the row below.
        add(progressLabel).colspan(totalRounds).row()

        val numApples = NumberOfApplesCalculator.INSTANCE.calculateNumberOfApplesToDraw( currentRound, totalRounds)
        for (i in 0 until numApples.applesFilled) {
            val apple = resourceProvider.getDrawable("tkl-ui/apple-white.png")
            add(Image(apple)).space(10f)
        }

        for (i in 0 until numApples.applesRemaining) {
            val appleBg = resourceProvider.getDrawable("tkl-ui/apple-grey-emboss.png")
            add(Image(appleBg)).space(10f)
        }

        // pack() must run first, because the position below reads the packed height.
        pack()

        // y is the bottom edge, so this puts the top of the bar 20 units below the top of the
        // world, 50 units from the left.
        setPosition(50f, stage.viewport.worldHeight - 20f - height)
    }
}
