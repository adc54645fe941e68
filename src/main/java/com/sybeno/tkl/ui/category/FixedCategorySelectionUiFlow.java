/*
 * Drives navigation from the category selection screen. goToCategorySelectionScreen uploads unsent
 * results, builds the screen with a listener, and shows it. Each callback opens another screen or
 * flow whose close path leads back to goToCategorySelectionScreen. Before switching, most paths
 * put a Runnable into screenCloserHolder: on the category screen it clears the display and exits
 * the application, and elsewhere it leads back to category selection or test results. The about,
 * help, notifications and test results screens run only through parentalGate.runAsParent. A tapped
 * category opens the purchase screen only when it is paid content and no free trial is available.
 */
package com.sybeno.tkl.ui.category;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository;
import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader;
import com.sybeno.tkl.service.api.sound.QueueDownloadOfLanguageTermSetSoundFilesService;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.ui.child.ChildSelectionFlow;
import com.sybeno.tkl.ui.game.GameSelectionWorkflow;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.parent.invitefriends.InviteFriendsScreenFactory;
import com.sybeno.tkl.ui.parent.notifications.NotificationScreenOpener;
import com.sybeno.tkl.ui.parent.notifications.NotificationsToggleScreenFactory;
import com.sybeno.tkl.ui.parent.select_themes.SelectThemesScreenFactory;
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesUiFlow;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenListener;
import com.sybeno.tkl.ui.parent.various.ParentContentType;
import com.sybeno.tkl.ui.parent.various.VariousParentContentsScreenFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseCategoryViewListener;
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory;
import com.sybeno.tkl.ui.theme_tiles.ThemeTilesScreenFactory;

import javax.inject.Provider;

public class FixedCategorySelectionUiFlow implements CategorySelectionUiFlow {

	/**
	 * Used only while the category screen is on top: closing there clears the displayed screen and
	 * then exits the application.
	 */
	private final Runnable topLevelScreenCloser = new Runnable() {
		@Override
		public void run() {
			screenDisplay.switchToNewScreen(null);
			application.exit();
		}
	};

	/**
	 * Holds the Runnable for closing the current screen. Each navigation path replaces it before
	 * or as it switches screens.
	 */
	private final UpdatableHolder screenCloserHolder;
	private final PaymentManager paymentManager;
	private final IsPaidContentAvailableRepository isPaidContentAvailableRepository;
	private final ScreenDisplay screenDisplay;
	private final Application application;
	private final ParentalGate parentalGate;
	private final GameSelectionWorkflow gameSelectionWorkflow;
	private final RateUsDialogPolicy rateUsDialogPolicy;
	private final VariousParentContentsScreenFactory variousParentContentsScreenFactory;
	private final SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory;
	private final CategorySelectionScreenFactory categorySelectionScreenFactory;
	private final ThemeTilesScreenFactory tilesScreenFactory;
	private final InviteFriendsScreenFactory inviteFriendsScreenFactory;

	private final AppStoreRateScreenFactory appStoreRateScreenFactory;
	private final ChooseLanguagesUiFlow settingsUiFlow;
	private final TestResultsScreenFactory testResultsScreenFactory;
	private final FreeCategoryRepository freeCategoryRepository;
	private final UnsentGameResultsUploader unsentGameResultsUploader;
	/**
	 * Its value is turned into text with String.valueOf, so a null value becomes the string
	 * "null".
	 */
	private final Provider helpUrl;
	private final ChildSelectionFlow childSelectionFlow;
	private final SelectThemesScreenFactory selectThemesScreenFactory;
	private final QueueDownloadOfLanguageTermSetSoundFilesService queueDownloadOfLanguageTermSetSoundFilesService;
	private final NotificationsToggleScreenFactory notificationsToggleScreenFactory;

