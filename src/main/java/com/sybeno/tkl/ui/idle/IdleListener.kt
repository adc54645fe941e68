package com.sybeno.tkl.ui.idle

interface IdleListener {
    /**
     * The user has given no input for a while.
     */
    fun onIdle()

    /**
     * The first input after idling.
     */
    fun onActiveAfterIdle()
}
