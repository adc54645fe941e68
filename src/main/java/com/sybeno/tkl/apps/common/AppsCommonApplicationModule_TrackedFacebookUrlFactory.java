/*
 * Supplies a String binding by passing the Facebook URL provider and the tracking-suffix provider,
 * both unresolved, to AppsCommonApplicationModule.trackedFacebookUrl and rejecting a null result.
 */
package com.sybeno.tkl.apps.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_TrackedFacebookUrlFactory implements Factory<String> {
  private final AppsCommonApplicationModule module;

  private final Provider<String> facebookUrlProvider;

  private final Provider<String> trackingSuffixProvider;

  public AppsCommonApplicationModule_TrackedFacebookUrlFactory(AppsCommonApplicationModule module, Provider<String> facebookUrlProvider, Provider<String> trackingSuffixProvider) {
    this.module = module;
    this.facebookUrlProvider = facebookUrlProvider;
    this.trackingSuffixProvider = trackingSuffixProvider;
  }

  @Override
  public String get() {
    // Neither provider is resolved here, so the module decides whether and when each string is
    // read; get() itself touches no string value.
    return trackedFacebookUrl(module, facebookUrlProvider, trackingSuffixProvider);
  }

  /**
   * Stores both providers as given; nothing is resolved at construction.
   */
  public static AppsCommonApplicationModule_TrackedFacebookUrlFactory create(AppsCommonApplicationModule module, Provider<String> facebookUrlProvider, Provider<String> trackingSuffixProvider) {
    return new AppsCommonApplicationModule_TrackedFacebookUrlFactory(module, facebookUrlProvider, trackingSuffixProvider);
  }

  /**
   * Throws NullPointerException if the module returns null.
   */
  public static String trackedFacebookUrl(AppsCommonApplicationModule module, Provider<String> facebookUrlProvider, Provider<String> trackingSuffixProvider) {
    return Preconditions.checkNotNullFromProvides(module.trackedFacebookUrl(facebookUrlProvider, trackingSuffixProvider));
  }
}
