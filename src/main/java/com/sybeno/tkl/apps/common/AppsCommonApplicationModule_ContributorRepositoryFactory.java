/*
 * Supplies the ContributorRepository from AppsCommonApplicationModule.contributorRepository, with
 * no dependency beyond the module itself.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.contributor.ContributorRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsCommonApplicationModule_ContributorRepositoryFactory implements Factory<ContributorRepository> {
  private final AppsCommonApplicationModule module;

  public AppsCommonApplicationModule_ContributorRepositoryFactory(
      AppsCommonApplicationModule module) {
    this.module = module;
  }

  @Override
  public ContributorRepository get() {
    // This class caches nothing: every get() calls the module method, so whether callers share one
    // repository depends on what that method returns.
    return contributorRepository(module);
  }

  public static AppsCommonApplicationModule_ContributorRepositoryFactory create(
      AppsCommonApplicationModule module) {
    return new AppsCommonApplicationModule_ContributorRepositoryFactory(module);
  }

  public static ContributorRepository contributorRepository(AppsCommonApplicationModule instance) {
    // A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.contributorRepository());
  }
}
