/*
 * Builds app store rate screens from nine dependencies that are fixed at construction. The
 * constructor only stores them. create hands every stored value to a new AppStoreRateScreen, so
 * all screens from one factory share the same button and label factories, rate component, parental
 * gate and adults menu setting. Only the language bundle, the listener and the mode differ between
 * calls.
 */
package com.sybeno.tkl.ui.parent.appstorerate;

import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

/**
 * Each create call builds a new screen, labelled in the native language current at that moment,
 * and initializes it with the listener and mode.
 */
public class AppStoreRateScreenFactoryImpl implements AppStoreRateScreenFactory {

    private final TklBaseScreenConfiguration tklBaseScreenConfiguration;
    private final NativeLanguageRepository nativeLanguageRepository;
    /**
     * Passed unchanged to every screen, so two screens from one factory never differ in whether
     * they show the adults menu.
     */
    private final boolean mustShowAdultsMenu;
    private final AdultsMenuFactory adultsMenuFactory;
    private final ButtonFactory buttonFactory;
    private final LabelFactory labelFactory;
    private final RateComponent rateComponent;
    private final String appStoreName;
    /**
     * One gate object is shared by every screen this factory builds.
     */
    private final ParentalGate parentalGate;

    public AppStoreRateScreenFactoryImpl(TklBaseScreenConfiguration tklBaseScreenConfiguration, NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu, AdultsMenuFactory adultsMenuFactory, ButtonFactory buttonFactory, LabelFactory labelFactory, RateComponent rateComponent, String appStoreName, ParentalGate parentalGate) {
        this.tklBaseScreenConfiguration = tklBaseScreenConfiguration;
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.mustShowAdultsMenu = mustShowAdultsMenu;
        this.adultsMenuFactory = adultsMenuFactory;
        this.buttonFactory = buttonFactory;
        this.labelFactory = labelFactory;
        this.rateComponent = rateComponent;
        this.appStoreName = appStoreName;
        this.parentalGate = parentalGate;
    }

    @Override
    public AppStoreRateScreen create(AppStoreRateScreen.Listener listener, AppStoreRateScreenMode mode) {
        // The bundle is read here, not in the constructor. A screen built after the native
        // language changes gets the new language, and screens built earlier keep the bundle they
        // were given.
        AppStoreRateScreen screen = new AppStoreRateScreen(tklBaseScreenConfiguration, nativeLanguageRepository.getBundle(), mustShowAdultsMenu, adultsMenuFactory, buttonFactory, labelFactory, rateComponent, appStoreName, parentalGate);
        // Runs before the screen is returned, so a caller never receives a screen without its
        // listener and mode.
        screen.initialize(listener, mode);
        return screen;
    }
}
