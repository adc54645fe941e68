/*
 * Holds seven dependencies fixed at construction and builds a new PurchaseContentImpl on every
 * call to create. Each instance receives the same shared dependencies plus that call's
 * PurchaseContentParameters, which is the only input that varies. No state is kept between calls,
 * so any instances created share only the dependency objects themselves.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.localisation.SubscribeDetailFormatter;

public class PurchaseContentFactoryImpl implements PurchaseContentFactory
{
	private final CanMakePayments canMakePayments;
	/**
	 * The factory never reads this key itself; it passes it unchanged to every
	 * PurchaseContentImpl.
	 */
	private final String purchaseNotAvailableKey;
	private final CategoryFinder categoryFinder;
	private final FreeCategoryRepository freeCategoryRepository;
	private final NativeLanguageRepository nativeLanguageRepository;
	private final LabelFactory labelFactory;
	private final SubscribeDetailFormatter subscribeDetailFormatter;

	public PurchaseContentFactoryImpl(
		CanMakePayments canMakePayments,
		String purchaseNotAvailableKey,
		CategoryFinder categoryFinder,
		FreeCategoryRepository freeCategoryRepository,
		NativeLanguageRepository nativeLanguageRepository,
		LabelFactory labelFactory,
		SubscribeDetailFormatter subscribeDetailFormatter)
	{
		this.canMakePayments = canMakePayments;
		this.purchaseNotAvailableKey = purchaseNotAvailableKey;
		this.categoryFinder = categoryFinder;
		this.freeCategoryRepository = freeCategoryRepository;
		this.nativeLanguageRepository = nativeLanguageRepository;
		this.labelFactory = labelFactory;
		this.subscribeDetailFormatter = subscribeDetailFormatter;
	}

	@Override
	public PurchaseContentImpl create(PurchaseContentParameters parameters)
	{
		// The arguments follow the order of PurchaseContentImpl's constructor. Only one of them is
		// a String, so moving any of the others out of place would fail to compile rather than
		// swap values silently.
		return new PurchaseContentImpl(
			canMakePayments,
			purchaseNotAvailableKey,
			categoryFinder,
			freeCategoryRepository,
			nativeLanguageRepository,
			labelFactory,
			subscribeDetailFormatter,
			parameters);
	}
}
