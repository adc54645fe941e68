/*
 * Exposes the module's quizButtonFactory method as a Factory. Its get() takes the current
 * ResourceProvider from its provider and returns the module's QuizButtonFactory.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.select.game.components.QuizButtonFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_QuizButtonFactoryFactory implements Factory<QuizButtonFactory> {
  private final AppsCommonApplicationModule module;

  /**
   * Holds a javax.inject.Provider of ResourceProvider, not a ResourceProvider itself; get()
   * unwraps it.
   */
  private final Provider<ResourceProvider> resourceProvider;

  public AppsCommonApplicationModule_QuizButtonFactoryFactory(AppsCommonApplicationModule module,
      Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  /**
   * Each call fetches the resource provider and invokes the module again; nothing is kept between
   * calls.
   */
  @Override
  public QuizButtonFactory get() {
    return quizButtonFactory(module, resourceProvider.get());
  }

  public static AppsCommonApplicationModule_QuizButtonFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider) {
    return new AppsCommonApplicationModule_QuizButtonFactoryFactory(module, resourceProvider);
  }

  public static QuizButtonFactory quizButtonFactory(AppsCommonApplicationModule instance,
      ResourceProvider resourceProvider) {
    // A null returned by the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.quizButtonFactory(resourceProvider));
  }
}
