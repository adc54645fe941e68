/*
 * Builds the list of adult menu entries from device and account state: which platform the app runs
 * on, whether a code has been activated, and whether notification permissions can be requested.
 * Each entry pairs a localized label and an icon with a click action. That action either calls the
 * shared listener or opens a web address through Gdx.net. The list is rebuilt from scratch on
 * every provideMenuItems call, so state changes show the next time it is requested. Call
 * setListener before provideMenuItems, because the about-us entry keeps the listener it was built
 * with.
 */
package com.sybeno.tkl.ui.parent.menu;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager;
import com.sybeno.tkl.ui.assets.ResourceNames;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.inject.Provider;

public class ConnectedAdultMenuItemProvider implements AdultMenuItemProvider {

    /**
     * The website and social page addresses come from raw Providers. Their values are cast to
     * String each time the menu is built, so they must yield Strings.
     */
    private final Provider websiteUrl;
    private final Provider facebookUrl;
    private final NativeLanguageRepository nativeLanguageRepository;
    private final Application application;
    private final IsPaidContentAvailableRepository isPaidContentAvailableRepository;
    private final CodeActivationManager codeActivationManager;
    private final NotificationPermissionManager notificationPermissionManager;
    /**
     * Starts as a no-op listener, so clicks before setListener do nothing instead of failing.
     * setListener does not reject null.
     */
    private AdultMenuItemProviderListener listener = new NoOperationAdultMenuItemProviderListener();

    public ConnectedAdultMenuItemProvider(Provider websiteUrl, Provider facebookUrl, NativeLanguageRepository nativeLanguageRepository, Application application, IsPaidContentAvailableRepository isPaidContentAvailableRepository, CodeActivationManager codeActivationManager, NotificationPermissionManager notificationPermissionManager) {
        this.websiteUrl = websiteUrl;
        this.facebookUrl = facebookUrl;
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.application = application;
        this.isPaidContentAvailableRepository = isPaidContentAvailableRepository;
        this.codeActivationManager = codeActivationManager;
        this.notificationPermissionManager = notificationPermissionManager;
    }

    @Override
    public void setListener(AdultMenuItemProviderListener listener) {
        this.listener = listener;
    }

    @Override
    public Collection provideMenuItems() {
        List<MenuItem> menuItems = new ArrayList<MenuItem>();

        // The order of adds is the display order. Example: on Android, with no code activated and
        // permissions requestable, the list has ten items. Once a code is activated and
        // permissions can't be requested, seven remain.
        menuItems.add(aboutUsItem());
        // The subscription and code-activation entries are offered only while no code has been
        // activated.
        if (!codeActivationManager.hasBeenActivated()) {
            if (showMySubscription()) {
                menuItems.add(mySubscriptionItem());
            }
            menuItems.add(activateCodeItem());
        }
        menuItems.add(chooseLanguagesMenuItem());
        menuItems.add(rateAppItem());
        menuItems.add(testResultsItem());
        // The notifications entry appears only when the permission manager reports that
        // permissions can still be requested.
        if(notificationToggleCanBeDisplayed()) {
            menuItems.add(notificationToggleItem());
        }
        menuItems.add(inviteFriendsItem());
        menuItems.add(likeFacebookItem());
        menuItems.add(visitWebsiteItem());
        return menuItems;
    }

    private boolean notificationToggleCanBeDisplayed() {
        return (notificationPermissionManager.canRequestPermissions());
    }

    /**
     * Only iOS and Android get the subscription entry, matching the two store pages its click can
     * open.
     */
    private boolean showMySubscription() {
        return application.getType() == Application.ApplicationType.Android || application.getType() == Application.ApplicationType.iOS;
    }

    private MenuItem chooseLanguagesMenuItem() {
        return new LocalizedMenuItem(nativeLanguageRepository.getBundle(), "set.languages", ResourceNames.SETTINGS_ICON) {
            @Override
            public void onclick() {
                listener.onChooseLanguagesRequested();
            }
        };
    }

    private MenuItem aboutUsItem() {
        // This entry gets the listener held at build time. The anonymous items read the field when
        // clicked, so only they see a later setListener.
        return new AboutUsMenuItem(nativeLanguageRepository.getBundle(), listener);
    }

    private MenuItem testResultsItem() {
        return new LocalizedMenuItem(nativeLanguageRepository.getBundle(), "test.results", ResourceNames.TEST_RESULTS_ICON) {
            @Override
            public void onclick() {
                listener.onTestResultsRequested();
            }
        };
    }

    private MenuItem rateAppItem() {
        return new LocalizedMenuItem(nativeLanguageRepository.getBundle(), "rate.app", ResourceNames.RATE_ICON) {
            @Override
            public void onclick() {
                listener.onAppStoreRatingRequested();
            }
        };
    }

    private MenuItem inviteFriendsItem() {
        return new LocalizedMenuItem(nativeLanguageRepository.getBundle(), "invite.friends", determineShareIcon()) {
            @Override
            public void onclick() {
                listener.onInviteFriendsRequested();
            }
        };
    }

    private MenuItem notificationToggleItem() {
        return new LocalizedMenuItem(nativeLanguageRepository.getBundle(), "notifications", determineShareIcon()) {
            @Override
            public void onclick() {
                listener.onNotificationsRequested();
            }
        };
    }

    /**
     * iOS gets its own share icon. Every other platform, desktop included, falls back to the
     * Android icon.
     */
    private String determineShareIcon() {
        return application.getType() == Application.ApplicationType.iOS ? ResourceNames.SHARE_IOS_ICON : ResourceNames.SHARE_ANDROID_ICON;
    }

    private MenuItem likeFacebookItem() {
        return createOpenUrlMenuItem("facebook", (String) facebookUrl.get(), ResourceNames.FACEBOOK_ICON);
    }

    private MenuItem visitWebsiteItem() {
        return createOpenUrlMenuItem("website", (String) websiteUrl.get(), ResourceNames.WEBSITE_ICON);
    }

    /**
     * menuItem is the bundle key suffix. For example, "facebook" resolves the label
     * "menu.item.facebook".
     */
    private OpenUrlMenuItem createOpenUrlMenuItem(String menuItem, String url, String iconName) {
        return new OpenUrlMenuItem(nativeLanguageRepository.getBundle(), menuItem, url, iconName);
    }

    private MenuItem mySubscriptionItem() {
        return new LocalizedMenuItem(nativeLanguageRepository.getBundle(), "my.subscription", ResourceNames.SUBSCRIPTION_ICON) {
            @Override
            public void onclick() {
                // Subscribers are sent to their platform store's subscription management page, and
                // any other platform does nothing. Non-subscribers are handed to the listener
                // instead.
                if (isPaidContentAvailableRepository.isPaidContentAvailable()) {
                    if (application.getType() == Application.ApplicationType.iOS) {
                        Gdx.net.openURI("https://apps.apple.com/account/subscriptions");
                    } else if (application.getType() == Application.ApplicationType.Android) {
                        Gdx.net.openURI("https://play.google.com/store/account/subscriptions");
                    }
                } else {
                    listener.onMySubscriptionAndNotSubscribed();
                }
            }
        };
    }

    private MenuItem activateCodeItem() {
        return new LocalizedMenuItem(nativeLanguageRepository.getBundle(), "activate.code", ResourceNames.ACTIVATE_ICON) {
            @Override
            public void onclick() {
                listener.onActivateCode();
            }
        };
    }
}
