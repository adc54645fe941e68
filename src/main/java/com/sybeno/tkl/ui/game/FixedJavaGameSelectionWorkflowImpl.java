/*
 * Runs the game loop for one category: it shows the game-selection screen, sends the chosen game
 * type to the memory, puzzle, quiz (through a mode picker) or slideshow flow, and comes back to
 * selection when that flow stops or ends. Every callback reads the shared
 * gameCategoryEventListener field, so start must be called before any screen callback fires.
 * Before most screen switches, a Runnable is placed in screenCloserHolder as that screen's close
 * action. Quiz answers and first slideshow views are written to the statistics repository, and a
 * finished game goes through the finish workflow, whose listener picks what to show next.
 */
package com.sybeno.tkl.ui.game;

import com.sybeno.tkl.service.api.GameTerms;
import com.sybeno.tkl.service.api.GameTermsFactory;
import com.sybeno.tkl.service.api.GameType;
import com.sybeno.tkl.service.api.MemorySize;
import com.sybeno.tkl.service.api.QuizModeType;
import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.service.api.child_activity.ChildActionRegistrationService;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.domain.GameTerm;
import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.service.api.puzzle.PuzzleGame;
import com.sybeno.tkl.service.api.puzzle.PuzzleGameFactory;
import com.sybeno.tkl.service.api.quiz.QuizGame;
import com.sybeno.tkl.service.api.quiz.QuizGameFactory;
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader;
import com.sybeno.tkl.service.api.statistics.Game;
import com.sybeno.tkl.service.api.statistics.MutableStatisticsRepository;
import com.sybeno.tkl.service.api.statistics.TermTestResult;
import com.sybeno.tkl.service.api.testresult.CorrectAndIncorrectTermsGameResultV1;
import com.sybeno.tkl.service.api.testresult.GameResult;
import com.sybeno.tkl.service.api.testresult.GameWithResult;
import com.sybeno.tkl.service.api.testresult.TestResultRepository;
import com.sybeno.tkl.service.child_activity.ActivePeriodsUploader;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.standard.library.time.Clock;
import com.sybeno.tkl.ui.RunnableOnce;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;
import com.sybeno.tkl.ui.finish.GameFinishWorkflow;
import com.sybeno.tkl.ui.finish.GameFinishedFlowEventListener;
import com.sybeno.tkl.ui.finish.Score;
import com.sybeno.tkl.ui.memory.MemoryGameFlow;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenListener;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.puzzle.PuzzleGameScreenFactory;
import com.sybeno.tkl.ui.puzzle.PuzzleGameScreenListener;
import com.sybeno.tkl.ui.quiz.ListeningQuizMode;
import com.sybeno.tkl.ui.quiz.QuizGameScreenFactory;
import com.sybeno.tkl.ui.quiz.QuizGameScreenListener;
import com.sybeno.tkl.ui.quiz.QuizMode;
import com.sybeno.tkl.ui.quiz.ReadingAndListeningQuizMode;
import com.sybeno.tkl.ui.quiz.ReadingQuizMode;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.select.game.GameSelectionScreenFactory;
import com.sybeno.tkl.ui.select.game.GameSelectionScreenListener;
import com.sybeno.tkl.ui.select.memorysize.MemorySizeSelectionScreenFactory;
import com.sybeno.tkl.ui.select.memorysize.MemorySizeSelectionScreenListener;
import com.sybeno.tkl.ui.select.quizmode.QuizModeSelectionScreenFactory;
import com.sybeno.tkl.ui.select.quizmode.QuizModeSelectionScreenListener;
import com.sybeno.tkl.ui.slideshow.SlideshowListener;
import com.sybeno.tkl.ui.slideshow.SlideshowScreenFactory;
import com.sybeno.tkl.ui.start_free_trail.StartFreeTrialScreenFactory;
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseCategoryViewListener;
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory;
import com.sybeno.tkl.ui.theme_word_list.ThemeWordsScreenFactory;

import java.util.HashSet;
import java.util.Set;

/**
 * This is the entry point of the game selection screen. It shows the game selection screen. If the player
 * selects a game, then the selected game will be started. After the player is finished with the
 * selected game or pressed back, then the game selection screen will be shown again.
 */
