/*
 * Builds reusable scene2d action chains for UI animation: fades, a scale pop, endless color pulses
 * and removal from the stage. Every method builds a new action on each call, because a scene2d
 * action instance runs on one actor at a time.
 */
package com.sybeno.tkl.ui.commons

import com.badlogic.gdx.math.Interpolation
import com.badlogic.gdx.scenes.scene2d.Action
import com.badlogic.gdx.scenes.scene2d.actions.Actions
import com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha
import com.badlogic.gdx.scenes.scene2d.actions.Actions.color
import com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn
import com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut
import com.badlogic.gdx.scenes.scene2d.actions.Actions.forever
import com.badlogic.gdx.scenes.scene2d.actions.Actions.removeActor
import com.badlogic.gdx.scenes.scene2d.actions.Actions.scaleTo
import com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction
import com.sybeno.tkl.ui.assets.ResourceProvider

object TklUiActions {
    @JvmStatic
    fun fadeAndBubble(delay: Float, duration: Float): Action {
        // Snaps scale to half size, waits delay seconds, then grows back to full size over
        // duration with SwingOut(3.5f), which overshoots past 1 before settling; alpha is never
        // changed.
        return sequence(
            scaleTo(0.5f, 0.5f),
            Actions.delay(delay),
            scaleTo(1f, 1f, duration, Interpolation.SwingOut(3.5f))
        )
    }

    @JvmStatic
    @JvmOverloads
    fun fadeInFromTransparent(duration: Float = 0.25f): SequenceAction {
        return sequence(alpha(0f), alpha(1f, duration))
    }

    @JvmStatic
    fun fadeOutAndRemove(): Action {
        // Alpha is reset to 1 first so the fade always lasts the full 0.25 seconds even if the
        // actor was partly faded; removeActor then detaches it from its parent.
        return sequence(
            alpha(1f),
            alpha(0f, 0.25f),
            removeActor()
        )
    }

    @JvmStatic
    fun glowSlightlyToGetAttention(resourceProvider: ResourceProvider): Action {
        // Alternates between the two skin colors for 0.5 seconds each, a 1-second cycle that
        // repeats until the action is removed from the actor.
        return forever(
            sequence(
                Actions.color(resourceProvider.getColor("tkl-ui/button-normal"), 0.5f),
                color(resourceProvider.getColor("tkl-ui/button-glow"), 0.5f)
            )
        )
    }

    @JvmStatic
    fun glowToGetAttention(resourceProvider: ResourceProvider): Action {
        // Same timing as glowSlightlyToGetAttention, but it pulses toward the stronger
        // "button-glow-extra" color.
        return forever(
            sequence(
                Actions.color(resourceProvider.getColor("tkl-ui/button-normal"), 0.5f),
                Actions.color(resourceProvider.getColor("tkl-ui/button-glow-extra"), 0.5f)
            )
        )
    }

    @JvmStatic
    fun hideAndRemove(): Action {
        return sequence(
            hideCard(),
            removeActor()
        )
    }

    fun hideCard(): Action {
        return fadeOut(1f)
    }

    fun showCard(): Action {
        return fadeIn(0.2f)
    }
}
