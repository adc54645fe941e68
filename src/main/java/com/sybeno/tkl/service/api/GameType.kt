/*
 * Lists the game types and ties each one to the ScreenName of the screen shown when it finishes.
 */
package com.sybeno.tkl.service.api

import com.sybeno.tkl.service.api.tracking.ScreenName

enum class GameType(val finishScreenName: ScreenName) {
    MEMORY(ScreenName.FINISH_MEMORY),
    PUZZLE(ScreenName.FINISH_PUZZLE),
    QUIZ(ScreenName.FINISH_QUIZ),
    SLIDESHOW(ScreenName.FINISH_SLIDESHOW)
}
