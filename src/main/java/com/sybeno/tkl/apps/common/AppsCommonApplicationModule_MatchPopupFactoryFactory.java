/*
 * Produces a MatchPopupFactory by handing a ResourceProvider, a TrackingService and a
 * CardAndTextContainerFactory to the module's matchPopupFactory method. get() resolves all three
 * providers in that order and passes them through the static helper, which throws
 * NullPointerException when the module returns null. Nothing is stored besides the module and the
 * providers, so repeated get() calls build repeated results unless the module itself reuses one.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.popups.MatchPopupFactory;
import com.sybeno.tkl.ui.commons.popups.components.CardAndTextContainerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_MatchPopupFactoryFactory implements Factory<MatchPopupFactory> {
  private final AppsCommonApplicationModule module;

  /**
   * Holds a Provider of ResourceProvider, not a ResourceProvider itself; its get() runs on each
   * get() of this factory.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<TrackingService> trackingServiceProvider;

  private final Provider<CardAndTextContainerFactory> cardAndTextContainerFactoryProvider;

  public AppsCommonApplicationModule_MatchPopupFactoryFactory(AppsCommonApplicationModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CardAndTextContainerFactory> cardAndTextContainerFactoryProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.trackingServiceProvider = trackingServiceProvider;
    this.cardAndTextContainerFactoryProvider = cardAndTextContainerFactoryProvider;
  }

  @Override
  public MatchPopupFactory get() {
    return matchPopupFactory(module, resourceProvider.get(), trackingServiceProvider.get(), cardAndTextContainerFactoryProvider.get());
  }

  public static AppsCommonApplicationModule_MatchPopupFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<TrackingService> trackingServiceProvider,
      Provider<CardAndTextContainerFactory> cardAndTextContainerFactoryProvider) {
    return new AppsCommonApplicationModule_MatchPopupFactoryFactory(module, resourceProvider, trackingServiceProvider, cardAndTextContainerFactoryProvider);
  }

  /**
   * Static path for callers that already hold the three instances; it adds only the null check on
   * the module's result.
   */
  public static MatchPopupFactory matchPopupFactory(AppsCommonApplicationModule module,
      ResourceProvider resourceProvider, TrackingService trackingService,
      CardAndTextContainerFactory cardAndTextContainerFactory) {
    return Preconditions.checkNotNullFromProvides(module.matchPopupFactory(resourceProvider, trackingService, cardAndTextContainerFactory));
  }
}