	public FixedCategorySelectionUiFlow(UpdatableHolder screenCloserHolder, PaymentManager paymentManager,
	        IsPaidContentAvailableRepository isPaidContentAvailableRepository, ScreenDisplay screenDisplay,
	        Application application, ParentalGate parentalGate, GameSelectionWorkflow gameSelectionWorkflow,
	        RateUsDialogPolicy rateUsDialogPolicy, VariousParentContentsScreenFactory variousParentContentsScreenFactory,
	        SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory, CategorySelectionScreenFactory categorySelectionScreenFactory,
	        ThemeTilesScreenFactory tilesScreenFactory, InviteFriendsScreenFactory inviteFriendsScreenFactory,
	        AppStoreRateScreenFactory appStoreRateScreenFactory, ChooseLanguagesUiFlow settingsUiFlow,
	        TestResultsScreenFactory testResultsScreenFactory, FreeCategoryRepository freeCategoryRepository,
	        UnsentGameResultsUploader unsentGameResultsUploader, Provider helpUrl, ChildSelectionFlow childSelectionFlow,
	        SelectThemesScreenFactory selectThemesScreenFactory, QueueDownloadOfLanguageTermSetSoundFilesService queueDownloadOfLanguageTermSetSoundFilesService,
	        NotificationsToggleScreenFactory notificationsToggleScreenFactory) { 
		this.screenCloserHolder = screenCloserHolder;
		this.paymentManager = paymentManager;
		this.isPaidContentAvailableRepository = isPaidContentAvailableRepository;
		this.screenDisplay = screenDisplay;
		this.application = application;
		this.parentalGate = parentalGate;
		this.gameSelectionWorkflow = gameSelectionWorkflow;
		this.rateUsDialogPolicy = rateUsDialogPolicy;
		this.variousParentContentsScreenFactory = variousParentContentsScreenFactory;
		this.subscribeAllOffersScreenFactory = subscribeAllOffersScreenFactory;
		this.categorySelectionScreenFactory = categorySelectionScreenFactory;
		this.tilesScreenFactory = tilesScreenFactory;
		this.inviteFriendsScreenFactory = inviteFriendsScreenFactory;

		this.appStoreRateScreenFactory = appStoreRateScreenFactory;
		this.settingsUiFlow = settingsUiFlow;
		this.testResultsScreenFactory = testResultsScreenFactory;
		this.freeCategoryRepository = freeCategoryRepository;
		this.unsentGameResultsUploader = unsentGameResultsUploader;
		this.helpUrl = helpUrl;
		this.childSelectionFlow = childSelectionFlow;
		this.selectThemesScreenFactory = selectThemesScreenFactory;
		this.queueDownloadOfLanguageTermSetSoundFilesService = queueDownloadOfLanguageTermSetSoundFilesService;
		this.notificationsToggleScreenFactory = notificationsToggleScreenFactory;
	}

	/**
	 * The first about visit gets RATE. showAboutScreen calls handleParentScreenShown right after
	 * switching, so with ConnectedRateUsDialogPolicy every later visit gets ABOUT.
	 */
	private ParentContentType determineParentScreenContent() {
		ParentContentType parentContentType;
		if (rateUsDialogPolicy.mustShowRateUs()) {
			parentContentType = ParentContentType.RATE;
		} else {
			parentContentType = ParentContentType.ABOUT;
		}
		return parentContentType;
	}

	private void goToCategorySelectionScreen() {
		// Runs on every return to this screen, including refresh and the end of every game.
		unsentGameResultsUploader.uploadUnsentGameResults();

		// Restores the exit closer, replacing whatever a sub-screen had stored.
		screenCloserHolder.set(topLevelScreenCloser);

		CategorySelectionScreen screen = categorySelectionScreenFactory.create(new CategorySelectionScreenListener() {
			@Override
			public void onAbout() {
				showAboutScreen();
			}

			@Override
			public void onCategorySelection(Category category) {
				// Example: paid content is not available, the theme is not free, and no free trial
				// is available, so the purchase screen opens. If a free trial is available, the
				// same category plays directly.
				if (userNeedsToPayToPlayCategory(category) && !mustShowFreeTrialAndNotStandardPurchaseScreen()) {
					// A null purchase point makes showPurchaseCategoryScreen use the category's
					// name instead.
					showPurchaseCategoryScreen(category, null);
				} else {
					startPlayCategory(category);
				}
			}

			@Override
			public void onHelp() {
				openHelpLink();
			}

			@Override
			public void onNotificationsNagClicked() {
				parentalGate.runAsParent(() -> {
            // The closer and both close callbacks lead back to category selection. start simply
            // calls goToCategorySelectionScreen.
            screenCloserHolder.set((Runnable) () -> goToCategorySelectionScreen());
            screenDisplay.switchToNewScreen(notificationsToggleScreenFactory.create(
                    true,
                    new NotificationsToggleScreenFactory.Listener() {
                      @Override
                      public void closeRequestedBySystem() {
                        start();
                      }

                      @Override
                      public void onCloseClicked() {
                        start();
                      }
                    },
                    NotificationScreenOpener.AIRPLANE
            ));
          }, ParentalGate.Reason.SHOW_PARENT);
			}

			@Override
			public void onPurchase() {
				// With no category, a completed purchase only closes the screen. The fixed
				// purchase point avoids the exception thrown for a null category with no purchase
				// point.
				showPurchaseCategoryScreen(null, "category selection");
			}

			@Override
			public void onSelectChildClicked() {
				showSelectGroupSelectionScreen();
			}

			@Override
			public void onSelectThemes() {
				showSelectThemesScreen();
			}

			@Override
			public void onTestResults() {
				showTestResultsScreen();
			}

			@Override
			public void refresh() {
				// Rebuilds the whole screen from scratch instead of updating it in place.
				goToCategorySelectionScreen();
			}
		});

		screenDisplay.switchToNewScreen(screen);
	}

	private boolean mustShowFreeTrialAndNotStandardPurchaseScreen() {
		return paymentManager.freeTrialAvailable();
	}

	private void openHelpLink() {
		parentalGate.runAsParent(() -> {
      // No screen is switched here; only the closer changes before the URI is opened.
      screenCloserHolder.set((Runnable) FixedCategorySelectionUiFlow.this::goToCategorySelectionScreen);

      String helpUrlString = String.valueOf(helpUrl.get());

      Gdx.net.openURI(helpUrlString);
    }, ParentalGate.Reason.SHOW_PARENT);
	}

