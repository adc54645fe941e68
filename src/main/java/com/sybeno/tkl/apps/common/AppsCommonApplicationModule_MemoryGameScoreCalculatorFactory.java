/*
 * Supplies a MemoryGameScoreCalculator from the module's no-argument memoryGameScoreCalculator
 * method. get() and the static helper both end in a null check that throws NullPointerException
 * when the module returns null.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.memory.MemoryGameScoreCalculator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsCommonApplicationModule_MemoryGameScoreCalculatorFactory implements Factory<MemoryGameScoreCalculator> {
  private final AppsCommonApplicationModule module;

  public AppsCommonApplicationModule_MemoryGameScoreCalculatorFactory(
      AppsCommonApplicationModule module) {
    this.module = module;
  }

  /**
   * With no providers to resolve, each get() makes exactly one module call, repeated on every
   * invocation.
   */
  @Override
  public MemoryGameScoreCalculator get() {
    return memoryGameScoreCalculator(module);
  }

  public static AppsCommonApplicationModule_MemoryGameScoreCalculatorFactory create(
      AppsCommonApplicationModule module) {
    return new AppsCommonApplicationModule_MemoryGameScoreCalculatorFactory(module);
  }

  public static MemoryGameScoreCalculator memoryGameScoreCalculator(
      AppsCommonApplicationModule module) {
    return Preconditions.checkNotNullFromProvides(module.memoryGameScoreCalculator());
  }
}
