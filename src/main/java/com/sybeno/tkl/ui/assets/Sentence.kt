package com.sybeno.tkl.ui.assets

/**
 * Lists sentences, each paired with the resource identifier string its asset is found under.
 */
enum class Sentence(
    val resourceIdentifier: String
) {

    ASK_PARENTS_FOR_HELP("ask_parents_for_help"),

    CHOOSE_RIGHT_IMAGE("choose_right_image"),

    /**
     * These identifiers have no underscore before the digit.
     */
    FINISH_SCORE_2("finish_score2"),
    FINISH_SCORE_3("finish_score3"),

    LOOK_AT_PICTURE_AND_REPEAT("look_at_picture_and_repeat"),

    WELCOME_CHOOSE_CLOUD("welcome_choose_cloud"),

    SELECT_CHOOSE_GAME("choose_a_game_to_play"),
}
