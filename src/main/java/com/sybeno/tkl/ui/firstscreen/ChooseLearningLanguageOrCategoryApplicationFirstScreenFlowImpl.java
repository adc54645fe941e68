/*
 * Decides what the app shows first. On the first run it starts the first-launch flow. Later runs
 * go straight to category selection with a spoken welcome sentence. The UpdatableHolder flag
 * records whether the language choice was shown: start reads it, and the language branch sets it.
 * The first-launch flow gets startCloudFlow as its callback, so category selection follows once
 * that flow calls back.
 */
package com.sybeno.tkl.ui.firstscreen;

import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.assets.Sentence;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;
import com.sybeno.tkl.ui.first_launch.FirstLaunchUiFlow;

public class ChooseLearningLanguageOrCategoryApplicationFirstScreenFlowImpl implements ApplicationFirstScreenFlow {
    private final SentenceSoundPlayer sentenceSoundPlayer;
    private final CategorySelectionUiFlow categorySelectionUiFlow;
    private final FirstLaunchUiFlow firstLaunchUiFlow;
    private final UpdatableHolder languagesChoiceEverDisplayed;

    public ChooseLearningLanguageOrCategoryApplicationFirstScreenFlowImpl(
            SentenceSoundPlayer sentenceSoundPlayer,
            CategorySelectionUiFlow categorySelectionUiFlow,
            FirstLaunchUiFlow firstLaunchUiFlow,
            UpdatableHolder languagesChoiceEverDisplayed
    ) {
        this.sentenceSoundPlayer = sentenceSoundPlayer;
        this.categorySelectionUiFlow = categorySelectionUiFlow;
        this.firstLaunchUiFlow = firstLaunchUiFlow;
        this.languagesChoiceEverDisplayed = languagesChoiceEverDisplayed;
    }

    private boolean getLanguagesChoiceEverDisplayed() {
        var displayed = (Boolean) languagesChoiceEverDisplayed.get();
        // A missing value counts as never displayed, so an empty holder takes the first-launch
        // branch.
        return displayed != null && displayed;
    }

    private void markLanguagesChoiceDisplayed() {
        languagesChoiceEverDisplayed.set(true);
    }

    private void showLanguagesChoice() {
        firstLaunchUiFlow.start(this::startCloudFlow);
        // The flag is set as soon as start returns, not when the callback fires.
        markLanguagesChoiceDisplayed();
    }

    private void startCloudFlow() {
        categorySelectionUiFlow.start();
        sentenceSoundPlayer.playSentenceOnceByResourceIdentifier(
                Sentence.WELCOME_CHOOSE_CLOUD,
                null
        );
    }

    @Override
    public void start() {
        if (getLanguagesChoiceEverDisplayed()) {
            startCloudFlow();
        } else {
            showLanguagesChoice();
        }
    }
}
