/*
 * Creates a fully initialized SorryContent on each call, passing through the settings it received
 * at construction. The bundle and application name are resolved at creation time rather than up
 * front. The bundle comes from the native language repository and the name from its provider, so
 * each new panel uses the values current at that moment. The name is cast to String, so a provider
 * returning another type throws ClassCastException in create.
 */
package com.sybeno.tkl.ui.parent.various;

import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;

import javax.inject.Provider;

public class SorryContentFactoryImpl implements SorryContentFactory {

    private NativeLanguageRepository nativeLanguageRepository;
    private ResourceProvider resourceProvider;
    private LabelFactory labelFactory;
    private String appStoreName;
    private ButtonFactory buttonFactory;
    private TrackingService trackingService;
    private RateComponent rateComponent;
    private boolean mustShowAppStoreRateButtonOnSorryScreen;
    private ParentalGate parentalGate;
    /**
     * Holds a Provider rather than a String so the name is fetched again on each create call.
     */
    private Provider applicationName;

    public SorryContentFactoryImpl(NativeLanguageRepository nativeLanguageRepository, ResourceProvider resourceProvider, LabelFactory labelFactory, String appStoreName, ButtonFactory buttonFactory, TrackingService trackingService, RateComponent rateComponent, boolean mustShowAppStoreRateButtonOnSorryScreen, ParentalGate parentalGate, Provider applicationName) {
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.resourceProvider = resourceProvider;
        this.labelFactory = labelFactory;
        this.appStoreName = appStoreName;
        this.buttonFactory = buttonFactory;
        this.trackingService = trackingService;
        this.rateComponent = rateComponent;
        this.mustShowAppStoreRateButtonOnSorryScreen = mustShowAppStoreRateButtonOnSorryScreen;
        this.parentalGate = parentalGate;
        this.applicationName = applicationName;
    }

    @Override
    public SorryContent create(SorryContent.Listener listener) {
        TklBundle bundle = nativeLanguageRepository.getBundle();
        SorryContent content = new SorryContent(bundle, resourceProvider, labelFactory, appStoreName, buttonFactory, trackingService, rateComponent, mustShowAppStoreRateButtonOnSorryScreen, parentalGate, (String)applicationName.get());
        // Initialized before it is returned, so callers always receive a laid-out panel wired to
        // the given listener.
        content.initialize(listener);
        return content;
    }
}
