/*
 * Supplies a GameAvailableForCategoryRepository straight from AppsCommonApplicationModule, which
 * needs no other inputs. Both get() and the static helper end in the module call, guarded against
 * null.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.category.GameAvailableForCategoryRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsCommonApplicationModule_GameAvailableForCategoryRepositoryFactory implements Factory<GameAvailableForCategoryRepository> {
  private final AppsCommonApplicationModule module;

  public AppsCommonApplicationModule_GameAvailableForCategoryRepositoryFactory(
      AppsCommonApplicationModule module) {
    this.module = module;
  }

  @Override
  public GameAvailableForCategoryRepository get() {
    // Nothing is cached in this factory, so each call reaches the module method again.
    return gameAvailableForCategoryRepository(module);
  }

  public static AppsCommonApplicationModule_GameAvailableForCategoryRepositoryFactory create(
      AppsCommonApplicationModule module) {
    return new AppsCommonApplicationModule_GameAvailableForCategoryRepositoryFactory(module);
  }

  public static GameAvailableForCategoryRepository gameAvailableForCategoryRepository(
      AppsCommonApplicationModule module) {
    // A null from the module method ends in a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.gameAvailableForCategoryRepository());
  }
}
