/*
 * Renders a sentences setting as a header label above a single slot where either a no or a yes
 * button is visible. Clicks go to the listener first, and then the component re-reads the
 * mustPlaySentences provider to decide which button to show. It never writes the setting itself.
 */
package com.sybeno.tkl.ui.select.game.components

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup
import com.badlogic.gdx.scenes.scene2d.ui.Stack
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.ui.commons.ButtonFactory
import com.sybeno.tkl.ui.commons.IconTextButton
import com.sybeno.tkl.ui.commons.LabelFactory

import javax.inject.Provider

class PlaySentencesSettingsComponent(
    private val labelFactory: LabelFactory,
    private val buttonFactory: ButtonFactory,
    private val listener: Listener,
    private val mustPlaySentences: Provider<Boolean>,
    private val nativeLanguageRepository: NativeLanguageRepository
) : Table() {
    private val noButton: IconTextButton
    private val yesButton: IconTextButton

    interface Listener {
        fun noClicked()
        fun yesClicked()
    }

    /**
     * Both buttons must exist before the first refresh sets their visibility. Their labels come
     * from the native-language bundle keys no and yes.
     */
    init {
        noButton = buttonFactory.createDeselectedButtonWithFixedText(
            { noClicked() },
            nativeLanguageRepository.bundle.get("no")
        )
        yesButton = buttonFactory.createPrimaryButtonWithFixedText(
            { yesClicked() },
            nativeLanguageRepository.bundle.get("yes")
        )
        updateUiComponentsToReflectActualState()
        // The header cell is sized 128 by 128, which matches the 128 height set on the label.
        add(createSentencesHeader()).center().size(128f)
        row()
        add(createButtons()).center()
    }

    private fun createButtons(): HorizontalGroup {
        val group = HorizontalGroup()
        // Both buttons share one slot; only the one matching the current setting is visible.
        group.addActor(Stack(noButton, yesButton))
        return group
    }

    private fun createSentencesHeader(): Actor {
        val actor = labelFactory.createPlayfulDarkTextSmallFromResource("sentences")
        actor.height = 128f
        return actor
    }

    /**
     * The listener runs before the refresh, so if it changed the setting, the other button
     * appears; otherwise the same one stays.
     */
    private fun noClicked() {
        listener.noClicked()
        updateUiComponentsToReflectActualState()
    }

    /**
     * Exactly one button is visible at a time: a provider value of true shows yes and hides no.
     */
    private fun updateUiComponentsToReflectActualState() {
        val mustPlaySentences = mustPlaySentences.get()
        noButton.isVisible = !mustPlaySentences
        yesButton.isVisible = mustPlaySentences
    }

    private fun yesClicked() {
        listener.yesClicked()
        updateUiComponentsToReflectActualState()
    }
}
