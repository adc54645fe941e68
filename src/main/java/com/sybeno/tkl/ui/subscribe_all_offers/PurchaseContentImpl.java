/*
 * Builds a libGDX table for a subscription screen: a description of the paid categories,
 * free-trial text, one purchase card per priced offer, an error row and a restore button. The
 * constructor lays out the fixed rows. setPaymentInformation later fills the card row, sorted by
 * duration, and restorePurchaseCardTexts writes each card's price, per-month price and discount
 * relative to the shortest offer. Card and restore clicks go to the PurchaseAndRestoreController.
 * disableButtons and resetButtonEnabledness toggle the buttons around a running operation.
 * refreshPaymentAvailability shows or hides the error according to device support and whether any
 * offer has a price.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Cell;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.sybeno.tkl.data.formats.ThemeName;
import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.domain.Category;
import com.sybeno.tkl.service.api.iap.FreeTrialPeriod;
import com.sybeno.tkl.service.api.iap.PurchasableWithPrice;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.ui.assets.ResourceNames;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.IconTextButton;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.localisation.SubscribeDetailFormatter;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class PurchaseContentImpl extends Table implements PurchaseContent {

	/**
	 * Maps a purchasable identifier to the actors of its card; it is rebuilt by
	 * setPaymentInformation and holds only offers that have a price.
	 */
	private final Map purchaseCardsByPurchasableIdentifier = new HashMap();
	private final CanMakePayments canMakePayments;
	private final String purchaseNotAvailableKey;
	private final CategoryFinder categoryFinder;
	private final FreeCategoryRepository freeCategoryRepository;
	private final NativeLanguageRepository nativeLanguageRepository;
	private final LabelFactory labelFactory;
	private final SubscribeDetailFormatter subscribeDetailFormatter;

	private final Category optionalCategory;
	private final ResourceProvider resourceProvider;
	private final TklBundle bundle;
	private final PurchaseAndRestoreController purchaseAndRestoreController;

	private Table contentTable;
	private Label errorLabel;
	/**
	 * The error, free-trial and no-payment cells are kept so their actor can be swapped in or out
	 * (null) without rebuilding the table.
	 */
	private Cell errorCell;
	private Table purchaseCardsRow;
	private IconTextButton restoreButton;
	private Label freeTrialLabel;
	private Cell freeTrialCell;
	private Cell noPaymentCanceledWithinTrialCell;
	private Label noPaymentCanceledWithinTrialLabel;
	private Collection purchasableWithCurrencySymbolAndPrices;
	/**
	 * The first priced offer after sorting by duration, so the shortest one; it is the base for
	 * discount percentages.
	 */
	private PurchasableWithPrice shortestDurationPurchasable;

	PurchaseContentImpl(
			CanMakePayments canMakePayments,
			String purchaseNotAvailableKey,
			CategoryFinder categoryFinder,
			FreeCategoryRepository freeCategoryRepository,
			NativeLanguageRepository nativeLanguageRepository,
			LabelFactory labelFactory,
			SubscribeDetailFormatter subscribeDetailFormatter,
			PurchaseContentParameters parameters) {
		this.canMakePayments = canMakePayments;
		this.purchaseNotAvailableKey = purchaseNotAvailableKey;
		this.categoryFinder = categoryFinder;
		this.freeCategoryRepository = freeCategoryRepository;
		this.nativeLanguageRepository = nativeLanguageRepository;
		this.labelFactory = labelFactory;
		this.subscribeDetailFormatter = subscribeDetailFormatter;
		this.optionalCategory = parameters.getOptionalCategory();
		this.resourceProvider = parameters.getResourceProvider();
		this.bundle = parameters.getBundle();
		this.purchaseAndRestoreController = parameters.getPurchaseAndRestoreController();
		// The two labels must exist before createContentContainer runs, because it places them
		// straight into their cells.
		freeTrialLabel = createFreeTrialLabel();
		noPaymentCanceledWithinTrialLabel = createNoPaymentCanceledWithinTrialLabel();
		add(createContentContainer()).expand();
	}

	/**
	 * Compares the offer's price with what the shortest offer would cost over the same months. For
	 * example, with a shortest offer of 1 month at 10.0 and a 12-month offer at 60.0, fullPrice is
	 * 10.0 * 12 / 1 = 120.0 and the result is (1 - 60/120) * 100 = 50. The int cast truncates, so
	 * 33.9 becomes 33.
	 */
	private int calculateDiscountPercentage(PurchasableWithPrice purchasableWithPrice) {
		double fullPrice = shortestDurationPurchasable.getPrice() * purchasableWithPrice.getPurchasable().getPurchasableDurationMonths() / shortestDurationPurchasable.getPurchasable().getPurchasableDurationMonths();
		return (int) ((1 - (purchasableWithPrice.getPrice() / fullPrice)) * 100);
	}

	private Label cancelAnyTimeLabel() {
		Label cancelAnyTimeLabel = labelFactory.createDarkText(subscribeDetailFormatter.cancelAnyTimeViaMenuText());
		cancelAnyTimeLabel.setAlignment(Align.center);
		return cancelAnyTimeLabel;
	}

	private int categoryCount() {
		return categoryFinder.findAll().size();
	}


	/**
	 * Without a category, the text names the paid categories and the total and paid counts. With a
	 * category, the category's display name comes first.
	 */
	private Label createCategoryListLabel() {
		String categoryListString;
		if (optionalCategory == null) {
			categoryListString = bundle.format("purchase.subscribeWindowCategoryList",
					getPaidForCategoriesAsString(),
					categoryCount(),
					paidCategoryCount());
		} else {
			categoryListString = bundle.format("purchase.categorySubscribeWindowCategoryList",
					optionalCategory.getDisplayName(),
					getPaidForCategoriesAsString(),
					categoryCount(),
					paidCategoryCount());
		}

		Label label = new Label(categoryListString, resourceProvider.getLabelStyle("tkl-ui/default-dark"));
		label.setAlignment(Align.center);
		label.setWrap(true);
		return label;
	}

	private Table createDescriptionRow() {
		Table table = new Table();

		String topTextString;
		if (optionalCategory == null) {
			topTextString = bundle.get("purchase.purchaseWindowTextTop");
		} else {
			topTextString = bundle.format("purchase.categoryPurchaseWindowTextTop", optionalCategory.getDisplayName());
		}

		Label textTop = new Label(topTextString, resourceProvider.getLabelStyle("tkl-ui/header-dark"));
		table.add(textTop);
		table.row();

		Label categoryListLabel = createCategoryListLabel();

		table.add(categoryListLabel).expandX().fillX().padLeft(150).padRight(150);

		return table;
	}

	/**
	 * Starts empty; setPaymentInformation adds the cards later.
	 */
	private Actor createPurchaseCardsRow() {
		purchaseCardsRow = new Table();

		return purchaseCardsRow;
	}

	private Actor createRestoreRow() {
		restoreButton = new IconTextButton(bundle.get("purchase.restoreSubscription"), resourceProvider.getIconTextButtonStyle("tkl-ui/button-restore"), IconTextButton.ButtonLayout.ICON_LEFT, 30f);
		restoreButton.addListener(new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				// Skips the restore request while the button is disabled, for example while
				// disableButtons marks an operation as in progress.
				if (restoreButton.isDisabled())
					return;

				purchaseAndRestoreController.restoreClicked();
			}
		});

		return restoreButton;
	}


	/**
	 * Picks the text that follows element i. For [A, B, C]: i=0 gives ", ", i=1 gives the
	 * localized "and", and i=2 gives "". A single-element list gets "" and a two-element list gets
	 * "and" after the first.
	 */
	private String getFollowingSeparator(List list, int i) {
		boolean nextIsSecondToLast = (i == list.size() - 2);
		boolean nextIsLast = (i == list.size() - 1);

		return nextIsSecondToLast ? bundle.get("and") : nextIsLast ? "" : ", ";
	}

	private List getPaidForCategories() {
		List paidForCategories = new ArrayList();
		List<Category> categories = categoryFinder.findAll();
		for (Category category : categories) {
			// A category counts as paid unless the free repository reports its name, wrapped as a
			// ThemeName, as free.
			ThemeName themeName = new ThemeName(category.getName());
			boolean isFree = freeCategoryRepository.isFree(themeName);
			if (!isFree) {
				paidForCategories.add(category);
			}
		}

		return paidForCategories;
	}

	private String getPaidForCategoriesAsString() {
		com.badlogic.gdx.utils.StringBuilder sb = new com.badlogic.gdx.utils.StringBuilder(1000);


		List paidForCategories = getPaidForCategories();

		int i = 0;
		for (Category paidForCategory : (List<Category>) paidForCategories) {

			sb.append(paidForCategory.getDisplayName()).append(getFollowingSeparator(paidForCategories, i));
			i++;
		}

		return sb.toString();
	}

	/**
	 * Calls findAll again and re-checks each category, rather than caching the list.
	 */
	private int paidCategoryCount() {
		return getPaidForCategories().size();
	}

	private void setFreeTrialInformation(PurchasableWithPrice purchasableWithPrice) {
		FreeTrialPeriod freeTrialPeriod = purchasableWithPrice.getFreeTrialPeriod();
		// With no trial period, only the free-trial cell is emptied.
		if (freeTrialPeriod != null) {
			freeTrialLabel.setText(subscribeDetailFormatter.formatFreeTrialSentence(freeTrialPeriod));
			freeTrialCell.setActor(freeTrialLabel);

			noPaymentCanceledWithinTrialLabel.setText(subscribeDetailFormatter.noPaymentIfCanceledWithinTrailText());
			noPaymentCanceledWithinTrialCell.setActor(noPaymentCanceledWithinTrialLabel);
		} else {
			freeTrialCell.setActor(null);
		}
	}

	protected Actor createContentContainer() {
		contentTable = new Table();
		contentTable.add(createDescriptionRow()).expandX().fillX();
		contentTable.row();
		// The cell handles are kept so the error and free-trial rows can later be filled or
		// emptied in place.
		freeTrialCell = contentTable.add(freeTrialLabel).expandX().fillX().padTop(100).padBottom(0);
		contentTable.row();
		noPaymentCanceledWithinTrialCell = contentTable.add(noPaymentCanceledWithinTrialLabel).expandX().fillX().padTop(0).padBottom(100);
		contentTable.row();
		contentTable.add(cancelAnyTimeLabel()).expandX().fillX().center().padBottom(100);
		contentTable.row();
		errorCell = contentTable.add(createErrorLabelRow()).width(1800);
		contentTable.row();
		contentTable.add(createPurchaseCardsRow()).fillX().padTop(50);
		contentTable.row();
		contentTable.add(createRestoreRow()).height(75).padTop(100);
		contentTable.row();

		return contentTable;
	}

	Label createErrorLabelRow() {
		errorLabel = labelFactory.createErrorMessageLabel();
		errorLabel.setWrap(true);
		errorLabel.setAlignment(Align.left);
		return errorLabel;
	}

	Label createFreeTrialLabel() {
		freeTrialLabel = new Label("", resourceProvider.getLabelStyle("tkl-ui/default-dark"));
		freeTrialLabel.setWrap(true);
		freeTrialLabel.setAlignment(Align.center);
		return freeTrialLabel;
	}

	Label createNoPaymentCanceledWithinTrialLabel() {
		noPaymentCanceledWithinTrialLabel = new Label("", resourceProvider.getLabelStyle("tkl-ui/default-dark"));
		noPaymentCanceledWithinTrialLabel.setWrap(true);
		noPaymentCanceledWithinTrialLabel.setAlignment(Align.center);
		return noPaymentCanceledWithinTrialLabel;
	}

	/**
	 * Disables every card and switches the restore button to the in-progress text.
	 * resetButtonEnabledness undoes both.
	 */
	public void disableButtons() {
		for (Object o : purchaseCardsByPurchasableIdentifier.values()) {
			PurchaseCardActors purchaseCardActors = (PurchaseCardActors) o;
			purchaseCardActors.purchaseCard.setDisabled(true);
		}
		if (restoreButton != null) {
			restoreButton.setText(bundle.get("inProgressUC"));
			restoreButton.setDisabled(true);
		}
	}

	public void disableRestoreButton() {
		restoreButton.setDisabled(true);
	}

	public void enableRestoreButton() {
		restoreButton.setDisabled(false);
	}

	/**
	 * Repacks the table after removing the error label so the layout closes the gap.
	 */
	public void hideError() {
		errorCell.setActor(null);
		contentTable.pack();
	}

	boolean isInAppPurchasingUnavailable() {
		// prices count as unavailable unless at least one offer has one
		boolean pricesUnavailable = true;
		if (purchasableWithCurrencySymbolAndPrices != null) {
			for (Object purchasableWithCurrencySymbolAndPrice : purchasableWithCurrencySymbolAndPrices) {
				PurchasableWithPrice purchasableWithPrice = (PurchasableWithPrice) purchasableWithCurrencySymbolAndPrice;
				if (purchasableWithPrice.getCurrencyAndPrice() != null) {
					pricesUnavailable = false;
					break;
				}
			}
		}

		// Unavailable when the device cannot pay or no offer has a price. This includes the case
		// before setPaymentInformation, when the collection is null.
		return !canMakePayments.deviceSupportsPayments() || pricesUnavailable;
	}

	@Override
	public void refreshPaymentAvailability() {
		if (isInAppPurchasingUnavailable()) {
			showError(bundle.get(purchaseNotAvailableKey));
		} else {
			hideError();
		}
	}

	/**
	 * Rewrites the card texts first, then enables the cards only if purchasing is available. The
	 * restore button is always re-enabled with its normal text.
	 */
	public void resetButtonEnabledness() {
		restorePurchaseCardTexts();
		for (Object o : purchaseCardsByPurchasableIdentifier.values()) {
			PurchaseCardActors purchaseCardActors = (PurchaseCardActors) o;
			purchaseCardActors.purchaseCard.setDisabled(isInAppPurchasingUnavailable());
		}

		if (restoreButton != null) {
			restoreButton.setText(bundle.get("purchase.restoreSubscription"));
			restoreButton.setDisabled(false);
		}
	}

	/**
	 * Fills only the cards present in the map, so unpriced offers are skipped. It needs
	 * shortestDurationPurchasable from setPaymentInformation for the discount.
	 */
	void restorePurchaseCardTexts() {
		if (purchasableWithCurrencySymbolAndPrices != null) {
			for (Object o : purchasableWithCurrencySymbolAndPrices) {
				PurchasableWithPrice purchasableWithPrice = (PurchasableWithPrice) o;
				String id = purchasableWithPrice.getPurchasable().getIdentifier();
				PurchaseCardActors purchaseCardActors = (PurchaseCardActors) purchaseCardsByPurchasableIdentifier.get(id);
				if (purchaseCardActors != null) {
					String priceAsString = purchasableWithPrice.getCurrencyAndPrice();

					double price = purchasableWithPrice.getPrice();
					int durationInMonths = purchasableWithPrice.getPurchasable().getPurchasableDurationMonths();
					purchaseCardActors.totalPriceLabel.setText(priceAsString);
					purchaseCardActors.periodLabel.setText(subscribeDetailFormatter.formatPeriodWithDurationInMonths(durationInMonths));
					// The per-month line is written only for multi-month offers and the discount
					// only for offers longer than the shortest. Otherwise these labels keep their
					// current text.
					if (durationInMonths != 1) {
						// Formats in the native language's locale with the offer's currency. An
						// unknown currency code makes Currency.getInstance throw.
						NumberFormat numberFormat = NumberFormat.getCurrencyInstance(new Locale(nativeLanguageRepository.getCode()));
						Currency currency = Currency.getInstance(purchasableWithPrice.getCurrencyCode());
						numberFormat.setCurrency(currency);
						numberFormat.setMaximumFractionDigits(currency.getDefaultFractionDigits());
						numberFormat.setMinimumFractionDigits(currency.getDefaultFractionDigits());
						// Adds 0.005 before formatting to the currency's fraction digits. For
						// example, 59.99 over 12 months is about 4.9992; plus 0.005 that is about
						// 5.0042, shown as 5.00 with two digits.
						String pricePerOneUnitAsString = bundle.format("purchase.period.price.per.month", numberFormat.format((float) price / durationInMonths + 0.005F));
						purchaseCardActors.pricePerOneUnitLabel.setText(pricePerOneUnitAsString);
					}
					if (durationInMonths != shortestDurationPurchasable.getPurchasable().getPurchasableDurationMonths()) {
						purchaseCardActors.discountLabel.setText(bundle.format("purchase.discount", calculateDiscountPercentage(purchasableWithPrice)));
					}
				}
			}
		}
	}


	@Override
	public void setPaymentInformation(Collection purchasableWithCurrencySymbolAndPrices) {
		this.purchasableWithCurrencySymbolAndPrices = purchasableWithCurrencySymbolAndPrices;

		// Clears both the row and the map, so a repeated call replaces the cards rather than
		// adding to them.
		purchaseCardsRow.clearChildren();
		purchaseCardsByPurchasableIdentifier.clear();
		ArrayList<PurchasableWithPrice> sortedPurchasables = new ArrayList<PurchasableWithPrice>(purchasableWithCurrencySymbolAndPrices);
		// Sorts ascending by duration in months, so the first priced offer in the loop is the
		// shortest.
		Collections.sort(sortedPurchasables, (PurchasableWithPrice o1, PurchasableWithPrice o2) -> Integer.compare(o1.getPurchasable().getPurchasableDurationMonths(), o2.getPurchasable().getPurchasableDurationMonths()));

		boolean first = true;
		for (Object o : sortedPurchasables) {
			PurchasableWithPrice purchasableWithPrice = (PurchasableWithPrice) o;
			if (purchasableWithPrice.getCurrencyAndPrice() == null) // these don't have a price therefore do not show anything
				continue;

			final Button button = new Button(resourceProvider.getButtonStyle("tkl-ui/button-primary"));
			// The listener checks isDisabled itself so disabled cards never start a purchase.
			button.addListener(new ClickListener() {

				@Override
				public void clicked(InputEvent event, float x, float y) {

					if (button.isDisabled())
						return;

					purchaseAndRestoreController.purchaseClicked(purchasableWithPrice.getPurchasable());
				}
			});


			Cell<Button> cell = purchaseCardsRow.add(button).prefWidth(600);

			// Only the first priced card skips the left padding, and it also becomes the discount
			// base.
			if (first) {
				shortestDurationPurchasable = purchasableWithPrice;

				first = false;
			} else {
				cell.padLeft(50);
			}

			String iconResourceName = ResourceNames.PURCHASE_ICON_PREFIX + purchasableWithPrice.getPurchasable().getIconResourceNameInfix() + ".png";
			Image image = new Image(resourceProvider.getDrawable(iconResourceName));
			button.add(image).width(200).height(200);
			button.row().padTop(25);

			Label totalPriceLabel = new Label("", resourceProvider.getLabelStyle("tkl-ui/default"));
			button.add(totalPriceLabel);
			button.row();

			Label periodLabel = new Label("", resourceProvider.getLabelStyle("tkl-ui/default"));
			button.add(periodLabel);
			button.row().padTop(25);

			Label pricePerOneUnitLabel = new Label("", resourceProvider.getLabelStyle("tkl-ui/default-small"));
			button.add(pricePerOneUnitLabel);
			button.row().padTop(25);

			Label discountLabel = new Label("", resourceProvider.getLabelStyle("tkl-ui/default"));
			button.add(discountLabel);

			PurchaseCardActors purchaseCardActors = new PurchaseCardActors(button, totalPriceLabel, periodLabel, pricePerOneUnitLabel, discountLabel);
			purchaseCardsByPurchasableIdentifier.put(purchasableWithPrice.getPurchasable().getIdentifier(), purchaseCardActors);
		}
		// The free-trial text comes from the first element in the unsorted collection's iteration
		// order. The isEmpty check avoids next() throwing on an empty collection.
		if (!purchasableWithCurrencySymbolAndPrices.isEmpty()) {
			setFreeTrialInformation((PurchasableWithPrice) purchasableWithCurrencySymbolAndPrices.iterator().next());
		}

		restorePurchaseCardTexts();
	}

	@Override
	public void showError(String errorMessage) {
		errorLabel.setText(errorMessage);
		errorCell.setActor(errorLabel);
	}

	/**
	 * Groups a card's button and the four labels that restorePurchaseCardTexts rewrites.
	 */
	private static class PurchaseCardActors {

		private final Button purchaseCard;
		private final Label totalPriceLabel;
		private final Label periodLabel;
		private final Label pricePerOneUnitLabel;
		private final Label discountLabel;

		private PurchaseCardActors(Button purchaseCard, Label totalPriceLabel, Label periodLabel, Label pricePerOneUnitLabel, Label discountLabel) {

			this.purchaseCard = purchaseCard;
			this.totalPriceLabel = totalPriceLabel;
			this.periodLabel = periodLabel;
			this.pricePerOneUnitLabel = pricePerOneUnitLabel;
			this.discountLabel = discountLabel;
		}
	}
}
