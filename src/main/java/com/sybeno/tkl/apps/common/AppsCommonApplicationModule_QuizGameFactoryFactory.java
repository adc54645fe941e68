/*
 * Provides a QuizGameFactory by handing the Clock from its provider to the module's
 * quizGameFactory method on each get().
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.quiz.QuizGameFactory;
import com.sybeno.tkl.standard.library.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_QuizGameFactoryFactory implements Factory<QuizGameFactory> {
  private final AppsCommonApplicationModule module;

  /**
   * The quiz game factory's only dependency; the module receives whichever Clock the component
   * binds.
   */
  private final Provider<Clock> clockProvider;

  public AppsCommonApplicationModule_QuizGameFactoryFactory(AppsCommonApplicationModule module,
      Provider<Clock> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  /**
   * The clock is fetched again on every call and is never stored in this class.
   */
  @Override
  public QuizGameFactory get() {
    return quizGameFactory(module, clockProvider.get());
  }

  public static AppsCommonApplicationModule_QuizGameFactoryFactory create(
      AppsCommonApplicationModule module, Provider<Clock> clockProvider) {
    return new AppsCommonApplicationModule_QuizGameFactoryFactory(module, clockProvider);
  }

  public static QuizGameFactory quizGameFactory(AppsCommonApplicationModule instance, Clock clock) {
    // Rejects a null QuizGameFactory from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.quizGameFactory(clock));
  }
}
