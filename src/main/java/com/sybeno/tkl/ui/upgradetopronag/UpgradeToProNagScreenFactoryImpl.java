/*
 * Builds nag screens that share the same category finder, free category data, preferences, clock
 * and screen closer holder, all fixed at construction. Only the language bundle and the result
 * listener vary from one call to the next.
 */
package com.sybeno.tkl.ui.upgradetopronag;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.standard.library.time.Clock;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

/**
 * Each create call builds a new nag screen, in the native language current at that moment, and
 * initializes it with the listener.
 */
public class UpgradeToProNagScreenFactoryImpl implements UpgradeToProNagScreenFactory {
    private final TklBaseScreenConfiguration tklBaseScreenConfiguration;
    private final NativeLanguageRepository nativeLanguageRepository;
    /**
     * Fixed for the factory's lifetime, so every screen built gets the same value.
     */
    private final boolean mustShowAdultsMenu;
    private final AdultsMenuFactory adultsMenuFactory;
    private final CategoryFinder categoryFinder;
    private final FreeCategoryRepository freeCategoryRepository;
    private final PreferencesRepository preferencesRepository;
    /**
     * One holder is shared by all screens built. The factory never reads it and only passes it on.
     */
    private final UpdatableHolder screenCloserHolder;
    /**
     * Passed unchanged to every screen this factory builds.
     */
    private final Clock clock;

    public UpgradeToProNagScreenFactoryImpl(TklBaseScreenConfiguration tklBaseScreenConfiguration,
                                            NativeLanguageRepository nativeLanguageRepository,
                                            boolean mustShowAdultsMenu,
                                            AdultsMenuFactory adultsMenuFactory,
                                            CategoryFinder categoryFinder,
                                            FreeCategoryRepository freeCategoryRepository,
                                            PreferencesRepository preferencesRepository,
                                            UpdatableHolder screenCloserHolder,
                                            Clock clock) {
        this.tklBaseScreenConfiguration = tklBaseScreenConfiguration;
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.mustShowAdultsMenu = mustShowAdultsMenu;
        this.adultsMenuFactory = adultsMenuFactory;
        this.categoryFinder = categoryFinder;
        this.freeCategoryRepository = freeCategoryRepository;
        this.preferencesRepository = preferencesRepository;
        this.screenCloserHolder = screenCloserHolder;
        this.clock = clock;
    }

    @Override
    public UpgradeToProNagScreen create(UpgradeToProNagScreen.ResultListener resultListener) {
        // The bundle is looked up on each call, while every other argument is the object stored at
        // construction. Screens from one factory therefore differ only in language and listener.
        UpgradeToProNagScreen screen = new UpgradeToProNagScreen(tklBaseScreenConfiguration,
                nativeLanguageRepository.getBundle(), mustShowAdultsMenu, adultsMenuFactory,
                categoryFinder, freeCategoryRepository, preferencesRepository, screenCloserHolder, clock);
        // The listener is set after construction but before return, so callers always get a screen
        // already bound to it.
        screen.initialize(resultListener);
        return screen;
    }
}
