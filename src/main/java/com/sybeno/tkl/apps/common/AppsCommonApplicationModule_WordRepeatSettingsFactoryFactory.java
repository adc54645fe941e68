/*
 * Supplies a WordRepeatSettingsFactory to the dependency graph by taking a label factory, a button
 * factory and a repeat-count repository from their providers and passing them to the module's
 * wordRepeatSettingsFactory method. Every get call resolves all three providers again and calls
 * the module again, so whether callers share one result depends on the providers and the module,
 * not on this class.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.repeat.RepeatCountRepository;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.select.game.components.WordRepeatSettingsFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_WordRepeatSettingsFactoryFactory implements Factory<WordRepeatSettingsFactory> {
  /**
   * The module object whose provides method does the actual construction; the same instance is
   * used on every call.
   */
  private final AppsCommonApplicationModule module;

  private final Provider<LabelFactory> labelFactoryProvider;

  private final Provider<ButtonFactory> buttonFactoryProvider;

  private final Provider<RepeatCountRepository> repeatCountRepositoryProvider;

  public AppsCommonApplicationModule_WordRepeatSettingsFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<LabelFactory> labelFactoryProvider,
      Provider<ButtonFactory> buttonFactoryProvider,
      Provider<RepeatCountRepository> repeatCountRepositoryProvider) {
    this.module = module;
    this.labelFactoryProvider = labelFactoryProvider;
    this.buttonFactoryProvider = buttonFactoryProvider;
    this.repeatCountRepositoryProvider = repeatCountRepositoryProvider;
  }

  @Override
  public WordRepeatSettingsFactory get() {
    // Arguments are resolved left to right, label factory first; if the module returns null,
    // checkNotNullFromProvides throws NullPointerException instead of passing null into the graph.
    return Preconditions.checkNotNullFromProvides(
        module.wordRepeatSettingsFactory(
            labelFactoryProvider.get(), buttonFactoryProvider.get(), repeatCountRepositoryProvider.get()));
  }

  /**
   * Static equivalent of the constructor; it only stores the providers and resolves none of them.
   */
  public static AppsCommonApplicationModule_WordRepeatSettingsFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<LabelFactory> labelFactoryProvider,
      Provider<ButtonFactory> buttonFactoryProvider,
      Provider<RepeatCountRepository> repeatCountRepositoryProvider) {
    return new AppsCommonApplicationModule_WordRepeatSettingsFactoryFactory(
        module, labelFactoryProvider, buttonFactoryProvider, repeatCountRepositoryProvider);
  }

  /** Proxies {@link AppsCommonApplicationModule#wordRepeatSettingsFactory}. */
  public static WordRepeatSettingsFactory wordRepeatSettingsFactory(
      AppsCommonApplicationModule instance,
      LabelFactory labelFactory,
      ButtonFactory buttonFactory,
      RepeatCountRepository repeatCountRepository) {
    // Lets a caller that already holds the three dependencies call the module directly, with the
    // same null check as get.
    return Preconditions.checkNotNullFromProvides(
        instance.wordRepeatSettingsFactory(labelFactory, buttonFactory, repeatCountRepository));
  }
}
