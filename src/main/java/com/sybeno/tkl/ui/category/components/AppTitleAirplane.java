/*
 * Wraps the app logo, title and slogan in an Airplane that uses the default category-selection
 * banner and fuselage images. Whether it flies alone is fixed at construction and returned from
 * isSingleAirplane.
 */
package com.sybeno.tkl.ui.category.components;

import com.sybeno.tkl.ui.assets.ResourceProvider;

public class AppTitleAirplane extends Airplane {

    /**
     * Fixed per instance. It is returned unchanged by isSingleAirplane.
     */
    private final boolean isOnlyAirplane;

    public AppTitleAirplane(ResourceProvider resourceProvider, String logoResourceName, String appTitle, String appSlogan, boolean isOnlyAirplane) {
        super(resourceProvider, logoResourceName, appTitle, appSlogan);
        this.isOnlyAirplane = isOnlyAirplane;
    }

    @Override
    protected String getPlaneBannerResourceName() {
        return "category-selection/banner.png";
    }

    @Override
    protected String getPlaneFuselageResourceName() {
        return "category-selection/fuselage.png";
    }

    @Override
    protected boolean isSingleAirplane() {
        return isOnlyAirplane;
    }
}
