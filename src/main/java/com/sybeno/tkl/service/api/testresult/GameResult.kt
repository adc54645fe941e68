/*
 * Describes one game's result, which can be matched against a game type and a category and written
 * out as Properties.
 */
package com.sybeno.tkl.service.api.testresult

import com.sybeno.tkl.service.api.domain.Category

import java.util.Properties

interface GameResult {

    fun isGame(gameType: GameWithResult): Boolean

    fun hasCategory(category: Category): Boolean

    val hasFinishedFirstItem: Boolean

    fun toProperties(): Properties

    /**
     * Timestamp is in milliseconds.
     */
    var endTimestampInMillis: Long
}
