package com.sybeno.tkl.service.api.tracking

/**
 * actionName is the string reported for the event and is capped at 40 characters. When
 * isLabelRequired is true, TrackingEvent refuses to build without a label.
 */
enum class Action(val actionName: String, val isLabelRequired: Boolean = false) {

    APP_STARTED("app_started", true),
    PURCHASE_UNAVAILABLE("purchase_unavailable", false),
    PURCHASE_CANCELLED("purchase_cancel", false),
    PURCHASE_CLICK("purchase_yes_please_click", false),

    /**
     * The purchase process aborted because of an error.
     */
    PURCHASE_ERROR("purchase_error", false),

    /**
     * The purchase was successful.
     */
    PURCHASE_SUCCESS("purchase_succes", false),
    RESTORE_ERROR("restore_error", false),
    RESTORE_INVALID_PRODUCT("restore_invalid_product", false),
    RESTORE_PURCHASES_CLICK("restore_purchases_click", false),
    RESTORE_SUCCESS("restore_succes", false),
    REPLAY_BUTTON_CLICK("replay_button_click", false),
    CARD_CLICK("card_click", false),
    QUIZ_SHOW_CARDS("quiz_show_cards", false),
    QUIZ_CLICK_CARD("quiz_card_click", false),
    QUIZ_CHECK_RESULT("quiz_check_result", false),
    QUIZ_BACK_PRESSED("quiz_back_pressed", false),
    RATE_US("rate_us", false),
    SHARE_VIA_APPS_ON_DEVICE("share_via_apps_on_device", false),
    SLIDESHOW_CLICK_ARROW("slideshow_click_arrow", true),
    SLIDESHOW_SHOW_CARD("slideshow_show_card", true),
    USER_RATING("user_rating", true),

    /**
     * Installing the purchased item failed.
     */
    PAYMENT_INSTALL_FAILURE("payment_install_failure", true),

    /**
     * Installing the purchased item succeeded.
     */
    PAYMENT_INSTALL_SUCCESS("payment_install_success", false),

    /**
     * An error occurred when fetching the category prices.
     */
    PAYMENT_GET_CATEGORY_PRICE_ERROR("payment_get_category_price_error", false),
    PARENTAL_GATE_CODE_OK("parental_gate_code_ok", true),
    PARENTAL_GATE_CODE_WRONG("parental_gate_code_wrong", true),
    PARENTAL_GATE_CLOSE("parental_gate_close", false),
    SET_CHILD_NAME("set_child_name", true),
    ACTIVITY_EVENT("activity_event", false),
    LAUNCH_OPERATION_NOT_FOUND("Launch_operation_not_found", true),

    /**
     * The download failed.
     */
    DOWNLOAD_FAILED("download_failed", true),
    DOWNLOAD_AND_EXTRACT_FAILED("download_and_extract_failed", true),

    /**
     * Turn off the spoken sentences.
     */
    SENTENCES_DISABLED("set_sentences_disabled", false),

    /**
     * Turn on the spoken sentences.
     */
    SENTENCES_ENABLED("set_sentences_enabled", false),


    /**
     * User has enabled launch notifications.
     */
    LAUNCH_NOTIFICATIONS_ENABLED("launch_notifications_enabled", false),

    /**
     * User has disabled launch notifications.
     */
    LAUNCH_NOTIFICATIONS_DISABLED("launch_notifications_disabled"),


    /**
     * User declined notifications.
     */
    NOTIFICATIONS_DECLINED("notifications_declined", true),

    /**
     * User enabled notifications.
     */
    NOTIFICATIONS_ENABLED("notifications_enabled", true),

    ;

    /**
     * This runs for every constant when the enum is first loaded. One name over 40 characters
     * therefore makes every Action unusable, not just that one.
     */
    init {
        if (actionName.length > 40) {
            throw IllegalArgumentException("Name too long: $actionName")
        }
    }

    /**
     * These are labels for USER_RATING. The builder lowercases them, so EXCELLENT is reported as
     * "excellent".
     */
    enum class UserRating : TrackingLabel {
        EXCELLENT,
        AVERAGE,
        POOR,
        ;

        /**
         * This returns the uppercase constant name. Lowercasing happens in
         * TrackingEvent.Builder.label.
         */
        override fun getName(): String = name
    }
}
