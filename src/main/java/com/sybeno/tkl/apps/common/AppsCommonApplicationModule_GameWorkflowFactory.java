/*
 * Supplies a GameSelectionWorkflow to the Dagger object graph by delegating to
 * AppsCommonApplicationModule.gameWorkflow. The graph builds the factory through create or the
 * constructor, handing it the module and 24 providers. Each later get() pulls one value from every
 * provider, in the same order as the module method's parameters, and passes them with the module
 * to the static gameWorkflow method. That static method makes the module call and rejects a null
 * result, so a consumer of this binding receives either a non-null workflow or an exception. After
 * construction the factory holds no state that changes.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.GameTermsFactory;
import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.service.api.puzzle.PuzzleGameFactory;
import com.sybeno.tkl.service.api.quiz.QuizGameFactory;
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader;
import com.sybeno.tkl.service.api.statistics.MutableStatisticsRepository;
import com.sybeno.tkl.service.api.testresult.TestResultRepository;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.standard.library.time.Clock;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;
import com.sybeno.tkl.ui.finish.GameFinishWorkflow;
import com.sybeno.tkl.ui.game.GameSelectionWorkflow;
import com.sybeno.tkl.ui.memory.MemoryGameFlow;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.puzzle.PuzzleGameScreenFactory;
import com.sybeno.tkl.ui.quiz.QuizGameScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.select.game.GameSelectionScreenFactory;
import com.sybeno.tkl.ui.select.memorysize.MemorySizeSelectionScreenFactory;
import com.sybeno.tkl.ui.select.quizmode.QuizModeSelectionScreenFactory;
import com.sybeno.tkl.ui.slideshow.SlideshowScreenFactory;
import com.sybeno.tkl.ui.start_free_trail.StartFreeTrialScreenFactory;
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, which is itself a javax.inject.Provider, so this object can be
 * passed anywhere a Provider<GameSelectionWorkflow> is expected. Whether callers share one
 * workflow or get fresh ones depends on how the graph wraps this factory, since the class stores
 * no built instance.
 */
public final class AppsCommonApplicationModule_GameWorkflowFactory implements Factory<GameSelectionWorkflow> {
  /**
   * Module whose gameWorkflow method holds the construction logic. It is stored rather than passed
   * per call because get() takes no arguments. It is not null-checked here, so a null module shows
   * up only as a NullPointerException on the first get().
   */
  private final AppsCommonApplicationModule module;

  /**
   * Providers are kept instead of resolved values so that each dependency is looked up at get()
   * time rather than when the factory is built. Constructing the factory calls none of them.
   */
  private final Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider;

  private final Provider<GameTermsFactory> gameTermsFactoryProvider;

  private final Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider;

  private final Provider<QuizGameFactory> quizGameFactoryProvider;

  private final Provider<PuzzleGameFactory> puzzleGameFactoryProvider;

  private final Provider<MutableStatisticsRepository> statisticsRepositoryProvider;

  private final Provider<TestResultRepository> testResultRepositoryProvider;

  private final Provider<ScreenDisplay> screenDisplayProvider;

  private final Provider<GameFinishWorkflow> gameFinishWorkflowProvider;

  private final Provider<MemoryGameFlow> memoryGameFlowProvider;

  private final Provider<MemorySizeSelectionScreenFactory> memorySizeSelectionScreenFactoryProvider;

  private final Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider;

  private final Provider<GameSelectionScreenFactory> gameSelectionScreenFactoryProvider;

  private final Provider<QuizModeSelectionScreenFactory> quizModeSelectionScreenFactoryProvider;

  private final Provider<QuizGameScreenFactory> quizGameScreenFactoryProvider;

  private final Provider<PuzzleGameScreenFactory> puzzleGameScreenFactoryProvider;

  private final Provider<SlideshowScreenFactory> slideshowScreenFactoryProvider;

  private final Provider<TestResultsScreenFactory> testResultsScreenFactoryProvider;

  private final Provider<ParentalGate> parentalGateProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<LearningLanguageRepository> learningLanguageRepositoryProvider;

  private final Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  private final Provider<StartFreeTrialScreenFactory> startFreeTrialScreenFactoryProvider;

