/*
 * Enumerates the three quiz modes: listening only, reading only, or both.
 */
package com.sybeno.tkl.service.api

enum class QuizModeType {
    LISTENING,
    READING,
    READING_AND_LISTENING
}
