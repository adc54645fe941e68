/*
 * Turns each adults-menu choice into navigation. Every handler first makes the back key return to
 * category selection. It then switches to a screen or starts a flow built with callbacks that also
 * return to category selection. The screen factories and flows arrive through the constructor. The
 * only mutable state these handlers share is the closer stored in the screen closer holder, which
 * each handler overwrites.
 */
package com.sybeno.tkl.ui.parent.menu;

import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.activation.ActiveCodeFlow;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenMode;
import com.sybeno.tkl.ui.parent.invitefriends.InviteFriendsScreenFactory;
import com.sybeno.tkl.ui.parent.notifications.NotificationScreenOpener;
import com.sybeno.tkl.ui.parent.notifications.NotificationsToggleScreenFactory;
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesUiFlow;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreen;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenListener;
import com.sybeno.tkl.ui.parent.various.ParentContentType;
import com.sybeno.tkl.ui.parent.various.VariousParentContentsScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseCategoryViewListener;
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory;

public class AdultMenuItemProviderListenerImpl implements AdultMenuItemProviderListener {
    private final CategorySelectionUiFlow categorySelectionUiFlow;
    private final ScreenDisplay screenDisplay;
    private final InviteFriendsScreenFactory inviteFriendsScreenFactory;
    private final NotificationsToggleScreenFactory notificationsToggleScreenFactory;
    private final AppStoreRateScreenFactory appStoreRateScreenFactory;
    private final VariousParentContentsScreenFactory variousParentContentsScreenFactory;
    private final ChooseLanguagesUiFlow chooseLanguagesUiFlow;
    private final TestResultsScreenFactory testResultsScreenFactory;
    private final SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory;
    private final ActiveCodeFlow activeCodeFlow;
    /**
     * Holds the action the back key runs; every handler writes it through
     * closeToCategorySelection.
     */
    private final UpdatableHolder screenCloserHolder;

    public AdultMenuItemProviderListenerImpl(CategorySelectionUiFlow categorySelectionUiFlow, ScreenDisplay screenDisplay, InviteFriendsScreenFactory inviteFriendsScreenFactory,
                                             NotificationsToggleScreenFactory notificationsToggleScreenFactory, AppStoreRateScreenFactory appStoreRateScreenFactory,
                                             VariousParentContentsScreenFactory variousParentContentsScreenFactory, ChooseLanguagesUiFlow chooseLanguagesUiFlow,
                                             TestResultsScreenFactory testResultsScreenFactory, SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory, ActiveCodeFlow activeCodeFlow,
                                             UpdatableHolder screenCloserHolder) {
        this.categorySelectionUiFlow = categorySelectionUiFlow;
        this.screenDisplay = screenDisplay;
        this.inviteFriendsScreenFactory = inviteFriendsScreenFactory;
        this.notificationsToggleScreenFactory = notificationsToggleScreenFactory;
        this.appStoreRateScreenFactory = appStoreRateScreenFactory;
        this.variousParentContentsScreenFactory = variousParentContentsScreenFactory;
        this.chooseLanguagesUiFlow = chooseLanguagesUiFlow;
        this.testResultsScreenFactory = testResultsScreenFactory;
        this.subscribeAllOffersScreenFactory = subscribeAllOffersScreenFactory;
        this.activeCodeFlow = activeCodeFlow;
        this.screenCloserHolder = screenCloserHolder;
    }

    /**
     * The back key on a screen the menu opened returns to category selection, as its stop button
     * does; a flow that sets its own closer afterwards replaces this one.
     */
    private void closeToCategorySelection() {
        // The cast makes the method reference a Runnable, which is what the holder is given here.
        screenCloserHolder.set((Runnable) categorySelectionUiFlow::start);
    }

    @Override
    public void onAboutUsRequested() {
        closeToCategorySelection();
        // Closing the about page, like every screen opened below, calls
        // categorySelectionUiFlow.start directly rather than going through the holder.
        screenDisplay.switchToNewScreen(variousParentContentsScreenFactory.create(categorySelectionUiFlow::start, ParentContentType.ABOUT));
    }

    @Override
    public void onActivateCode() {
        closeToCategorySelection();
        activeCodeFlow.start("");
    }

    @Override
    public void onAppStoreRatingRequested() {
        closeToCategorySelection();
        screenDisplay.switchToNewScreen(appStoreRateScreenFactory.create(categorySelectionUiFlow::start, AppStoreRateScreenMode.NORMAL));
    }

    @Override
    public void onChooseLanguagesRequested() {
        closeToCategorySelection();
        // The flow receives the return action as its exit instead of this method switching screens
        // itself.
        chooseLanguagesUiFlow.start(categorySelectionUiFlow::start);
    }

    @Override
    public void onInviteFriendsRequested() {
        closeToCategorySelection();
        screenDisplay.switchToNewScreen(inviteFriendsScreenFactory.create(categorySelectionUiFlow::start));
    }

    @Override
    public void onMySubscriptionAndNotSubscribed() {
        closeToCategorySelection();
        // Reads the screen shown when the entry was chosen: from test results, the purchase goes
        // through the category flow's test-results path with the my-subscription tag instead of
        // the generic offers screen.
        if (screenDisplay.getScreen() instanceof TestResultsScreen) {
            categorySelectionUiFlow.showPurchaseScreenForTestResultsScreen("my-subscription");
        } else {
            // Closing the offers screen and completing a purchase both lead back to category
            // selection.
            screenDisplay.switchToNewScreen(subscribeAllOffersScreenFactory.create(new PurchaseCategoryViewListener() {

                @Override
                public void onCloseScreen() {
                    categorySelectionUiFlow.start();
                }

                @Override
                public void onPurchased() {
                    categorySelectionUiFlow.start();
                }
            }, null, "my-subscription"));
        }
    }

    @Override
    public void onNotificationsRequested() {
        closeToCategorySelection();
        // Both a system-requested close and the close button lead back to category selection; MENU
        // marks this menu as the opener.
        screenDisplay.switchToNewScreen(notificationsToggleScreenFactory.create(true, new NotificationsToggleScreenFactory.Listener() {
            @Override
            public void closeRequestedBySystem() {
                categorySelectionUiFlow.start();
            }

            @Override
            public void onCloseClicked() {
                categorySelectionUiFlow.start();
            }
        }, NotificationScreenOpener.MENU));
    }

    @Override
    public void onTestResultsRequested() {
        closeToCategorySelection();
        // Buy now moves to the purchase screen for test results through the overload without a
        // tag, while closing returns to category selection.
        screenDisplay.switchToNewScreen(testResultsScreenFactory.create(new TestResultsScreenListener() {
            @Override
            public void onBuyNowClicked() {
                categorySelectionUiFlow.showPurchaseScreenForTestResultsScreen();
            }

            @Override
            public void onCloseClicked() {
                categorySelectionUiFlow.start();
            }
        }));
    }
}
