/*
 * Tracks whether the user has gone quiet. Each touch, mouse, scroll or key event restarts a
 * one-shot libGDX timer task. If the task fires after 10 seconds with no input, it marks the
 * registry idle and calls the listener's onIdle. The next input clears the flag and calls
 * onActiveAfterIdle. The idling flag is shared by the timer task, the input callbacks and
 * idle/stopIdling, which change it without notifying the listener. Setting a listener starts the
 * countdown and removeListener cancels it, though any later input schedules it again.
 */
package com.sybeno.tkl.ui.idle

import com.badlogic.gdx.InputProcessor
import com.badlogic.gdx.utils.Timer

class IdleListenerRegistryImpl(
    private val timer: Timer,
) : IdleListenerRegistry, InputProcessor {
    /**
     * Set by the timer task or idle() and cleared by input or stopIdling. onUserInput reads it to
     * decide whether a return from idle must be reported.
     */
    private var idling: Boolean = false
    private var listener: IdleListener? = null

    override fun removeListener() {
        stopTimer()
        listener = null
    }

    override fun setListener(listener: IdleListener?) {
        this.listener = listener!!
        restartTimer()
    }

    override fun idle() {
        idling = true
    }

    override fun stopIdling() {
        idling = false
    }

    override fun isIdling(): Boolean {
        return idling
    }

    /**
     * Every input callback returns false, so the event is not consumed and still reaches any later
     * processor in a multiplexer.
     */
    override fun touchDown(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        onUserInput()
        return false
    }

    override fun touchUp(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        onUserInput()
        return false
    }

    override fun touchDragged(screenX: Int, screenY: Int, pointer: Int): Boolean {
        onUserInput()
        return false
    }

    override fun mouseMoved(screenX: Int, screenY: Int): Boolean {
        onUserInput()
        return false
    }

    override fun scrolled(amountX: Float, amountY: Float): Boolean {
        onUserInput()
        return false
    }

    override fun keyDown(keycode: Int): Boolean {
        onUserInput()
        return false
    }

    override fun keyUp(keycode: Int): Boolean {
        onUserInput()
        return false
    }

    override fun keyTyped(character: Char): Boolean {
        onUserInput()
        return false
    }

    fun touchCancelled(screenX: Int, screenY: Int, pointer: Int, button: Int): Boolean {
        return false
    }

    /**
     * The flag is cleared before the listener is called, so onActiveAfterIdle fires once per idle
     * period, not on every input that follows.
     */
    private fun onUserInput() {
        restartTimer()
        if (idling) {
            idling = false
            listener?.onActiveAfterIdle()
        }
    }

    private fun restartTimer() {
        // Cancelling first drops any pending run, so the 10-second delay always counts from this
        // call.
        task.cancel()
        timer.scheduleTask(
            task,
            10.0f,
        )
    }

    private fun stopTimer() {
        task.cancel()
    }

    /**
     * Scheduled with a delay only, so it runs once per restart, not on a repeating interval.
     */
    private val task = object : Timer.Task() {
        override fun run() {
            idling = true
            listener?.onIdle()
        }
    }
}
