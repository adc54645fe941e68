/*
 * Puts upgrade nag screens into the game-finished flow when paid content is not available. In that
 * case the listener is wrapped so that the close, next-game, other-category and play-again events
 * each first switch to an upgrade nag screen. Choosing "no thanks" there resumes the original
 * event at once. Choosing to buy opens the subscribe-offers screen, and either closing it or
 * purchasing then resumes the same event. Test-results requests are never interrupted, and when
 * paid content is available the listener is returned unchanged.
 */
package com.sybeno.tkl.ui.finish.nag;

import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository;
import com.sybeno.tkl.ui.finish.GameFinishedFlowEventListener;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseCategoryViewListener;
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory;
import com.sybeno.tkl.ui.upgradetopronag.UpgradeToProNagScreen;
import com.sybeno.tkl.ui.upgradetopronag.UpgradeToProNagScreenFactory;

public class NagScreenControllerImpl implements NagScreenController {

	private final ScreenDisplay screenDisplay;
	private final IsPaidContentAvailableRepository isPaidContentAvailableRepository;
	private SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory;
	private UpgradeToProNagScreenFactory upgradeToProNagScreenFactory;

	public NagScreenControllerImpl(ScreenDisplay screenDisplay,
								   IsPaidContentAvailableRepository isPaidContentAvailableRepository,
								   SubscribeAllOffersScreenFactory subscribeAllOffersScreenFactory,
								   UpgradeToProNagScreenFactory upgradeToProNagScreenFactory) {

		this.screenDisplay = screenDisplay;
		this.isPaidContentAvailableRepository = isPaidContentAvailableRepository;
		this.subscribeAllOffersScreenFactory = subscribeAllOffersScreenFactory;
		this.upgradeToProNagScreenFactory = upgradeToProNagScreenFactory;
	}

	/**
	 * Closing the offers screen and completing a purchase both run the same continuation, so the
	 * interrupted event resumes whatever the outcome; the factory receives null and the source tag
	 * "nag".
	 */
	private void showBuyAppScreen(final Runnable runWhenCompleted) {

		PurchaseCategoryViewListener listener = new PurchaseCategoryViewListener() {

			@Override
			public void onCloseScreen() {
				runWhenCompleted.run();
			}

			@Override
			public void onPurchased() {
				runWhenCompleted.run();
			}
		};

		screenDisplay.switchToNewScreen(subscribeAllOffersScreenFactory.create(listener, null, "nag"));
	}

	/**
	 * The buy choice chains into the offers screen with the same continuation rather than running
	 * it here, so each path through the nag runs the continuation exactly once.
	 */
	private void showTklWaitingScreen(final Runnable runWhenCompleted) {

		UpgradeToProNagScreen.ResultListener listener = new UpgradeToProNagScreen.ResultListener() {
			@Override
			public void buyApp() {
				showBuyAppScreen(runWhenCompleted);
			}

			@Override
			public void noThanksContinue() {
				runWhenCompleted.run();
			}
		};
		screenDisplay.switchToNewScreen(upgradeToProNagScreenFactory.create(listener));
	}


	/**
	 * Checked only when a listener is wrapped, not when an event fires, so content bought during a
	 * nag does not remove the wrapper already in place.
	 */
	boolean shouldWait() {
		return !isPaidContentAvailableRepository.isPaidContentAvailable();
	}


	@Override
	public GameFinishedFlowEventListener wrapEventsInNagScreenIfNeeded(GameFinishedFlowEventListener gameFinishedFlowEventListener) {
		if (shouldWait()) {
			return new NagInterruptingFlowEventListener(gameFinishedFlowEventListener);
		} else {
			return gameFinishedFlowEventListener;
		}
	}


	/**
	 * Defers each navigation event behind the nag screen, keeping the original listener as the
	 * delegate that finally receives it.
	 */
	private final class NagInterruptingFlowEventListener implements GameFinishedFlowEventListener {

		private GameFinishedFlowEventListener delegate;

		public NagInterruptingFlowEventListener(GameFinishedFlowEventListener delegate) {
			this.delegate = delegate;
		}

		public void onClosedScreen() {
			showTklWaitingScreen(new Runnable() {
				public void run() {
					delegate.onClosedScreen();
				}
			});
		}

		public void onNextGameRequested() {
			showTklWaitingScreen(new Runnable() {
				public void run() {
					delegate.onNextGameRequested();
				}
			});
		}

		public void onOtherCategoryRequested() {
			showTklWaitingScreen(new Runnable() {
				@Override
				public void run() {
					delegate.onOtherCategoryRequested();
				}
			});
		}

		public void onPlayAgainRequested() {
			showTklWaitingScreen(new Runnable() {
				public void run() {
					delegate.onPlayAgainRequested();
				}
			});
		}

		/**
		 * Passed straight through, with no nag screen.
		 */
		@Override
		public void onTestResultsRequested() {
			delegate.onTestResultsRequested();
		}
	}
}
