/*
 * Declares how a notifications toggle screen is created, with callbacks for closes by the system
 * or by the user.
 */
package com.sybeno.tkl.ui.parent.notifications;

public interface NotificationsToggleScreenFactory {

    NotificationsToggleScreen create(boolean noThanksButtonIsDisplayed, Listener listener, NotificationScreenOpener systemSettingsOpener);

    interface Listener {

        void closeRequestedBySystem();

        void onCloseClicked();
    }

}
