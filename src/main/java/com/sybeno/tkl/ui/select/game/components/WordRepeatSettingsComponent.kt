/*
 * Builds a two-row scene2d table: a "repeat" header label sits above a row holding a minus button,
 * the count label and a plus button. Each click calls the Listener first and then refreshes the
 * row. The refresh reads the current RepeatCount from the Provider rather than keeping a copy, so
 * the row shows whatever the listener changed.
 */
package com.sybeno.tkl.ui.select.game.components

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup
import com.badlogic.gdx.scenes.scene2d.ui.Label
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.utils.Align
import com.sybeno.tkl.service.api.repeat.RepeatCount
import com.sybeno.tkl.ui.commons.ButtonFactory
import com.sybeno.tkl.ui.commons.IconTextButton
import com.sybeno.tkl.ui.commons.LabelFactory
import javax.inject.Provider

class WordRepeatSettingsComponent(
    private val labelFactory: LabelFactory,
    private val buttonFactory: ButtonFactory,
    private val listener: Listener,
    private val repeatCount: Provider<RepeatCount>,
) : Table() {

    private val minusButton: IconTextButton
    private val plusButton: IconTextButton
    private val countLabel: Label

    init {
        minusButton = buttonFactory.createPrimaryButtonWithFixedText(this::minusClicked, "-")
        plusButton = buttonFactory.createPrimaryButtonWithFixedText(this::plusClicked, "+")
        countLabel = labelFactory.createPlayfulDarkTextSmall("")
        // The buttons and label are assigned just above because this refresh writes to all three,
        // so they must exist before it runs.
        updateUiComponentsToReflectActualRepeatCount()

        add(createRepeatHeader()).center().size(128f)
        row()
        add(createCurrentWordCountLabel()).center()
    }

    private fun createCurrentWordCountLabel(): HorizontalGroup {
        countLabel.setHeight(128f)
        countLabel.setAlignment(Align.center)
        return HorizontalGroup().apply {
            space(20f)
            addActor(minusButton)
            addActor(countLabel)
            addActor(plusButton)
        }
    }

    private fun createRepeatHeader(): Actor = labelFactory.createPlayfulDarkTextSmallFromResource("repeat").apply { setHeight(128f) }

    private fun minusClicked() {
        listener.decrementClicked()
        // The refresh must run after the listener call so that the Provider returns the count the
        // listener has just updated.
        updateUiComponentsToReflectActualRepeatCount()
    }

    private fun plusClicked() {
        listener.incrementClicked()
        updateUiComponentsToReflectActualRepeatCount()
    }

    private fun updateUiComponentsToReflectActualRepeatCount() {
        val repeatCountEntity = repeatCount.get()
        // At the minimum the label shows "-" instead of the number and the minus button is
        // disabled; at the maximum only the plus button is disabled and the number stays visible.
        countLabel.setText(if (repeatCountEntity.isOnMin()) "-" else repeatCountEntity.count.toString())
        minusButton.isDisabled = repeatCountEntity.isOnMin()
        plusButton.isDisabled = repeatCountEntity.isOnMax()
    }

    /**
     * The implementer owns the actual change to the repeat count; this component only reports
     * clicks and redisplays the count.
     */
    interface Listener {
        fun incrementClicked()
        fun decrementClicked()
    }
}
