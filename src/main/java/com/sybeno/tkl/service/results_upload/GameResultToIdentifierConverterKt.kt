/*
 * Builds the upload identifier "categoryCode:startTimestampInMillis" for correct/incorrect term
 * results; other result types give null, which the uploader filters out.
 */
@file:JvmName("GameResultToIdentifierConverterKt")

package com.sybeno.tkl.service.results_upload

import com.sybeno.tkl.service.api.testresult.CorrectAndIncorrectTermsGameResultV1
import com.sybeno.tkl.service.api.testresult.GameResult

fun convertGameResultToIdentifier(gameResult: GameResult): String? =
    if (gameResult is CorrectAndIncorrectTermsGameResultV1) {
        "${gameResult.categoryCode}:${gameResult.startTimestampInMillis}"
    } else {
        null
    }
