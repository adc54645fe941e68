/*
 * Supplies the application's first-screen flow by passing four resolved dependencies to
 * AppsCommonApplicationModule.initialLearningLanguageChoiceScreenFlow. get() resolves the sound
 * player, category-selection flow, first-launch flow and Boolean holder from their providers. The
 * static helper then calls the module with them and rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;
import com.sybeno.tkl.ui.first_launch.FirstLaunchUiFlow;
import com.sybeno.tkl.ui.firstscreen.ApplicationFirstScreenFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_InitialLearningLanguageChoiceScreenFlowFactory implements Factory<ApplicationFirstScreenFlow> {
  private final AppsCommonApplicationModule module;

  private final Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider;

  private final Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider;

  private final Provider<FirstLaunchUiFlow> firstLaunchUiFlowProvider;

  /**
   * Yields an UpdatableHolder<Boolean> rather than a Boolean. The holder object itself is what
   * reaches the module method, so the flow receives the container and not a value read once at
   * this point.
   */
  private final Provider<UpdatableHolder<Boolean>> languagesChoiceEverDisplayedProvider;

  public AppsCommonApplicationModule_InitialLearningLanguageChoiceScreenFlowFactory(
      AppsCommonApplicationModule module,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider,
      Provider<FirstLaunchUiFlow> firstLaunchUiFlowProvider,
      Provider<UpdatableHolder<Boolean>> languagesChoiceEverDisplayedProvider) {
    this.module = module;
    this.sentenceSoundPlayerProvider = sentenceSoundPlayerProvider;
    this.categorySelectionUiFlowProvider = categorySelectionUiFlowProvider;
    this.firstLaunchUiFlowProvider = firstLaunchUiFlowProvider;
    this.languagesChoiceEverDisplayedProvider = languagesChoiceEverDisplayedProvider;
  }

  @Override
  public ApplicationFirstScreenFlow get() {
    // Each get() performs four provider lookups and one module call. Nothing is cached here, so
    // repeated calls ask the module for a flow again.
    return initialLearningLanguageChoiceScreenFlow(module, sentenceSoundPlayerProvider.get(), categorySelectionUiFlowProvider.get(), firstLaunchUiFlowProvider.get(), languagesChoiceEverDisplayedProvider.get());
  }

  public static AppsCommonApplicationModule_InitialLearningLanguageChoiceScreenFlowFactory create(
      AppsCommonApplicationModule module,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<CategorySelectionUiFlow> categorySelectionUiFlowProvider,
      Provider<FirstLaunchUiFlow> firstLaunchUiFlowProvider,
      Provider<UpdatableHolder<Boolean>> languagesChoiceEverDisplayedProvider) {
    return new AppsCommonApplicationModule_InitialLearningLanguageChoiceScreenFlowFactory(module, sentenceSoundPlayerProvider, categorySelectionUiFlowProvider, firstLaunchUiFlowProvider, languagesChoiceEverDisplayedProvider);
  }

  public static ApplicationFirstScreenFlow initialLearningLanguageChoiceScreenFlow(
      AppsCommonApplicationModule instance, SentenceSoundPlayer sentenceSoundPlayer,
      CategorySelectionUiFlow categorySelectionUiFlow, FirstLaunchUiFlow firstLaunchUiFlow,
      UpdatableHolder<Boolean> languagesChoiceEverDisplayed) {
    // checkNotNullFromProvides turns a null return from the module method into a
    // NullPointerException, so a non-null ApplicationFirstScreenFlow is the only possible normal
    // result.
    return Preconditions.checkNotNullFromProvides(instance.initialLearningLanguageChoiceScreenFlow(sentenceSoundPlayer, categorySelectionUiFlow, firstLaunchUiFlow, languagesChoiceEverDisplayed));
  }
}