  /**
   * Only stores its arguments: no provider is called and nothing is validated, so a null provider
   * fails at the first get() rather than here. The same argument order appears in create, get()
   * and gameWorkflow, so adding a dependency means updating the fields, this constructor, create
   * and gameWorkflow together.
   */
  public AppsCommonApplicationModule_GameWorkflowFactory(AppsCommonApplicationModule module,
      Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider,
      Provider<GameTermsFactory> gameTermsFactoryProvider,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<QuizGameFactory> quizGameFactoryProvider,
      Provider<PuzzleGameFactory> puzzleGameFactoryProvider,
      Provider<MutableStatisticsRepository> statisticsRepositoryProvider,
      Provider<TestResultRepository> testResultRepositoryProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<GameFinishWorkflow> gameFinishWorkflowProvider,
      Provider<MemoryGameFlow> memoryGameFlowProvider,
      Provider<MemorySizeSelectionScreenFactory> memorySizeSelectionScreenFactoryProvider,
      Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider,
      Provider<GameSelectionScreenFactory> gameSelectionScreenFactoryProvider,
      Provider<QuizModeSelectionScreenFactory> quizModeSelectionScreenFactoryProvider,
      Provider<QuizGameScreenFactory> quizGameScreenFactoryProvider,
      Provider<PuzzleGameScreenFactory> puzzleGameScreenFactoryProvider,
      Provider<SlideshowScreenFactory> slideshowScreenFactoryProvider,
      Provider<TestResultsScreenFactory> testResultsScreenFactoryProvider,
      Provider<ParentalGate> parentalGateProvider, Provider<Clock> clockProvider,
      Provider<LearningLanguageRepository> learningLanguageRepositoryProvider,
      Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<StartFreeTrialScreenFactory> startFreeTrialScreenFactoryProvider) {
    // Fields are final and set only here, so the set of providers a factory uses is fixed for its
    // lifetime; using a different dependency means building a new factory.
    this.module = module;
    this.screenCloserHolderProvider = screenCloserHolderProvider;
    this.gameTermsFactoryProvider = gameTermsFactoryProvider;
    this.sentenceSoundPlayerProvider = sentenceSoundPlayerProvider;
    this.quizGameFactoryProvider = quizGameFactoryProvider;
    this.puzzleGameFactoryProvider = puzzleGameFactoryProvider;
    this.statisticsRepositoryProvider = statisticsRepositoryProvider;
    this.testResultRepositoryProvider = testResultRepositoryProvider;
    this.screenDisplayProvider = screenDisplayProvider;
    this.gameFinishWorkflowProvider = gameFinishWorkflowProvider;
    this.memoryGameFlowProvider = memoryGameFlowProvider;
    this.memorySizeSelectionScreenFactoryProvider = memorySizeSelectionScreenFactoryProvider;
    this.subscribeAllOffersScreenFactoryProvider = subscribeAllOffersScreenFactoryProvider;
    this.gameSelectionScreenFactoryProvider = gameSelectionScreenFactoryProvider;
    this.quizModeSelectionScreenFactoryProvider = quizModeSelectionScreenFactoryProvider;
    this.quizGameScreenFactoryProvider = quizGameScreenFactoryProvider;
    this.puzzleGameScreenFactoryProvider = puzzleGameScreenFactoryProvider;
    this.slideshowScreenFactoryProvider = slideshowScreenFactoryProvider;
    this.testResultsScreenFactoryProvider = testResultsScreenFactoryProvider;
    this.parentalGateProvider = parentalGateProvider;
    this.clockProvider = clockProvider;
    this.learningLanguageRepositoryProvider = learningLanguageRepositoryProvider;
    this.unsentGameResultsUploaderProvider = unsentGameResultsUploaderProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.startFreeTrialScreenFactoryProvider = startFreeTrialScreenFactoryProvider;
  }

