/*
 * Supplies an UpgradeToProNagScreenFactory to Dagger by gathering nine dependencies and passing
 * them to AppsCommonApplicationModule.upgradeToProNagScreenFactory. These run from the base screen
 * configuration and native-language repository through category lookup, preferences and a Runnable
 * holder to a clock. The module and providers are fixed at construction. Every get() pulls one
 * value from each provider in parameter order and calls the module method anew, with no caching
 * here. The static method is the single route into the module, shared by get() and by callers that
 * already hold resolved values, and it rejects a null result.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.standard.library.time.Clock;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.upgradetopronag.UpgradeToProNagScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_UpgradeToProNagScreenFactoryFactory implements Factory<UpgradeToProNagScreenFactory> {
 private final AppsCommonApplicationModule module;

 private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

 private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

 /**
  * Boxed Boolean supplier; get() unboxes its value into the static method's boolean parameter, so
  * a null from this provider throws NullPointerException at that call.
  */
 private final Provider<Boolean> mustShowAdultsMenuProvider;

 private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

 private final Provider<CategoryFinder> categoryFinderProvider;

 private final Provider<FreeCategoryRepository> freeCategoryRepositoryProvider;

 private final Provider<PreferencesRepository> preferencesRepositoryProvider;

 /**
  * Dagger matches this by the full parameterised type UpdatableHolder<Runnable>, so a binding for
  * a holder of any other element type does not satisfy it.
  */
 private final Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider;

 /**
  * Clock arrives as an injected dependency, so the module method receives whichever Clock binding
  * the component supplies instead of reading time itself.
  */
 private final Provider<Clock> clockProvider;

 public AppsCommonApplicationModule_UpgradeToProNagScreenFactoryFactory(
     AppsCommonApplicationModule module,
     Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
     Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
     Provider<Boolean> mustShowAdultsMenuProvider,
     Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
     Provider<CategoryFinder> categoryFinderProvider,
     Provider<FreeCategoryRepository> freeCategoryRepositoryProvider,
     Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider,
     Provider<Clock> clockProvider) {
  this.module = module;
  this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
  this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
  this.mustShowAdultsMenuProvider = mustShowAdultsMenuProvider;
  this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
  this.categoryFinderProvider = categoryFinderProvider;
  this.freeCategoryRepositoryProvider = freeCategoryRepositoryProvider;
  this.preferencesRepositoryProvider = preferencesRepositoryProvider;
  this.screenCloserHolderProvider = screenCloserHolderProvider;
  this.clockProvider = clockProvider;
 }

 @Override
 public UpgradeToProNagScreenFactory get() {
  // All nine providers are asked left to right before the module method runs, and the Boolean is
  // unboxed at this call; an exception from any provider stops construction.
  return upgradeToProNagScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), mustShowAdultsMenuProvider.get(), adultsMenuFactoryProvider.get(), categoryFinderProvider.get(), freeCategoryRepositoryProvider.get(), preferencesRepositoryProvider.get(), screenCloserHolderProvider.get(), clockProvider.get());
 }

 /**
  * Static factory that only forwards to the constructor, giving the component one entry point with
  * the same ten arguments.
  */
 public static AppsCommonApplicationModule_UpgradeToProNagScreenFactoryFactory create(
     AppsCommonApplicationModule module,
     Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
     Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
     Provider<Boolean> mustShowAdultsMenuProvider,
     Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
     Provider<CategoryFinder> categoryFinderProvider,
     Provider<FreeCategoryRepository> freeCategoryRepositoryProvider,
     Provider<PreferencesRepository> preferencesRepositoryProvider, Provider<UpdatableHolder<Runnable>> screenCloserHolderProvider,
     Provider<Clock> clockProvider) {
  return new AppsCommonApplicationModule_UpgradeToProNagScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, mustShowAdultsMenuProvider, adultsMenuFactoryProvider, categoryFinderProvider, freeCategoryRepositoryProvider, preferencesRepositoryProvider, screenCloserHolderProvider, clockProvider);
 }

 public static UpgradeToProNagScreenFactory upgradeToProNagScreenFactory(
     AppsCommonApplicationModule instance, TklBaseScreenConfiguration tklBaseScreenConfiguration,
     NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu,
     AdultsMenuFactory adultsMenuFactory, CategoryFinder categoryFinder,
     FreeCategoryRepository freeCategoryRepository,
     PreferencesRepository preferencesRepository,
     UpdatableHolder<Runnable> screenCloserHolder, Clock clock) {
  // A null from the module method is turned into a NullPointerException here, so callers of get()
  // can rely on a non-null screen factory.
  return Preconditions.checkNotNullFromProvides(instance.upgradeToProNagScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, mustShowAdultsMenu, adultsMenuFactory, categoryFinder, freeCategoryRepository, preferencesRepository, screenCloserHolder, clock));
 }
}