	private void showAboutScreen() {
		parentalGate.runAsParent(() -> {
      screenCloserHolder.set((Runnable) FixedCategorySelectionUiFlow.this::goToCategorySelectionScreen);

      screenDisplay.switchToNewScreen(variousParentContentsScreenFactory.create(FixedCategorySelectionUiFlow.this::goToCategorySelectionScreen, determineParentScreenContent()));
      rateUsDialogPolicy.handleParentScreenShown();
    }, ParentalGate.Reason.SHOW_PARENT);
	}

	/**
	 * A null purchasePoint requires a non-null category, otherwise IllegalStateException is thrown
	 * before any screen change.
	 */
	private void showPurchaseCategoryScreen(final Category category, String purchasePoint) {
		// Without an explicit purchase point the category name is used
		if (purchasePoint == null) {
			if (category == null) {
				throw new IllegalStateException("Category is null");
			}
			purchasePoint = category.getName();
		}

		screenCloserHolder.set((Runnable) FixedCategorySelectionUiFlow.this::goToCategorySelectionScreen);

		PurchaseCategoryViewListener listener = new PurchaseCategoryViewListener() {
			@Override
			public void onCloseScreen() {
				goToCategorySelectionScreen();
			}

			@Override
			public void onPurchased() {
				// A purchase made for a specific category goes straight into playing it; otherwise
				// it returns to category selection.
				if (category != null) {
					startPlayCategory(category);
				} else {
					this.onCloseScreen();
				}
			}
		};

		screenDisplay.switchToNewScreen(subscribeAllOffersScreenFactory.create(listener, category, purchasePoint));
	}

	private void showSelectGroupSelectionScreen() {
		// The closer is not updated here. Both cancelling and finishing child selection rebuild
		// the category screen.
		childSelectionFlow.startChildSelection(new ChildSelectionFlow.Listener() {
			@Override
			public void cancel() {
				goToCategorySelectionScreen();
			}

			@Override
			public void completedFlow(ChildRepository.Child selectedChild, ChildRepository.GroupOfChildren selectedGroupOfChildren) {
				goToCategorySelectionScreen();
			}
		});
	}

	private void showSelectThemesScreen() {
		// Unlike about, help and test results, this opens without the parental gate and leaves the
		// closer as it was.
		screenDisplay.switchToNewScreen(selectThemesScreenFactory.create(
				FixedCategorySelectionUiFlow.this::goToCategorySelectionScreen));
	}

	private void showTestResultsScreen() {
		parentalGate.runAsParent(() -> {
      screenCloserHolder.set((Runnable) FixedCategorySelectionUiFlow.this::goToCategorySelectionScreen);

      showTestResultsScreenWithoutParentalGate();
    }, ParentalGate.Reason.SHOW_PARENT);
	}

	/**
	 * Skips the gate. It is used when returning from the purchase screen, which was reached from
	 * inside the gated test results.
	 */
	private void showTestResultsScreenWithoutParentalGate() {
		TestResultsScreenListener listener = new TestResultsScreenListener() {
			@Override
			public void onBuyNowClicked() {
				showPurchaseScreenForTestResultsScreen();
			}

			@Override
			public void onCloseClicked() {
				goToCategorySelectionScreen();
			}
		};
		screenDisplay.switchToNewScreen(testResultsScreenFactory.create(listener));
	}

	private void startPlayCategory(Category category) {
		// Sound downloads for the category's theme are queued before the game starts. When the
		// game workflow finishes, it calls back to category selection.
		queueDownloadOfLanguageTermSetSoundFilesService.queue(category.getThemeName());
		gameSelectionWorkflow.start(category, () -> goToCategorySelectionScreen());
	}

	private boolean userNeedsToPayToPlayCategory(Category category) {
		// True only when no paid content is available and the theme is not in the free set.
		return !isPaidContentAvailableRepository.isPaidContentAvailable() && !freeCategoryRepository.isFree(category.getThemeName());
	}

	@Override
	public void showPurchaseScreenForTestResultsScreen() {
		// Uses "test-results" as the default purchase point.
		showPurchaseScreenForTestResultsScreen("test-results");
	}

	@Override
	public void showPurchaseScreenForTestResultsScreen(String source) {
		// The closer goes through showTestResultsScreen and so passes the parental gate again,
		// while both listener paths below skip it.
		screenCloserHolder.set((Runnable) FixedCategorySelectionUiFlow.this::showTestResultsScreen);

		PurchaseCategoryViewListener listener = new PurchaseCategoryViewListener() {
			@Override
			public void onCloseScreen() {
				showTestResultsScreenWithoutParentalGate();
			}

			@Override
			public void onPurchased() {
				showTestResultsScreenWithoutParentalGate();
			}
		};

		// No category is passed, so the purchase is not tied to any category.
		screenDisplay.switchToNewScreen(subscribeAllOffersScreenFactory.create(listener, null, source));
	}

	@Override
	public void start() {
		goToCategorySelectionScreen();
	}

}
