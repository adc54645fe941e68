/*
 * Builds a game header from two full-screen tables aligned to the top of the stage. One table
 * holds the word label and replay button. The other holds the progress label and, once added, the
 * stop button at the top right. Every part starts hidden until startGame shows the ones the flags
 * allow and resets progress to the first term. Clicks on the word label or the replay button both
 * call the same callback.
 */
package com.sybeno.tkl.ui.category.game

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.Stage
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.badlogic.gdx.utils.Align
import com.sybeno.tkl.ui.assets.ResourceProvider

class WordHeaderComponent(
    stage: Stage,
    private val readingEnabled: Boolean,
    private val listeningEnabled: Boolean,
    private val resourceProvider: ResourceProvider,
    private val labelAndIconClickListener: () -> Unit,
    private val termCount: Number
) {
    /**
     * Property initialisers run in declaration order before the init block, so these actors exist
     * when the tables are filled.
     */
    private val progressLabel = createProgressLabel()
    private val wordLabel = createWordLabel()
    private val replaySoundButton = createReplaySoundButton()
    /**
     * Nothing here ever sets it to false, so startGame always shows the progress label.
     */
    private var progressEnabled = true
    private val wordAndReplayButtonContainer: Table
    private val progressAndStopButtonContainer: Table

    private fun createLabelAndIconClickListener(): ClickListener {
        return object : ClickListener() {
            override fun clicked(event: InputEvent?, x: Float, y: Float) {
                labelAndIconClickListener()
            }
        }
    }

    private fun createProgressLabel(): Label {
        val progressLabel = Label("", resourceProvider.getLabelStyle("tkl-ui/header"))
        progressLabel.isVisible = false
        return progressLabel
    }

    private fun createReplaySoundButton(): Actor {
        val replaySoundButton: Actor
        // Without listening, an empty Actor stands in so the table still gets a second cell.
        if (listeningEnabled) {
            replaySoundButton = Button(resourceProvider.getButtonStyle("tkl-ui/speak"))
            replaySoundButton.addListener(createLabelAndIconClickListener())
            replaySoundButton.isVisible = false
        } else {
            replaySoundButton = Actor()
        }
        return replaySoundButton
    }

    private fun createWordLabel(): Label {
        // Placeholder text gives the label a non-empty preferred size when reading is enabled; it
        // stays hidden until startGame and setTerm replace it.
        val label = if (readingEnabled) "Some long text" else ""
        val wordLabel = Label(label, resourceProvider.getLabelStyle("tkl-ui/header"))
        wordLabel.addListener(createLabelAndIconClickListener())
        wordLabel.isVisible = false
        wordLabel.setAlignment(Align.right)
        return wordLabel
    }

    /**
     * The button goes in the next cell after the progress label, 50 from the right edge, with its
     * cell width fixed to the button's current width.
     */
    fun addStopButton(button: Actor) {
        progressAndStopButtonContainer.add(button).padRight(50f).width(button.width)
    }

    /**
     * Measured from the progress and stop table only.
     */
    val prefHeight: Float
        get() = progressAndStopButtonContainer.prefHeight

    /**
     * term is zero-based: term 0 with termCount 10 shows "1 / 10".
     */
    fun setProgress(term: Int) {
        progressLabel.setText("${term + 1} / $termCount")
    }

    fun setTerm(term: String) {
        wordLabel.setText(term)
    }

    fun startGame() {
        if (readingEnabled) {
            wordLabel.isVisible = true
        }
        if (listeningEnabled) {
            replaySoundButton.isVisible = true
        }
        if (progressEnabled) {
            progressLabel.isVisible = true
        }
        setProgress(0)
    }

    init {
        wordAndReplayButtonContainer = Table()
        with (wordAndReplayButtonContainer) {
            setFillParent(true)
            defaults().space(20f).padTop(20f)
            add(wordLabel)
            add(replaySoundButton)
            align(Align.top)
        }
        stage.addActor(wordAndReplayButtonContainer)
        progressAndStopButtonContainer = Table()
        with (progressAndStopButtonContainer) {
            defaults().space(20f).padTop(20f)
            setFillParent(true)
            align(Align.topRight)
            // expandX pushes the label to the right side, and padRight 100 leaves room before any
            // stop button added later.
            add(progressLabel).expandX().right().padRight(100f)
        }

        stage.addActor(progressAndStopButtonContainer)
    }
}
