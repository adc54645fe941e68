/*
 * Gets a language's capitalized name in that same language by loading the bundle for the code and
 * reading a key built from it. For example, "de" reads "language.de.capitalized" from the "de"
 * bundle.
 */
package com.sybeno.tkl.ui.languagechoice.components;

import com.sybeno.tkl.standard.library.language.TklBundleFactory;

public class LanguageNameInItsOwnLanguage {
	private final TklBundleFactory tklBundleFactory;

	public LanguageNameInItsOwnLanguage(TklBundleFactory tklBundleFactory) {
		this.tklBundleFactory = tklBundleFactory;
	}

	public String getCapitalized(String languageCode) {
		return tklBundleFactory.create(languageCode).get("language." + languageCode + ".capitalized");
	}
}
