/*
 * Builds logical resource names by prefixing labels with the "tkl-ui/" folder through one private
 * helper, so every constant here shares that prefix.
 */
package com.sybeno.tkl.ui.assets;

/**
 * Logical names of resources.
 */
public abstract class ResourceNames {

    //Icons
    public static final String ABOUT_ICON = tklResource("about.png");
    public static final String RATE_ICON = tklResource("rate.png");
    /**
     * Only a prefix; callers append the rest of the name.
     */
    public static final String PURCHASE_ICON_PREFIX = tklResource("purchase-");
    public static final String SUBSCRIPTION_ICON = tklResource("subscription-icon.png");
    public static final String WEBSITE_ICON = tklResource("website-icon.png");
    public static final String ACTIVATE_ICON = tklResource("activate-icon.png");
    public static final String FACEBOOK_ICON = tklResource("facebook-icon.png");
    public static final String SHARE_ANDROID_ICON = tklResource("share-android.png");
    public static final String SHARE_IOS_ICON = tklResource("share-ios.png");
    public static final String SETTINGS_ICON = tklResource("settings.png");
    public static final String TEST_RESULTS_ICON = tklResource("test-results.png");

    //Colors
    public static final String COLOR_BLUE_GRAY = tklResource("blue-gray");

    /**
     * A static method, so it can be used in the static field initializers above.
     */
    private static String tklResource(String label) {
        return "tkl-ui/" + label;
    }
}
