/*
 * Lists the tracked screens, each with a display name and a flag saying whether a qualifier must
 * accompany it. reference() turns a screen into a ScreenViewReference and checks the qualifier
 * against that flag in both directions: flagged screens cannot be referenced without a qualifier,
 * and unflagged ones cannot take one.
 */
package com.sybeno.tkl.service.api.tracking

enum class ScreenName(private val screenName: String, private val qualifierNeeded: Boolean = false) {

    INITIALIZATION("initialization"),
    CATEGORY_SELECTION("category selection", qualifierNeeded = true),
    GAME_SELECTION("game selection", true),
    QUIZ_MODE_SELECTION("quiz mode selection", true),
    MEMORY_SIZE_SELECTION("memory size selection", true),
    MEMORY_GAME("memory game", qualifierNeeded = true),
    PUZZLE("puzzle", true),
    QUIZ("quiz",  true),
    SLIDESHOW("slideshow", true),
    FINISH_MEMORY("finish memory", true),
    FINISH_QUIZ("finish quiz",  true),
    FINISH_PUZZLE("finish puzzle",  true),
    FINISH_SLIDESHOW("finish slideshow",  true),
    PURCHASE("purchase",  true),
    PARENT("parent"),
    APP_STORE_RATE_APP("app store rate",  true),
    PARENTAL_GATE("parental gate",  true),
    LAUNCH_ACTIVITY("launch activity", qualifierNeeded = true),
    INVITE_FRIENDS("invite friends"),
    SELECT_THEMES("select themes"),
    NOTIFICATION_TOGGLE("notification_toggle"),
    GAMEPLAY_DELAY_AD("gamplay delay ad"),
    SORRY("sorry"),
    SETTINGS("settings"),
    TEST_RESULTS("test results", true),

    ACTIVATE_CODE("activate code"),
    SELECT_CHILD_GROUP("select child group"),
    SELECT_CHILD("select child"),
    START_FREE_TRIAL("Start free trial", true),
    THEME_WORDS("theme words", true),

    ALREADY_ACTIVE("already active");

    @JvmOverloads
    fun reference(qualifier: String? = null): ScreenViewReference {
        // For example, PUZZLE.reference() throws because PUZZLE needs a qualifier, while
        // PARENT.reference("x") throws because PARENT takes none.
        if (qualifierNeeded && qualifier == null) {
            throw IllegalArgumentException("Needs a qualifier for screen: $this")
        } else if (qualifier != null && !qualifierNeeded) {
            throw IllegalArgumentException("Must not have a qualifier for screen: $this")
        }
        return ScreenViewReference(screenName, qualifier)
    }
}
