/*
 * A listener whose callbacks all do nothing. It serves as the provider's default, so menu items
 * can call it safely before a real listener is set.
 */
package com.sybeno.tkl.ui.parent.menu;

public class NoOperationAdultMenuItemProviderListener implements AdultMenuItemProviderListener {

    @Override
    public void onActivateCode() {
    }

    @Override
    public void onMySubscriptionAndNotSubscribed() {
    }

    @Override
    public void onAboutUsRequested() {
    }

    @Override
    public void onChooseLanguagesRequested() {
    }

    @Override
    public void onTestResultsRequested() {
    }

    @Override
    public void onAppStoreRatingRequested() {
    }

    @Override
    public void onInviteFriendsRequested() {
    }

    @Override
    public void onNotificationsRequested() {
    }
}
