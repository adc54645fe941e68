/*
 * Supplies an AirplaneFactory from AppsCommonApplicationModule.airplaneFactory. Unlike the other
 * inputs, the application name and slogan are passed through as Provider objects, so the module
 * method receives a way to fetch them rather than fetched strings. The resource provider and
 * banner resource name are resolved once per get call.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.category.components.AirplaneFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_AirplaneFactoryFactory implements Factory<AirplaneFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Three providers of plain String are told apart only by position, so swapping two of them in
   * the constructor or create compiles but feeds the wrong text to the module method.
   */
  private final Provider<String> appLogoAirplaneBannerResourceNameProvider;

  private final Provider<String> applicationNameProvider;

  private final Provider<String> applicationSloganProvider;

  public AppsCommonApplicationModule_AirplaneFactoryFactory(AppsCommonApplicationModule module,
      Provider<ResourceProvider> resourceProvider,
      Provider<String> appLogoAirplaneBannerResourceNameProvider,
      Provider<String> applicationNameProvider, Provider<String> applicationSloganProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
    this.appLogoAirplaneBannerResourceNameProvider = appLogoAirplaneBannerResourceNameProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.applicationSloganProvider = applicationSloganProvider;
  }

  @Override
  public AirplaneFactory get() {
    // applicationNameProvider and applicationSloganProvider are passed without calling get, so
    // when and how often those strings are read is left to the module method and the
    // AirplaneFactory it returns.
    return airplaneFactory(module, resourceProvider.get(), appLogoAirplaneBannerResourceNameProvider.get(), applicationNameProvider, applicationSloganProvider);
  }

  public static AppsCommonApplicationModule_AirplaneFactoryFactory create(
      AppsCommonApplicationModule module, Provider<ResourceProvider> resourceProvider,
      Provider<String> appLogoAirplaneBannerResourceNameProvider,
      Provider<String> applicationNameProvider, Provider<String> applicationSloganProvider) {
    return new AppsCommonApplicationModule_AirplaneFactoryFactory(module, resourceProvider, appLogoAirplaneBannerResourceNameProvider, applicationNameProvider, applicationSloganProvider);
  }

  public static AirplaneFactory airplaneFactory(AppsCommonApplicationModule instance,
      ResourceProvider resourceProvider, String appLogoAirplaneBannerResourceName,
      Provider<String> applicationNameProvider, Provider<String> applicationSloganProvider) {
    return Preconditions.checkNotNullFromProvides(instance.airplaneFactory(resourceProvider, appLogoAirplaneBannerResourceName, applicationNameProvider, applicationSloganProvider));
  }
}
