package com.sybeno.tkl.data.formats

/**
 * Enum of all possible games where the data is stored on a term basis.
 */
enum class FlatGameType {
    /**
     * There is no plain quiz here: reading and listening are separate constants, plus one that
     * combines both.
     */
    MEMORY,
    PUZZLE,
    QUIZ_LISTENING,
    QUIZ_READING,
    QUIZ_READING_AND_LISTENING,
    SLIDESHOW,
}
