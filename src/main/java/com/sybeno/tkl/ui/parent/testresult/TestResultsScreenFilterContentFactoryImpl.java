/*
 * Creates a filter panel for the test results screen from shared dependencies and the listener
 * given on each call. Paid-content availability and the language bundle are read again on every
 * create call, so each new panel reflects the state at that moment.
 */
package com.sybeno.tkl.ui.parent.testresult;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;

public class TestResultsScreenFilterContentFactoryImpl implements TestResultsScreenFilterContentFactory {

	private final ResourceProvider resourceProvider;
	private final LabelFactory labelFactory;
	private final ButtonFactory buttonFactory;
	private final NativeLanguageRepository nativeLanguageRepository;
	private final CategoryFinder categoryFinder;
	private final String appStoreName;
	private final IsPaidContentAvailableRepository isPaidContentAvailableRepository;

	public TestResultsScreenFilterContentFactoryImpl(ResourceProvider resourceProvider,
													 LabelFactory labelFactory,
													 ButtonFactory buttonFactory, NativeLanguageRepository nativeLanguageRepository,
													 CategoryFinder categoryFinder,
													 String appStoreName,
													 IsPaidContentAvailableRepository isPaidContentAvailableRepository) {
		this.resourceProvider = resourceProvider;
		this.labelFactory = labelFactory;
		this.buttonFactory = buttonFactory;
		this.nativeLanguageRepository = nativeLanguageRepository;
		this.categoryFinder = categoryFinder;
		this.appStoreName = appStoreName;
		this.isPaidContentAvailableRepository = isPaidContentAvailableRepository;
	}

	@Override
	public TestResultsScreenFilterContent create(TestResultsScreenFilterListener listener) {
		// The panel is locked when paid content is not available; the value is taken here once and
		// stays fixed for the panel's lifetime.
		boolean isUnavailable = !isPaidContentAvailableRepository.isPaidContentAvailable();
		return new TestResultsScreenFilterContent(resourceProvider, labelFactory, buttonFactory, nativeLanguageRepository.getBundle(), categoryFinder, appStoreName, isUnavailable, listener);
	}
}
