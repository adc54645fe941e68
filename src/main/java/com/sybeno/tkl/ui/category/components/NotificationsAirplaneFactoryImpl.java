/*
 * Builds the notifications airplane from localized strings in the native-language bundle and a
 * fixed bell texture.
 */
package com.sybeno.tkl.ui.category.components;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;

public class NotificationsAirplaneFactoryImpl implements NotificationsAirplaneFactory {
    private final NativeLanguageRepository nativeLanguageRepository;
    private final ResourceProvider resourceProvider;

    public NotificationsAirplaneFactoryImpl(NativeLanguageRepository nativeLanguageRepository, ResourceProvider resourceProvider) {
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.resourceProvider = resourceProvider;
    }

    @Override
    public NotificationsAirplane create() {
        // Both strings are looked up at every create call, so the text follows the bundle as it is
        // at that moment.
        String title = nativeLanguageRepository.getBundle().get("notifications.learnMoreWithNotifications");
        String subtitle = nativeLanguageRepository.getBundle().get("notifications.clickHereToEnable");
        return new NotificationsAirplane(resourceProvider, "tkl-ui/notification-bell.png", title, subtitle);
    }
}
