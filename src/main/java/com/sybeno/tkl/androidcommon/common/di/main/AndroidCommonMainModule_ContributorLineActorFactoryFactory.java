/*
 * Supplies a ContributorLineActorFactory by passing the resolved ResourceProvider to the module's
 * contributorLineActorFactory method. The resource provider is looked up on every get, and the
 * module's result is null-checked before it is returned; nothing is kept between calls.
 */
package com.sybeno.tkl.androidcommon.common.di.main;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.parent.various.ContributorLineActorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AndroidCommonMainModule_ContributorLineActorFactoryFactory implements Factory<ContributorLineActorFactory> {
  private final AndroidCommonMainModule module;

  private final Provider<ResourceProvider> resourceProvider;

  public AndroidCommonMainModule_ContributorLineActorFactoryFactory(
      AndroidCommonMainModule module, Provider<ResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public ContributorLineActorFactory get() {
    // Resolving resourceProvider here, rather than in the constructor, defers it until an actor
    // factory is requested.
    return contributorLineActorFactory(module, resourceProvider.get());
  }

  public static AndroidCommonMainModule_ContributorLineActorFactoryFactory create(
      AndroidCommonMainModule module, Provider<ResourceProvider> resourceProvider) {
    return new AndroidCommonMainModule_ContributorLineActorFactoryFactory(module, resourceProvider);
  }

  public static ContributorLineActorFactory contributorLineActorFactory(
      AndroidCommonMainModule instance, ResourceProvider resourceProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.contributorLineActorFactory(resourceProvider));
  }
}
