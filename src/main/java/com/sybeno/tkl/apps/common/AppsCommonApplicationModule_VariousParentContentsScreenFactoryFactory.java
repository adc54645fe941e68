/*
 * Supplies a VariousParentContentsScreenFactory to Dagger by resolving ten dependencies and
 * passing them to AppsCommonApplicationModule.variousParentContentsScreenFactory. Besides the
 * screen configuration, language repository, adults-menu flag and menu factory, it collects an
 * app-logo resource name, a ScreenDisplay, an app store rate screen factory, and about, opinion
 * and sorry content factories, which the module method receives side by side. The constructor and
 * create only store the module and providers. Each get() resolves all ten in parameter order and
 * calls the module method again without caching. The static method is the one path into the module
 * and applies the non-null check to its result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parent.various.AboutContentFactory;
import com.sybeno.tkl.ui.parent.various.OpinionContentFactory;
import com.sybeno.tkl.ui.parent.various.SorryContentFactory;
import com.sybeno.tkl.ui.parent.various.VariousParentContentsScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_VariousParentContentsScreenFactoryFactory implements Factory<VariousParentContentsScreenFactory> {
 private final AppsCommonApplicationModule module;

 private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

 private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

 /**
  * get() unboxes this Boolean into a boolean parameter, so a null value from the provider throws
  * NullPointerException before the module method is reached.
  */
 private final Provider<Boolean> mustShowAdultsMenuProvider;

 private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

 /**
  * A plain String, so the binding that fills it is chosen by whoever passes this provider to
  * create or the constructor.
  */
 private final Provider<String> appLogoResourceNameProvider;

 private final Provider<ScreenDisplay> screenDisplayProvider;

 private final Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider;

 /**
  * The about, opinion and sorry content factories each have their own provider, so every get()
  * resolves them separately, in that order, after the app store rate screen factory.
  */
 private final Provider<AboutContentFactory> aboutContentFactoryProvider;

 private final Provider<OpinionContentFactory> opinionContentFactoryProvider;

 private final Provider<SorryContentFactory> sorryContentFactoryProvider;

 public AppsCommonApplicationModule_VariousParentContentsScreenFactoryFactory(
     AppsCommonApplicationModule module,
     Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
     Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
     Provider<Boolean> mustShowAdultsMenuProvider,
     Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
     Provider<String> appLogoResourceNameProvider, Provider<ScreenDisplay> screenDisplayProvider,
     Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider,
     Provider<AboutContentFactory> aboutContentFactoryProvider,
     Provider<OpinionContentFactory> opinionContentFactoryProvider,
     Provider<SorryContentFactory> sorryContentFactoryProvider) {
  this.module = module;
  this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
  this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
  this.mustShowAdultsMenuProvider = mustShowAdultsMenuProvider;
  this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
  this.appLogoResourceNameProvider = appLogoResourceNameProvider;
  this.screenDisplayProvider = screenDisplayProvider;
  this.appStoreRateScreenFactoryProvider = appStoreRateScreenFactoryProvider;
  this.aboutContentFactoryProvider = aboutContentFactoryProvider;
  this.opinionContentFactoryProvider = opinionContentFactoryProvider;
  this.sorryContentFactoryProvider = sorryContentFactoryProvider;
 }

 @Override
 public VariousParentContentsScreenFactory get() {
  // All ten providers are called left to right before the module method runs; if any throws,
  // nothing is built.
  return variousParentContentsScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), mustShowAdultsMenuProvider.get(), adultsMenuFactoryProvider.get(), appLogoResourceNameProvider.get(), screenDisplayProvider.get(), appStoreRateScreenFactoryProvider.get(), aboutContentFactoryProvider.get(), opinionContentFactoryProvider.get(), sorryContentFactoryProvider.get());
 }

 /**
  * Static factory that only forwards to the constructor with the same eleven arguments.
  */
 public static AppsCommonApplicationModule_VariousParentContentsScreenFactoryFactory create(
     AppsCommonApplicationModule module,
     Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
     Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
     Provider<Boolean> mustShowAdultsMenuProvider,
     Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
     Provider<String> appLogoResourceNameProvider, Provider<ScreenDisplay> screenDisplayProvider,
     Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider,
     Provider<AboutContentFactory> aboutContentFactoryProvider,
     Provider<OpinionContentFactory> opinionContentFactoryProvider,
     Provider<SorryContentFactory> sorryContentFactoryProvider) {
  return new AppsCommonApplicationModule_VariousParentContentsScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, mustShowAdultsMenuProvider, adultsMenuFactoryProvider, appLogoResourceNameProvider, screenDisplayProvider, appStoreRateScreenFactoryProvider, aboutContentFactoryProvider, opinionContentFactoryProvider, sorryContentFactoryProvider);
 }

 public static VariousParentContentsScreenFactory variousParentContentsScreenFactory(
     AppsCommonApplicationModule instance,
     TklBaseScreenConfiguration tklBaseScreenConfiguration,
     NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu,
     AdultsMenuFactory adultsMenuFactory, String appLogoResourceName,
     ScreenDisplay screenDisplay, AppStoreRateScreenFactory appStoreRateScreenFactory,
     AboutContentFactory aboutContentFactory, OpinionContentFactory opinionContentFactory,
     SorryContentFactory sorryContentFactory) {
  // checkNotNullFromProvides turns a null screen factory from the module into a
  // NullPointerException at injection time.
  return Preconditions.checkNotNullFromProvides(instance.variousParentContentsScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, mustShowAdultsMenu, adultsMenuFactory, appLogoResourceName, screenDisplay, appStoreRateScreenFactory, aboutContentFactory, opinionContentFactory, sorryContentFactory));
 }
}
