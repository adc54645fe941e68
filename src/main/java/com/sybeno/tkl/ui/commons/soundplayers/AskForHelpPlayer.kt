package com.sybeno.tkl.ui.commons.soundplayers

/**
 * Asks the child to fetch a parent.
 */
interface AskForHelpPlayer {
    fun play()
}
