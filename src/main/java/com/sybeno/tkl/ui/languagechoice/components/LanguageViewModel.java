/*
 * Plain mutable holder for a language, its own-language name and its display flags, which the
 * comparator and the button factory read.
 */
package com.sybeno.tkl.ui.languagechoice.components;

import com.sybeno.tkl.service.api.domain.Language;

public class LanguageViewModel {
	public String code;
	public String nameInItsOwnLanguage;
	public boolean isDefault;
	public boolean isSelected;
	public Language language;


	public LanguageViewModel(Language language, boolean isDefault, String nameInItsOwnLanguage, boolean isSelected) {
		this.language = language;
		// The code is taken once from the language, so replacing the language field later leaves
		// the code unchanged.
		this.code = language.getCode();
		this.isDefault = isDefault;
		this.nameInItsOwnLanguage = nameInItsOwnLanguage;
		this.isSelected = isSelected;
	}
}
