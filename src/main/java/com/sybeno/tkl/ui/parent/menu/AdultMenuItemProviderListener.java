/*
 * Callbacks the adults menu's entries invoke, one for each action a parent can pick from the menu.
 */
package com.sybeno.tkl.ui.parent.menu;

public interface AdultMenuItemProviderListener {
    void onAboutUsRequested();

    void onActivateCode();
    void onAppStoreRatingRequested();
    void onChooseLanguagesRequested();
    void onInviteFriendsRequested();
    void onMySubscriptionAndNotSubscribed();
    void onNotificationsRequested();
    void onTestResultsRequested();
}
