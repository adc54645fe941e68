/*
 * Builds the key used to track uploads, the category code and start timestamp joined by a colon;
 * every other result type gives null.
 */
package com.sybeno.tkl.service.resultsupload

import com.sybeno.tkl.service.api.testresult.CorrectAndIncorrectTermsGameResultV1
import com.sybeno.tkl.service.api.testresult.GameResult

fun convertGameResultToIdentifier(gameResult: GameResult): String? =
        if (gameResult is CorrectAndIncorrectTermsGameResultV1) {
            "${gameResult.categoryCode}:${gameResult.startTimestampInMillis}"
        } else null