public class FixedJavaGameSelectionWorkflowImpl
	implements GameSelectionWorkflow {

	/**
	 * Gets a new close action before most screen switches, so the stored Runnable matches the
	 * screen about to be shown.
	 */
	private final UpdatableHolder screenCloserHolder;
	private final GameTermsFactory gameTermsFactory;
	private final SentenceSoundPlayer sentenceSoundPlayer;
	private final QuizGameFactory quizGameFactory;
	private final PuzzleGameFactory puzzleGameFactory;
	private final MutableStatisticsRepository statisticsRepository;
	private final TestResultRepository testResultRepository;
	private final ScreenDisplay screenDisplay;
	private final GameFinishWorkflow gameFinishWorkflow;
	private final MemorySizeSelectionScreenFactory memorySizeSelectionScreenFactory;
	private final MemoryGameFlow memoryGameFlow;
	private final SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory;
	private final GameSelectionScreenFactory gameSelectionScreenFactory;
	private final QuizModeSelectionScreenFactory quizModeSelectionScreenFactory;
	private final QuizGameScreenFactory quizGameScreenFactory;
	private final PuzzleGameScreenFactory puzzleGameScreenFactory;
	private final SlideshowScreenFactory slideshowScreenFactory;
	private final TestResultsScreenFactory testResultsScreenFactory;
	private final ParentalGate parentalGate;
	private final Clock clock;
	private final LearningLanguageRepository learningLanguageRepository;
	private final UnsentGameResultsUploader unsentGameResultsUploader;
	private final ChildRepository childRepository;
	private final StartFreeTrialScreenFactory startFreeTrialScreenFactory;
	private final ThemeWordsScreenFactory themeWordsScreenFactory;
	private final ActivePeriodsUploader activePeriodsUploader;
	private final ChildActionRegistrationService childActionRegistrationService;
	/**
	 * Not final, because each start call replaces it. It stays null until the first start, and it
	 * is the only way this workflow hands control back to its caller through onCloseScreen.
	 */
	private GameCategoryEventListener gameCategoryEventListener;

	/**
	 * Stores the collaborators without checking them; no navigation happens until start is called.
	 */
	public FixedJavaGameSelectionWorkflowImpl(UpdatableHolder screenCloserHolder,
											  GameTermsFactory gameTermsFactory,
											  SentenceSoundPlayer sentenceSoundPlayer,
											  QuizGameFactory quizGameFactory,
											  PuzzleGameFactory puzzleGameFactory,
											  MutableStatisticsRepository statisticsRepository,
											  TestResultRepository testResultRepository,
											  ScreenDisplay screenDisplay,
											  GameFinishWorkflow gameFinishWorkflow,
											  MemorySizeSelectionScreenFactory memorySizeSelectionScreenFactory,
											  MemoryGameFlow memoryGameFlow,
											  SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory,
											  GameSelectionScreenFactory gameSelectionScreenFactory,
											  QuizModeSelectionScreenFactory quizModeSelectionScreenFactory,
											  QuizGameScreenFactory quizGameScreenFactory,
											  PuzzleGameScreenFactory puzzleGameScreenFactory,
											  SlideshowScreenFactory slideshowScreenFactory,
											  TestResultsScreenFactory testResultsScreenFactory,
											  ParentalGate parentalGate,
											  Clock clock,
											  LearningLanguageRepository learningLanguageRepository,
											  UnsentGameResultsUploader unsentGameResultsUploader,
											  ChildRepository childRepository,
											  StartFreeTrialScreenFactory startFreeTrialScreenFactory,
											  ThemeWordsScreenFactory themeWordsScreenFactory,
											  ActivePeriodsUploader activePeriodsUploader,
											  ChildActionRegistrationService childActionRegistrationService) {
		this.screenCloserHolder = screenCloserHolder;
		this.gameTermsFactory = gameTermsFactory;
		this.sentenceSoundPlayer = sentenceSoundPlayer;
		this.quizGameFactory = quizGameFactory;
		this.puzzleGameFactory = puzzleGameFactory;
		this.statisticsRepository = statisticsRepository;
		this.testResultRepository = testResultRepository;
		this.screenDisplay = screenDisplay;
		this.gameFinishWorkflow = gameFinishWorkflow;
		this.memorySizeSelectionScreenFactory = memorySizeSelectionScreenFactory;
		this.memoryGameFlow = memoryGameFlow;
		this.subscribeAllOffersScreenFactory = subscribeAllOffersScreenFactory;
		this.gameSelectionScreenFactory = gameSelectionScreenFactory;
		this.quizModeSelectionScreenFactory = quizModeSelectionScreenFactory;
		this.quizGameScreenFactory = quizGameScreenFactory;
		this.puzzleGameScreenFactory = puzzleGameScreenFactory;
		this.slideshowScreenFactory = slideshowScreenFactory;
		this.testResultsScreenFactory = testResultsScreenFactory;
		this.parentalGate = parentalGate;
		this.clock = clock;
		this.learningLanguageRepository = learningLanguageRepository;
		this.unsentGameResultsUploader = unsentGameResultsUploader;
		this.childRepository = childRepository;
		this.startFreeTrialScreenFactory = startFreeTrialScreenFactory;
		this.themeWordsScreenFactory = themeWordsScreenFactory;
		this.activePeriodsUploader = activePeriodsUploader;
		this.childActionRegistrationService = childActionRegistrationService;
	}

	/**
	 * Sets the listener first because the selection screen's close path reads it. The sentence
	 * sound is cancelled only after the new screen is shown. Many callbacks below call this method
	 * to return to game selection.
	 */
	@Override
	public void start(Category category, GameCategoryEventListener gameCategoryEventListener) {
		this.gameCategoryEventListener = gameCategoryEventListener;
		goToGameSelectionScreen(category);
		sentenceSoundPlayer.cancelPlayingSound();
	}

	/**
	 * Ends the child's current activity and uploads unsent periods, then turns the raw score into
	 * a Score model. Slideshow and puzzle always pass 3, while quiz and memory pass the score
	 * their game reported.
	 */
	private void onGameFinished(int score, Category category, GameType gameType) {
		registerChildActivityAndTryUploadingUnsent();
		Score scoreModel = Score.get(score);
		GameFinishedFlowEventListener listener = new GameFinishedFlowEventListener() {
			@Override
			public void onNextGameRequested() {
				start(category, gameCategoryEventListener);
			}

			@Override
			public void onTestResultsRequested() {
				// The results screen opens only after the parental gate passes;
				// showTestResultsScreenWithoutParentalGate does no check of its own.
				parentalGate.runAsParent(
						() -> showTestResultsScreenWithoutParentalGate(category),
						ParentalGate.Reason.SHOW_PARENT);
			}

			@Override
			public void onPlayAgainRequested() {
				playGame(gameType, category);
			}

			@Override
			public void onClosedScreen() {
				start(category, gameCategoryEventListener);
			}

			@Override
			public void onOtherCategoryRequested() {
				// Leaves this workflow the same way the selection screen's close does, by calling
				// onCloseScreen on the caller's listener.
				gameSelectionScreenListener.onClose();
			}
		};
		// isGameWithResult tells the finish workflow whether this game type has a GameWithResult
		// entry.
		gameFinishWorkflow.gameFinished(scoreModel, category, isGameWithResult(gameType), listener, gameType);
	}

	/**
	 * Built before the quiz starts, so the clock value stored here is the start time and the end
	 * time is set later on save. The term count is the size of the full term set for the category.
	 */
	private CorrectAndIncorrectTermsGameResultV1 createQuizGameResult(Category category,
																	  GameTerms gameTerms,
																	  QuizMode quizMode) {
		return new CorrectAndIncorrectTermsGameResultV1(
				learningLanguageRepository.getCode(),
				quizMode.getGameWithResult(),
				category.getName(),
				gameTerms.size(),
				clock.currentTimeInMillis(),
				currentChildDisplayName(),
				currentChildUsername());
	}

	/**
	 * When there is no active child it falls back to the name kept in ChildRepository.
	 */
	private String currentChildDisplayName() {
		ChildRepository.Child completeChild = childRepository.getActiveChild();
		if (completeChild == null) {
			String legacyDisplayName = childRepository.getName();
			return legacyDisplayName;
		}
		return completeChild.getDisplayName();
	}

	/**
	 * Returns null when no active child exists, so the quiz result then carries no username.
	 */
	private String currentChildUsername() {
		ChildRepository.Child completeChild = childRepository.getActiveChild();
		if (completeChild == null) {
			return null;
		}
		return completeChild.getUsername();
	}

	/**
	 * The order is to end the current child action, then upload active periods. Every stop and
	 * finish path calls this before it navigates.
	 */
	private void registerChildActivityAndTryUploadingUnsent() {
		childActionRegistrationService.finishCurrentAction();
		activePeriodsUploader.uploadUnsent();
	}

	private void goToGameSelectionScreen(Category category) {
		// The cast gives the method reference a Runnable target type. Closing the selection screen
		// leaves the workflow instead of reopening it.
		screenCloserHolder.set((Runnable) gameSelectionScreenListener::onClose);
		screenDisplay.switchToNewScreen(gameSelectionScreenFactory.create(category, gameSelectionScreenListener));
	}

	/**
	 * Does a linear scan of the GameWithResult entries and returns true as soon as one has the
	 * same game type, otherwise false.
	 */
	private boolean isGameWithResult(GameType gameType) {
		for (GameWithResult gameWithResult : GameWithResult.getEntries()) {
			if (gameWithResult.getGameType() == gameType) {
				return true;
			}
		}
		return false;
	}

	/**
	 * One listener instance is shared by every selection screen that this workflow creates.
	 */
	private final GameSelectionScreenListener gameSelectionScreenListener = new GameSelectionScreenListener() {

		@Override
		public void onPlayGame(GameType gameType, Category category) {
			// While a game is shown, closing it returns to selection. The quiz path later replaces
			// this action with its own stop handler, so that closing a quiz also saves its partial
			// result.
			screenCloserHolder.set(new RunnableOnce() {
				@Override
				protected void runOnce() {
					start(category, gameCategoryEventListener);
				}
			});
			playGame(gameType, category);
		}

		@Override
		public void onAssetLoadingFinished(Category category) {
			// Builds the selection screen again once assets have loaded, so it can show what was
			// loaded.
			goToGameSelectionScreen(category);
		}

		@Override
		public void onClose() {
			gameCategoryEventListener.onCloseScreen();
		}

		@Override
		public void continuePurchase(Category category) {
			// A purchase returns to a freshly built selection screen, while closing the offers
			// exits the workflow entirely.
			PurchaseCategoryViewListener purchaseCategoryViewListener = new PurchaseCategoryViewListener() {
				@Override
				public void onPurchased() {
					goToGameSelectionScreen(category);
				}

				@Override
				public void onCloseScreen() {
					gameCategoryEventListener.onCloseScreen();
				}
			};

			screenDisplay.switchToNewScreen(subscribeAllOffersScreenFactory
					.create(
							purchaseCategoryViewListener,
							category,
							category.getName()));
		}

		@Override
		public void onShowThemeWords(Category category) {
			// Back returns to the selection screen, as the list's own close button does.
			screenCloserHolder.set((Runnable) () -> start(category, gameCategoryEventListener));
			screenDisplay.switchToNewScreen(themeWordsScreenFactory.create(category, () -> start(category, gameCategoryEventListener)));
		}

		// After a successful purchase, selection is shown again; a close request leaves the
		// workflow through onClose.
		@Override
		public void continueStartFreeTrial(Category category) {
			StartFreeTrialScreenFactory.Listener listener = new StartFreeTrialScreenFactory.Listener() {
				@Override
				public void onAfterPurchaseSuccess() {
					goToGameSelectionScreen(category);
				}

				@Override
				public void onCloseRequested() {
					gameSelectionScreenListener.onClose();
				}
			};

			screenDisplay.switchToNewScreen(startFreeTrialScreenFactory.create(
					category.getName(),
					listener,
					false));
		}
	};

	/**
	 * This flow has two steps: a size-selection screen, then memoryGameFlow with the chosen size.
	 * Closing the size screen returns to selection without registering any activity.
	 */
	private void startMemoryGame(Category category) {
		MemorySizeSelectionScreenListener memorySizeSelectionScreenListener = new MemorySizeSelectionScreenListener() {
			@Override
			public void onPlayGame(MemorySize memorySize) {
				memoryGameFlow.startGame(category, memorySize, new MemoryGameFlow.Listener() {
					@Override
					public void onGameCompleted(int score) {
						// The memory flow reports its own score, unlike slideshow and puzzle,
						// which use a fixed 3.
						onGameFinished(score, category, GameType.MEMORY);
					}

					@Override
					public void onStop() {
						registerChildActivityAndTryUploadingUnsent();
						start(category, gameCategoryEventListener);
					}
				});
			}

			@Override
			public void onClose() {
				start(category, gameCategoryEventListener);
			}
		};

		screenDisplay.switchToNewScreen(
				memorySizeSelectionScreenFactory.create(
						category,
						memorySizeSelectionScreenListener));
	}

	/**
	 * Only reorders the arguments for the factory. The puzzle and quiz callers pass the size of
	 * the category's full term list.
	 */
	private GameTerms getGameTerms(Category category, Game game, int size) {
		return gameTermsFactory.newGameTerms(category, size, game);
	}

	private void startSlideshowGame(Category category) {
		// The set is scoped to one slideshow run, so each distinct term is recorded once per run.
		// It relies on GameTerm equality; for example, showing A, B, A records two successes.
		final Set<GameTerm> alreadySeenObjects = new HashSet<>();
		SlideshowListener slideshowGameListener = new SlideshowListener() {
			@Override
			public void onTermDisplayed(GameTerm gameTerm) {
				if (!alreadySeenObjects.contains(gameTerm)) {
					TermTestResult termTestResult = TermTestResult.Companion.newBuilder()
							.category(category)
							.term(gameTerm)
							.game(Game.TERM_SLIDESHOW)
							.success(true)
							.build();
					statisticsRepository.addTermTestResult(termTestResult);
					alreadySeenObjects.add(gameTerm);
				}
			}

			@Override
			public void onEndReached() {
				// Reaching the end always scores 3, whatever was viewed.
				onGameFinished(3, category, GameType.SLIDESHOW);
			}

			@Override
			public void onStop() {
				registerChildActivityAndTryUploadingUnsent();
				start(category, gameCategoryEventListener);
			}
		};

		screenDisplay.switchToNewScreen(slideshowScreenFactory.create(category, slideshowGameListener));
	}

	/**
	 * Maps the mode type to a QuizMode. A value not covered by the switch throws
	 * IncompatibleClassChangeError.
	 */
	private void playQuizInMode(final Category category, QuizModeType quizModeType) {
		final QuizMode quizMode;
		switch (quizModeType) {
			case READING -> quizMode = new ReadingQuizMode();
			case LISTENING -> quizMode = new ListeningQuizMode();
			case READING_AND_LISTENING -> quizMode = new ReadingAndListeningQuizMode();
			default -> {
				throw new IncompatibleClassChangeError();
			}
		}
		GameTerms gameTerms = getGameTerms(category, Game.TERM_QUIZ, category.getTerms().size());
		// The result object is created before the game so that the answer listener can fill it in.
		final CorrectAndIncorrectTermsGameResultV1 gameResult = createQuizGameResult(category, gameTerms, quizMode);
		QuizGame game = quizGameFactory.newGame(gameTerms);

		// Each answer is written twice: once into the per-game result with its timing, and once as
		// a TERM_QUIZ statistic whose success flag is the answer's correctness.
		game.addListener((gameTerm, isAnsweredCorrectly, startTimeEpoch, shownUntilEpoch) -> {
			gameResult.addTerm(gameTerm.getTermCode(), isAnsweredCorrectly, startTimeEpoch, shownUntilEpoch);

			TermTestResult termTestResult = TermTestResult.Companion.newBuilder()
					.category(category)
					.term(gameTerm)
					.game(Game.TERM_QUIZ)
					.success(isAnsweredCorrectly)
					.build();

			statisticsRepository.addTermTestResult(termTestResult);
		});

		final QuizGameScreenListener quizGameListener = new QuizGameScreenListener() {
			@Override
			public void onStop() {
				// Saves before leaving so that a quiz stopped midway still keeps the answers given
				// so far.
				saveGameResultIfAtLeastOneTermTested(gameResult);
				registerChildActivityAndTryUploadingUnsent();
				start(category, gameCategoryEventListener);
			}

			@Override
			public void onFinished(int score) {
				// Activity is also registered again inside onGameFinished, after this call.
				saveGameResultIfAtLeastOneTermTested(gameResult);
				registerChildActivityAndTryUploadingUnsent();
				onGameFinished(score, category, GameType.QUIZ);
			}
		};

		// Closing the quiz screen runs the same handler as stop, so results are saved and
		// selection is shown.
		screenCloserHolder.set((Runnable) quizGameListener::onStop);

		screenDisplay.switchToNewScreen(quizGameScreenFactory.create(game, quizMode, quizGameListener, category));
	}

	/**
	 * If the player quits before any term is finished, nothing is stored. Otherwise the end time
	 * is stamped, the result is saved, and an upload of all unsent results starts.
	 */
	private void saveGameResultIfAtLeastOneTermTested(GameResult gameResult) {
		if (!gameResult.getHasFinishedFirstItem()) {
			return;
		}
		gameResult.setEndTimestampInMillis(clock.currentTimeInMillis());
		testResultRepository.save(gameResult);
		unsentGameResultsUploader.uploadUnsentGameResults();
	}

	private void showTestResultsScreenWithoutParentalGate(Category category) {

		// Closing the results screen returns to game selection, as the close button does.
		screenCloserHolder.set(new RunnableOnce() {
			@Override
			protected void runOnce() {
				start(category, gameCategoryEventListener);
			}
		});

		screenDisplay.switchToNewScreen(testResultsScreenFactory.create(new TestResultsScreenListener() {
			@Override
			public void onCloseClicked() {
				start(category, gameCategoryEventListener);
			}

			@Override
			public void onBuyNowClicked() {
				// Buying from the results screen skips the gate again, because the parent has
				// already passed it.
				showPurchaseScreenForTestResultsScreen(category);
			}
		}));
	}

	/**
	 * Closing this screen, closing the offers, or buying all lead back to the results screen. A
	 * null category is passed because the offers are not tied to a single category.
	 */
	private void showPurchaseScreenForTestResultsScreen(Category category) {
		screenCloserHolder.set((Runnable) () -> showTestResultsScreenWithoutParentalGate(category));

		screenDisplay.switchToNewScreen(subscribeAllOffersScreenFactory.create(
				new PurchaseCategoryViewListener() {
					@Override
					public void onCloseScreen() {
						showTestResultsScreenWithoutParentalGate(category);
					}

					@Override
					public void onPurchased() {
						showTestResultsScreenWithoutParentalGate(category);
					}
				},
				null,
				"test-results"));
	}

	/**
	 * Any type other than MEMORY, PUZZLE or QUIZ falls through to the slideshow.
	 */
	private void playGame(GameType gameType, Category category) {
		if (gameType == GameType.MEMORY) {
			startMemoryGame(category);
		} else if (gameType == GameType.PUZZLE) {
			startPuzzleGame(category);
		} else if (gameType == GameType.QUIZ) {
			startQuizModeSelection(category);
		} else {
			startSlideshowGame(category);
		}
	}

	/**
	 * Quiz mode is picked first. Closing the picker returns to selection without creating a game.
	 */
	private void startQuizModeSelection(Category category) {
		QuizModeSelectionScreenListener quizModeSelectionScreenListener = new QuizModeSelectionScreenListener() {
			@Override
			public void onPlayGame(QuizModeType quizModeType) {
				playQuizInMode(category, quizModeType);
			}

			@Override
			public void onClose() {
				start(category, gameCategoryEventListener);
			}
		};

		screenDisplay.switchToNewScreen(quizModeSelectionScreenFactory.create(category, quizModeSelectionScreenListener));
	}

	/**
	 * The puzzle uses the whole category's terms and records no per-term statistics here.
	 * Completing it always scores 3.
	 */
	private void startPuzzleGame(Category category) {
		GameTerms gameTerms = getGameTerms(category, Game.TERM_PUZZLE, category.getTerms().size());
		PuzzleGame game = puzzleGameFactory.newGame(gameTerms);


		final PuzzleGameScreenListener puzzleGameListener = new PuzzleGameScreenListener() {
			@Override
			public void onStop() {
				// Stopping registers activity before returning to selection, as the other game
				// flows do.
				registerChildActivityAndTryUploadingUnsent();
				start(category, gameCategoryEventListener);
			}

			@Override
			public void onPuzzleCompleted() {
				onGameFinished(3, category, GameType.PUZZLE);
			}
		};
		screenDisplay.switchToNewScreen(puzzleGameScreenFactory.create(puzzleGameListener, game, category));
	}
}
