/*
 * Builds the MemoryGameFlow by passing the module six dependencies: the game factory, the score
 * calculator, the mutable statistics repository, the screen display, the game screen factory and
 * the repeat count repository. The constructor and create only store the module and the providers.
 * get() resolves every provider and sends the results through the static memoryGameFlow helper,
 * which throws NullPointerException if the module returns null. Nothing is cached here, so a
 * second get() resolves the providers and calls the module again.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.memory.MemoryGameFactory;
import com.sybeno.tkl.service.api.memory.MemoryGameScoreCalculator;
import com.sybeno.tkl.service.api.repeat.RepeatCountRepository;
import com.sybeno.tkl.service.api.statistics.MutableStatisticsRepository;
import com.sybeno.tkl.ui.memory.MemoryGameFlow;
import com.sybeno.tkl.ui.memory.MemoryGameScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_MemoryGameFlowFactory implements Factory<MemoryGameFlow> {
  private final AppsCommonApplicationModule module;

  private final Provider<MemoryGameFactory> memoryGameFactoryProvider;

  private final Provider<MemoryGameScoreCalculator> memoryGameScoreCalculatorProvider;

  /**
   * Supplies the MutableStatisticsRepository that the module receives as its third argument.
   */
  private final Provider<MutableStatisticsRepository> statisticsRepositoryProvider;

  private final Provider<ScreenDisplay> screenDisplayProvider;

  private final Provider<MemoryGameScreenFactory> memoryGameScreenFactoryProvider;

  private final Provider<RepeatCountRepository> repeatCountRepositoryProvider;

  public AppsCommonApplicationModule_MemoryGameFlowFactory(AppsCommonApplicationModule module,
      Provider<MemoryGameFactory> memoryGameFactoryProvider,
      Provider<MemoryGameScoreCalculator> memoryGameScoreCalculatorProvider,
      Provider<MutableStatisticsRepository> statisticsRepositoryProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<MemoryGameScreenFactory> memoryGameScreenFactoryProvider,
      Provider<RepeatCountRepository> repeatCountRepositoryProvider) {
    this.module = module;
    this.memoryGameFactoryProvider = memoryGameFactoryProvider;
    this.memoryGameScoreCalculatorProvider = memoryGameScoreCalculatorProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.screenDisplayProvider = screenDisplayProvider;
    this.memoryGameScreenFactoryProvider = memoryGameScreenFactoryProvider;
    this.repeatCountRepositoryProvider = repeatCountRepositoryProvider;
  }

  /**
   * Providers are asked left to right in parameter order; an exception from any of them stops the
   * later ones and the module call.
   */
  @Override
  public MemoryGameFlow get() {
    return memoryGameFlow(module, memoryGameFactoryProvider.get(), memoryGameScoreCalculatorProvider.get(), statisticsRepositoryProvider.get(), screenDisplayProvider.get(), memoryGameScreenFactoryProvider.get(), repeatCountRepositoryProvider.get());
  }

  /**
   * Same as the constructor; no argument is checked, so a null provider surfaces as a
   * NullPointerException only when get() runs.
   */
  public static AppsCommonApplicationModule_MemoryGameFlowFactory create(
      AppsCommonApplicationModule module, Provider<MemoryGameFactory> memoryGameFactoryProvider,
      Provider<MemoryGameScoreCalculator> memoryGameScoreCalculatorProvider,
      Provider<MutableStatisticsRepository> statisticsRepositoryProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<MemoryGameScreenFactory> memoryGameScreenFactoryProvider,
      Provider<RepeatCountRepository> repeatCountRepositoryProvider) {
    return new AppsCommonApplicationModule_MemoryGameFlowFactory(module, memoryGameFactoryProvider, memoryGameScoreCalculatorProvider, statisticsRepositoryProvider, screenDisplayProvider, memoryGameScreenFactoryProvider, repeatCountRepositoryProvider);
  }

  /**
   * For callers that already hold all six instances; the parameter types are distinct, so swapping
   * two positions in the module call fails to compile.
   */
  public static MemoryGameFlow memoryGameFlow(AppsCommonApplicationModule module,
      MemoryGameFactory memoryGameFactory,
      MemoryGameScoreCalculator memoryGameScoreCalculator,
      MutableStatisticsRepository mutableStatisticsRepository, ScreenDisplay screenDisplay,
      MemoryGameScreenFactory memoryGameScreenFactory,
      RepeatCountRepository repeatCountRepository) {
    return Preconditions.checkNotNullFromProvides(module.memoryGameFlow(memoryGameFactory, memoryGameScoreCalculator, mutableStatisticsRepository, screenDisplay, memoryGameScreenFactory, repeatCountRepository));
  }
}
