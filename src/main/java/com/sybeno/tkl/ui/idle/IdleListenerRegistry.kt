package com.sybeno.tkl.ui.idle

/**
 * Holds the one listener that is told when the user goes idle and becomes active again.
 */
interface IdleListenerRegistry {
    fun setListener(listener: IdleListener?)

    fun removeListener()

    /**
     * Starts idling now, without waiting for the timer.
     */
    fun idle()

    fun stopIdling()

    fun isIdling(): Boolean
}
