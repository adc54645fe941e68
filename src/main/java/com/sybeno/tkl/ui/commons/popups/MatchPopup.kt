/*
 * Shows a matched pair as two side-by-side card containers, with a replay-sound button and a
 * continue button. setPair loads both cards and plays the pair's sound. The replay button plays
 * that sound again and records a tracking event. The popup is the listener of its own cards, so a
 * click on either card reaches the outer listener's onCardClick. Continuing, by the button or by
 * the overlay, goes through hide, which tells the listener before the base class hides the window.
 */
package com.sybeno.tkl.ui.commons.popups

import com.badlogic.gdx.scenes.scene2d.Actor
import com.badlogic.gdx.scenes.scene2d.InputEvent
import com.badlogic.gdx.scenes.scene2d.ui.Button
import com.badlogic.gdx.scenes.scene2d.ui.Table
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener
import com.sybeno.tkl.service.api.domain.memory.Pair
import com.sybeno.tkl.service.api.tracking.Action
import com.sybeno.tkl.service.api.tracking.ScreenViewReference
import com.sybeno.tkl.service.api.tracking.TrackingEvent
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.TklUiActions
import com.sybeno.tkl.ui.commons.popups.components.CardAndTextContainer
import com.sybeno.tkl.ui.commons.popups.components.CardAndTextContainerFactory

internal class MatchPopup (
    provider: ResourceProvider?,
    private val trackingService: TrackingService,
    cardAndTextContainerFactory: CardAndTextContainerFactory,
    private val soundFilesHash: String,
    private val screenViewReference: ScreenViewReference,
    private val listener: Listener
) : NonscrollingContentPopupWindow(provider), CardAndTextContainer.Listener {

    private var contentTable = Table()
    /**
     * Both containers get this popup as their listener and the same screen reference and sound
     * hash, so clicks on either card are reported the same way.
     */
    private var leftCard = cardAndTextContainerFactory.create (screenViewReference, soundFilesHash, this)
    private var rightCard = cardAndTextContainerFactory.create (screenViewReference, soundFilesHash, this)

    /**
     * createPopupWindowButtons sets this field, and setPair dereferences it with !!, so the
     * buttons must exist before a pair is set.
     */
    private var replaySoundBtn: Button? = null
    private var soundResourceName: String? = null

    interface Listener {
        fun onReplayTermSoundClick()
        fun onCardClick()
        fun onHide()
    }

    init {
        // uniformX gives both cells the same width, so the two cards stay the same size.
        contentTable.add (leftCard).uniformX().fillY().expand().center()
        contentTable.add (rightCard).uniformX().fillY().expand().center()
        init (contentTable, 100f, 320f)
    }

    private fun createContinueButton() : Button {
        val button = Button(resourceProvider.getButtonStyle("tkl-ui/continue"))
        button.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                onContinueClick()
            }
        })
        button.addAction(TklUiActions.glowToGetAttention(resourceProvider))
        return button
    }

    private fun createReplaySoundButton() : Button {
        val button = Button(resourceProvider.getButtonStyle("tkl-ui/replay-sound"))
        button.addListener(object : ClickListener() {
            override fun clicked(event: InputEvent, x: Float, y: Float) {
                onReplaySoundClick()
            }
        })
        return button
    }

    private fun onContinueClick() {
        this.hide()
    }

    private fun onReplaySoundClick() {
        // The listener hears of the click even when no sound is set; playback and tracking happen
        // only when a resource name exists.
        listener.onReplayTermSoundClick()
        soundResourceName?.let {
            resourceProvider.getSound(it).play()
            // The tracking label is the resource name cut at its last dot, so "dog.mp3" becomes
            // "dog".
            trackingService.trackEvent(
                TrackingEvent.newBuilder().screenViewReference(screenViewReference).
                    action(Action.REPLAY_BUTTON_CLICK).
                    label(soundResourceName!!.substring(0, soundResourceName!!.lastIndexOf("."))).
                    build()
            )
        }
    }

    override fun createPopupWindowButtons (): ArrayList<Actor> {
        val buttons = ArrayList<Actor>()
        replaySoundBtn = createReplaySoundButton()
        buttons.add(replaySoundBtn!!)
        buttons.add(createContinueButton())
        return buttons
    }

    override fun hide() {
        // The listener is told first, while the window is still shown. Both close paths, the
        // continue button and an overlay click, end here.
        listener.onHide()
        super.hide()
    }

    override fun onCardClick() {
        listener.onCardClick()
    }

    override fun overlayClicked() {
        onContinueClick()
    }

    fun setPair (pair: Pair) {
        soundResourceName = pair.soundresourceName
        // With no sound the replay button is hidden; otherwise the sound plays at once as the pair
        // appears.
        replaySoundBtn!!.isVisible = soundResourceName != null
        soundResourceName?.let {
            resourceProvider.getSound(it).play()
        }
        leftCard.setMemoryCard (pair.primaryMemoryCard)
        rightCard.setMemoryCard (pair.secondaryMemoryCard)
    }

}
