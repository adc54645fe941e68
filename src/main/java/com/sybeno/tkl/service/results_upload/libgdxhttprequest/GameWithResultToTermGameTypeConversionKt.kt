/*
 * Maps the three term quiz variants of a game onto the matching term game type of the upload
 * request; any other game throws IllegalStateException, which aborts building the upload request.
 */
@file:JvmName("GameWithResultToTermGameTypeConversionKt")

package com.sybeno.tkl.service.results_upload.libgdxhttprequest

import com.sybeno.tkl.clientserver.customerportal.resultsupload.v1.ResultsUploadV1Request
import com.sybeno.tkl.service.api.testresult.GameWithResult

fun convertGameWithResultToTermGameType(gameWithResult: GameWithResult): ResultsUploadV1Request.TermGameType =
    when(gameWithResult) {
        GameWithResult.TERM_QUIZ -> ResultsUploadV1Request.TermGameType.QUIZ
        GameWithResult.TERM_QUIZ_LISTENING -> ResultsUploadV1Request.TermGameType.QUIZ_LISTENING
        GameWithResult.TERM_QUIZ_READING -> ResultsUploadV1Request.TermGameType.QUIZ_READING
        else -> throw IllegalStateException("Unknown game with result: $gameWithResult")
    }
