/*
 * Provides a CategoryForLanguageFinder built by
 * AppsCommonApplicationModule.categoryForLanguageFinder from the TermSet list obtained through
 * termSetsProvider. get() fetches the list on every call, and the static helper rejects a null
 * result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryForLanguageFinder;
import com.sybeno.tkl.termset.api.TermSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_CategoryForLanguageFinderFactory implements Factory<CategoryForLanguageFinder> {
  private final AppsCommonApplicationModule module;

  private final Provider<List<TermSet>> termSetsProvider;

  public AppsCommonApplicationModule_CategoryForLanguageFinderFactory(AppsCommonApplicationModule module, Provider<List<TermSet>> termSetsProvider) {
    this.module = module;
    this.termSetsProvider = termSetsProvider;
  }

  @Override
  public CategoryForLanguageFinder get() {
    // The list provider is asked again on each get(), so the finder receives whatever list that
    // binding yields at that moment.
    return categoryForLanguageFinder(module, termSetsProvider.get());
  }

  public static AppsCommonApplicationModule_CategoryForLanguageFinderFactory create(AppsCommonApplicationModule module, Provider<List<TermSet>> termSetsProvider) {
    return new AppsCommonApplicationModule_CategoryForLanguageFinderFactory(module, termSetsProvider);
  }

  public static CategoryForLanguageFinder categoryForLanguageFinder(AppsCommonApplicationModule instance, List<TermSet> termSets) {
    // NullPointerException is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.categoryForLanguageFinder(termSets));
  }
}
