/*
 * Orders language view models with default entries first, then by their own-language names in
 * String natural order, which is case-sensitive.
 */
package com.sybeno.tkl.ui.languagechoice.components;

import java.util.Comparator;

public class IsDefaultAndNameInItsOwnLanguageComparator implements Comparator {

	public int compare(LanguageViewModel o1, LanguageViewModel o2) {
		if (o1.isDefault != o2.isDefault) {
			return o1.isDefault ? -1 : 1;
		}
		return o1.nameInItsOwnLanguage.compareTo(o2.nameInItsOwnLanguage);
	}

	@Override
	public int compare(Object o1, Object o2) {
		return compare((LanguageViewModel) o1, (LanguageViewModel) o2);
	}

}
