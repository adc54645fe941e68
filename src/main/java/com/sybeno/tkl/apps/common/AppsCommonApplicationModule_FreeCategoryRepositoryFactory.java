/*
 * Supplies the FreeCategoryRepository by passing a CategoryFinder to
 * AppsCommonApplicationModule.freeCategoryRepository. get() resolves the finder, and the static
 * method rejects a null repository.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_FreeCategoryRepositoryFactory implements Factory<FreeCategoryRepository> {
  private final AppsCommonApplicationModule module;

  /**
   * Held as a provider, so the finder is looked up only when a repository is requested.
   */
  private final Provider<CategoryFinder> categoryFinderProvider;

  public AppsCommonApplicationModule_FreeCategoryRepositoryFactory(
      AppsCommonApplicationModule module, Provider<CategoryFinder> categoryFinderProvider) {
    this.module = module;
    this.categoryFinderProvider = categoryFinderProvider;
  }

  @Override
  public FreeCategoryRepository get() {
    return freeCategoryRepository(module, categoryFinderProvider.get());
  }

  public static AppsCommonApplicationModule_FreeCategoryRepositoryFactory create(
      AppsCommonApplicationModule module, Provider<CategoryFinder> categoryFinderProvider) {
    return new AppsCommonApplicationModule_FreeCategoryRepositoryFactory(module, categoryFinderProvider);
  }

  public static FreeCategoryRepository freeCategoryRepository(AppsCommonApplicationModule instance,
      CategoryFinder categoryFinder) {
    // Callers that already hold a CategoryFinder can use this static method directly; a null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.freeCategoryRepository(categoryFinder));
  }
}
