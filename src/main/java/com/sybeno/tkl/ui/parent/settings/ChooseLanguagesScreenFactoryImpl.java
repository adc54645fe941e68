/*
 * Builds language choice screens by combining the settings and listener given on each call with
 * configuration fixed at construction. The bundle is not stored; it is fetched from the native
 * language repository on each create call. The menu flag, menu factory, default language code and
 * language name lookup are passed through unchanged.
 */
package com.sybeno.tkl.ui.parent.settings;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

public class ChooseLanguagesScreenFactoryImpl implements ChooseLanguagesScreenFactory {

    private final TklBaseScreenConfiguration tklBaseScreenConfiguration;
    private final NativeLanguageRepository nativeLanguageRepository;
    private final boolean mustShowAdultsMenu;
    private final AdultsMenuFactory adultsMenuFactory;
    private final String defaultLanguageCode;
    private final LanguageNameInItsOwnLanguage languageNameInItsOwnLanguage;

    public ChooseLanguagesScreenFactoryImpl(TklBaseScreenConfiguration tklBaseScreenConfiguration, NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu, AdultsMenuFactory adultsMenuFactory, String defaultLanguageCode, LanguageNameInItsOwnLanguage languageNameInItsOwnLanguage) {
        this.tklBaseScreenConfiguration = tklBaseScreenConfiguration;
        this.nativeLanguageRepository = nativeLanguageRepository;
        this.mustShowAdultsMenu = mustShowAdultsMenu;
        this.adultsMenuFactory = adultsMenuFactory;
        this.defaultLanguageCode = defaultLanguageCode;
        this.languageNameInItsOwnLanguage = languageNameInItsOwnLanguage;
    }

    @Override
    public ChooseLanguagesScreen create(Settings settings, ChooseLanguagesScreen.Listener listener) {
        // Every call makes a new screen, and nothing is cached between calls.
        return new ChooseLanguagesScreen(tklBaseScreenConfiguration, nativeLanguageRepository.getBundle(), mustShowAdultsMenu, adultsMenuFactory, defaultLanguageCode, languageNameInItsOwnLanguage, settings, listener);
    }

}
