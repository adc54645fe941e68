package com.sybeno.tkl.ui.parent.notifications

/**
 * The names are used as labels of the tracking events, so each one corresponds to an
 * opportunity to ask for permission.
 */
enum class NotificationScreenOpener {
    /**
     * Renaming a constant changes the label sent with tracking events.
     */
    AIRPLANE,
    MENU,
    ONBOARDING,
}
