/*
 * Holds the logo resource name and the shared resource provider for every airplane it builds. The
 * name and slogan are kept as providers rather than strings.
 */
package com.sybeno.tkl.ui.category.components;

import com.sybeno.tkl.ui.assets.ResourceProvider;

import javax.inject.Provider;

public class AppTitleAirplaneFactoryImpl implements AppTitleAirplaneFactory {
    private final ResourceProvider resourceProvider;
    private final String appLogoResourceName;
    private final Provider<String> applicationName;
    private final Provider<String> applicationSlogan;

    public AppTitleAirplaneFactoryImpl(ResourceProvider resourceProvider, String appLogoResourceName, Provider<String> applicationName, Provider<String> applicationSlogan) {
        this.resourceProvider = resourceProvider;
        this.appLogoResourceName = appLogoResourceName;
        this.applicationName = applicationName;
        this.applicationSlogan = applicationSlogan;
    }

    @Override
    public AppTitleAirplane create(boolean isOnlyAirplane) {
        // Both providers are queried on every create call, so each airplane gets the name and
        // slogan current at the moment it is built.
        return new AppTitleAirplane(resourceProvider, appLogoResourceName, applicationName.get(), applicationSlogan.get(), isOnlyAirplane);
    }
}
