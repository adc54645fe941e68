package com.sybeno.tkl.clientserver.customerportal.resultsupload.v1

/**
 * Stats of the games played by a particular customer.
 *
 * @param activationCode the activation code for a device. Device specific, not account specific.
 * @param deviceUuid a UUID for the game that is played. Device specific, not account specific.
 * @param devicePlatform the platform of the device.
 * @param categoryResults the results of play of a specific category.
 *
 * Example:
 * <code>
 * {
 * activationCode: "XXXXXXXXXXXX",
 * deviceUuid: "00000000-0000-0000-0000-000000000000",
 * devicePlatform: "HUAWEI",
 * categoryResults: [
 *   { code: "vor", ... },
 *   { code: "ber", ...,  },
 *   { code: "eng", ...,  }
 *   ...
 * ]
 * }
 * </code>
 */
data class ResultsUploadV1Request(
    val activationCode: String,
    val deviceUuid: String,
    val devicePlatform: String,
    val categoryResults: List<CategoryResult>,
) {
    /**
     * Construction throws IllegalArgumentException if any rule fails, so a request object that
     * exists always passed these checks. The UUID length of 36 is the hyphenated text form (32 hex
     * digits plus 4 hyphens). The platform name may be at most 15 characters. An upload must carry
     * at least one category.
     */
    init {
        require(activationCode.length == 12)
        require(deviceUuid.length == 36)
        require(devicePlatform.length <= 15)
        require(categoryResults.isNotEmpty())
    }

    /**
     * The results of play of a specific category.
     *
     * @param code The code of the category or theme
     * @param playedTermGames The results of playing specific terms within the category
     *
     * Example:
     * ```
     * <code>
     * "vor": {
     *    "vor-1": [
     *        {
     *            "code": "!Bronnen",
     *            "wasCorrectlyAnswered": true,
     *            "startTimestampInMillis": 123456789,
     *            "endTimestampInMillis": 123456789
     *        },
     *        {
     *            "code": "a-b-a-b",
     *            "wasCorrectlyAnswered": false,
     *            "startTimestampInMillis": 123456789,
     *            "endTimestampInMillis": 123456789
     *        }
     *    ]
     * }
     * </code>
     * ```
     */
    data class CategoryResult(
        val code: String,
        val playedTermGames: List<PlayedTermGame>,
    ) {
        /**
         * The category code must not be blank and may be at most 50 characters, and every category
         * needs at least one played game.
         */
        init {
            require(code.isNotBlank() && code.length <= 50)
            require(playedTermGames.isNotEmpty())
        }
    }

    /**
     * The results of playing specific terms within the category
     *
     * @param type one of {@link TermGameType}
     * @param totalTermCount the total number of terms that was available to play for the category
     * @param startTimestampInMillis the timestamp of when the game was started
     * @param learningLanguageCode the learning language, for example "nl" or "en"
     * @param child the child info, may be null
     * @param playedTerms the results of the terms as played by a child
     *
     * Example:
     * <code>
     * {
     * "type": "QUIZ",
     * "totalTermCount": 10,
     * "startTimestampInMillis": 123456789,
     * "learningLanguageCode": "nl",
     * "playedTerms": [
     *     {
     *         "code": "!Bronnen",
     *         "wasCorrectlyAnswered": true,
     *         "startTimestampInMillis": 123456789,
     *         "endTimestampInMillis": 123456789
     *     },
     *     {
     *         "code": "a-b-a-b",
     *         "wasCorrectlyAnswered": false,
     *         "startTimestampInMillis": 123456789,
     *         "endTimestampInMillis": 123456789
     *     }
     * ]}
     * </code>
     */
    data class PlayedTermGame(
        val type: TermGameType,
        val child: Child?,
        val totalTermCount: Int,
        val startTimestampInMillis: Long,
        val learningLanguageCode: String,
        val playedTerms: List<PlayedTerm>,
    ) {
        /**
         * A game must offer at least one term, and the language code must be exactly two non-blank
         * characters, such as "nl". It must also include at least one played term.
         */
        init {
            require(1 <= totalTermCount)
            require(learningLanguageCode.isNotBlank() && learningLanguageCode.length == 2)
            require(playedTerms.isNotEmpty())
        }
    }

    /**
     * @param code the code of the term that was played, for example "!Bronnen"
     * @param wasCorrectlyAnswered true if the term was correctly answered
     * @param startTimestampInMillis the start timestamp in millis
     * @param endTimestampInMillis the end timestamp in millis
     */
    data class PlayedTerm(
        val code: String,
        val wasCorrectlyAnswered: Boolean,
        val startTimestampInMillis: Long,
        val endTimestampInMillis: Long,
    ) {
        /**
         * An equal start and end is accepted. An end before the start is rejected, and the message
         * names the term.
         */
        init {
            require(code.isNotBlank() && code.length <= 50)
            require(
                startTimestampInMillis <= endTimestampInMillis,
                { "start $startTimestampInMillis was after end $endTimestampInMillis for term $code" },
            )
        }
    }

    /**
     * Neither field is validated, so empty names are accepted as given.
     */
    data class Child(
        val displayName: String,
        val username: String,
    )

    /**
     * The example payload gives the type by constant name, so renaming a constant changes what an
     * upload must send.
     */
    enum class TermGameType {
        QUIZ,
        QUIZ_LISTENING,
        QUIZ_READING,
    }
}