  /**
   * Produces a workflow by resolving every dependency and delegating to the static gameWorkflow.
   * If the module returns a new object on each call, two get() calls yield two distinct workflows.
   */
  @Override
  public GameSelectionWorkflow get() {
    // Java evaluates arguments left to right, so the 24 providers are called in field order, and
    // all of them before the module method runs; if any provider throws, the module is never
    // invoked. Each get() repeats the whole resolution and the module call, because nothing is
    // cached in this class.
    return gameWorkflow(module, screenCloserHolderProvider.get(), gameTermsFactoryProvider.get(), sentenceSoundPlayerProvider.get(), quizGameFactoryProvider.get(), puzzleGameFactoryProvider.get(), statisticsRepositoryProvider.get(), testResultRepositoryProvider.get(), screenDisplayProvider.get(), gameFinishWorkflowProvider.get(), memoryGameFlowProvider.get(), memorySizeSelectionScreenFactoryProvider.get(), subscribeAllOffersScreenFactoryProvider.get(), gameSelectionScreenFactoryProvider.get(), quizModeSelectionScreenFactoryProvider.get(), quizGameScreenFactoryProvider.get(), puzzleGameScreenFactoryProvider.get(), slideshowScreenFactoryProvider.get(), testResultsScreenFactoryProvider.get(), parentalGateProvider.get(), clockProvider.get(), learningLanguageRepositoryProvider.get(), unsentGameResultsUploaderProvider.get(), childRepositoryProvider.get(), startFreeTrialScreenFactoryProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory on each call. It does the same
   * plain field storage with no checks, so it can run before any provider has been asked for a
   * value.
   */
  public static AppsCommonApplicationModule_GameWorkflowFactory create(
      AppsCommonApplicationModule module,
      Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider,
      Provider<GameTermsFactory> gameTermsFactoryProvider,
      Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider,
      Provider<QuizGameFactory> quizGameFactoryProvider,
      Provider<PuzzleGameFactory> puzzleGameFactoryProvider,
      Provider<MutableStatisticsRepository> statisticsRepositoryProvider,
      Provider<TestResultRepository> testResultRepositoryProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<GameFinishWorkflow> gameFinishWorkflowProvider,
      Provider<MemoryGameFlow> memoryGameFlowProvider,
      Provider<MemorySizeSelectionScreenFactory> memorySizeSelectionScreenFactoryProvider,
      Provider<SubscribeAllOffersScreenFactory> subscribeAllOffersScreenFactoryProvider,
      Provider<GameSelectionScreenFactory> gameSelectionScreenFactoryProvider,
      Provider<QuizModeSelectionScreenFactory> quizModeSelectionScreenFactoryProvider,
      Provider<QuizGameScreenFactory> quizGameScreenFactoryProvider,
      Provider<PuzzleGameScreenFactory> puzzleGameScreenFactoryProvider,
      Provider<SlideshowScreenFactory> slideshowScreenFactoryProvider,
      Provider<TestResultsScreenFactory> testResultsScreenFactoryProvider,
      Provider<ParentalGate> parentalGateProvider, Provider<Clock> clockProvider,
      Provider<LearningLanguageRepository> learningLanguageRepositoryProvider,
      Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider,
      Provider<ChildRepository> childRepositoryProvider,
      Provider<StartFreeTrialScreenFactory> startFreeTrialScreenFactoryProvider) {
    return new AppsCommonApplicationModule_GameWorkflowFactory(module, screenCloserHolderProvider, gameTermsFactoryProvider, sentenceSoundPlayerProvider, quizGameFactoryProvider, puzzleGameFactoryProvider, statisticsRepositoryProvider, testResultRepositoryProvider, screenDisplayProvider, gameFinishWorkflowProvider, memoryGameFlowProvider, memorySizeSelectionScreenFactoryProvider, subscribeAllOffersScreenFactoryProvider, gameSelectionScreenFactoryProvider, quizModeSelectionScreenFactoryProvider, quizGameScreenFactoryProvider, puzzleGameScreenFactoryProvider, slideshowScreenFactoryProvider, testResultsScreenFactoryProvider, parentalGateProvider, clockProvider, learningLanguageRepositoryProvider, unsentGameResultsUploaderProvider, childRepositoryProvider, startFreeTrialScreenFactoryProvider);
  }

  /**
   * Kept separate from get() so that code already holding resolved dependencies can build the
   * workflow without providers; it adds only the null check around the module call. Parameters map
   * one-to-one, in order, onto the module method.
   */
  public static GameSelectionWorkflow gameWorkflow(AppsCommonApplicationModule instance,
      UpdatableHolder<Runnable> screenCloserHolder, GameTermsFactory gameTermsFactory,
      SentenceSoundPlayer sentenceSoundPlayer, QuizGameFactory quizGameFactory,
      PuzzleGameFactory puzzleGameFactory, MutableStatisticsRepository statisticsRepository,
      TestResultRepository testResultRepository, ScreenDisplay screenDisplay,
      GameFinishWorkflow gameFinishWorkflow, MemoryGameFlow memoryGameFlow,
      MemorySizeSelectionScreenFactory memorySizeSelectionScreenFactory,
      SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory,
      GameSelectionScreenFactory gameSelectionScreenFactory,
      QuizModeSelectionScreenFactory quizModeSelectionScreenFactory,
      QuizGameScreenFactory quizGameScreenFactory, PuzzleGameScreenFactory puzzleGameScreenFactory,
      SlideshowScreenFactory slideshowScreenFactory, TestResultsScreenFactory testResultsScreenFactory,
      ParentalGate parentalGate, Clock clock, LearningLanguageRepository learningLanguageRepository,
      UnsentGameResultsUploader unsentGameResultsUploader, ChildRepository childRepository,
      StartFreeTrialScreenFactory startFreeTrialScreenFactory) {
    // checkNotNullFromProvides returns its argument unchanged when it is non-null and throws
    // NullPointerException when the module method returned null. A missing workflow therefore
    // fails here, at the binding, rather than later at its first use.
    return Preconditions.checkNotNullFromProvides(instance.gameWorkflow(screenCloserHolder, gameTermsFactory, sentenceSoundPlayer, quizGameFactory, puzzleGameFactory, statisticsRepository, testResultRepository, screenDisplay, gameFinishWorkflow, memoryGameFlow, memorySizeSelectionScreenFactory, subscribeAllOffersScreenFactory, gameSelectionScreenFactory, quizModeSelectionScreenFactory, quizGameScreenFactory, puzzleGameScreenFactory, slideshowScreenFactory, testResultsScreenFactory, parentalGate, clock, learningLanguageRepository, unsentGameResultsUploader, childRepository, startFreeTrialScreenFactory));
  }
}
