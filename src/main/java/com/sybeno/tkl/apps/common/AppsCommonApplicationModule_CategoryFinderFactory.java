/*
 * Produces a CategoryFinder by handing a list of TermSet objects and the
 * LearningLanguageRepository, both pulled from providers, to
 * AppsCommonApplicationModule.categoryFinder. get() resolves the two providers on every call and
 * hands off to the static helper, which null-checks the module's return value.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.termset.api.TermSet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_CategoryFinderFactory implements Factory<CategoryFinder> {
  private final AppsCommonApplicationModule module;

  /**
   * Supplies the whole term-set list; the factory passes the reference through unchanged, so an
   * empty list reaches the module as is.
   */
  private final Provider<List<TermSet>> termSetsProvider;

  private final Provider<LearningLanguageRepository> learningLanguageRepositoryProvider;

  public AppsCommonApplicationModule_CategoryFinderFactory(AppsCommonApplicationModule module, Provider<List<TermSet>> termSetsProvider, Provider<LearningLanguageRepository> learningLanguageRepositoryProvider) {
    this.module = module;
    this.termSetsProvider = termSetsProvider;
    this.learningLanguageRepositoryProvider = learningLanguageRepositoryProvider;
  }

  @Override
  public CategoryFinder get() {
    // The term sets are fetched before the language repository, matching the module method's
    // parameter order.
    return categoryFinder(module, termSetsProvider.get(), learningLanguageRepositoryProvider.get());
  }

  public static AppsCommonApplicationModule_CategoryFinderFactory create(AppsCommonApplicationModule module, Provider<List<TermSet>> termSetsProvider, Provider<LearningLanguageRepository> learningLanguageRepositoryProvider) {
    return new AppsCommonApplicationModule_CategoryFinderFactory(module, termSetsProvider, learningLanguageRepositoryProvider);
  }

  public static CategoryFinder categoryFinder(AppsCommonApplicationModule instance, List<TermSet> termSets, LearningLanguageRepository learningLanguageRepository) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.categoryFinder(termSets, learningLanguageRepository));
  }
}
