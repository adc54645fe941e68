/*
 * Runs the language choice flow. It seeds a fresh Settings with the current native and learning
 * languages, shows the screen, and waits for its callbacks. Closing finishes the flow without
 * changes. Saving applies both languages first and then finishes it.
 */
package com.sybeno.tkl.ui.parent.settings;

import com.sybeno.tkl.service.api.language.ChangeLearningLanguageService;
import com.sybeno.tkl.service.api.language.ChangeNativeLanguageService;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

public class SettingsUiFlowImpl implements ChooseLanguagesUiFlow {

    private ChooseLanguagesScreenFactory chooseLanguagesScreenFactory;
    private ScreenDisplay screenDisplay;
    private ChangeNativeLanguageService changeNativeLanguageService;
    private ChangeLearningLanguageService changeLearningLanguageService;

    public SettingsUiFlowImpl(ChooseLanguagesScreenFactory chooseLanguagesScreenFactory, ScreenDisplay screenDisplay, ChangeNativeLanguageService changeNativeLanguageService, ChangeLearningLanguageService changeLearningLanguageService) {
        this.chooseLanguagesScreenFactory = chooseLanguagesScreenFactory;
        this.screenDisplay = screenDisplay;
        this.changeNativeLanguageService = changeNativeLanguageService;
        this.changeLearningLanguageService = changeLearningLanguageService;
    }

    @Override
    public void start(final ChooseLanguagesFlowCompletedListener listener) {
        // Each start makes a new Settings, so edits from an earlier, abandoned screen don't carry
        // over.
        Settings settings = new Settings();
        settings.setNativeLanguage(changeNativeLanguageService.get());
        settings.setLearningLanguage(changeLearningLanguageService.get());
        screenDisplay.switchToNewScreen(chooseLanguagesScreenFactory.create(settings, new ChooseLanguagesScreen.Listener() {

            @Override
            public void onCloseClicked() {
                listener.chooseLanguagesFlowCompleted();
            }

            @Override
            public void onSaveClicked(Settings savedSettings) {
                // The native language is changed before the learning language, and both changes
                // finish before completion is reported. This lets the listener rely on the new
                // languages being applied.
                changeNativeLanguageService.changeNativeLanguage(savedSettings.getNativeLanguage());
                changeLearningLanguageService.changeLearningLanguage(savedSettings.getLearningLanguage());
                listener.chooseLanguagesFlowCompleted();
            }

        }));

    }
}
