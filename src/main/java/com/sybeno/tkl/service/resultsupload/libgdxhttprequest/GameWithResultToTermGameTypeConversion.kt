/*
 * Maps the three term quiz variants of GameWithResult to the matching upload request game type.
 * Any other value throws IllegalStateException, which aborts building the whole request.
 */
package com.sybeno.tkl.service.resultsupload.libgdxhttprequest

import com.sybeno.tkl.clientserver.customerportal.resultsupload.v1.ResultsUploadV1Request
import com.sybeno.tkl.service.api.testresult.GameWithResult

fun convertGameWithResultToTermGameType(gameWithResult: GameWithResult) =
        when (gameWithResult) {
            GameWithResult.TERM_QUIZ -> ResultsUploadV1Request.TermGameType.QUIZ
            GameWithResult.TERM_QUIZ_LISTENING -> ResultsUploadV1Request.TermGameType.QUIZ_LISTENING
            GameWithResult.TERM_QUIZ_READING -> ResultsUploadV1Request.TermGameType.QUIZ_READING
            else -> {
                throw IllegalStateException("Unknown game with result: $gameWithResult")
            }
        }
