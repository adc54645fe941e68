/*
 * Starts category selection and opens the purchase screen reached from test results, with or
 * without a named source.
 */
package com.sybeno.tkl.ui.category;

public interface CategorySelectionUiFlow {
	void showPurchaseScreenForTestResultsScreen();

	void showPurchaseScreenForTestResultsScreen(String source);

	void start();
}
