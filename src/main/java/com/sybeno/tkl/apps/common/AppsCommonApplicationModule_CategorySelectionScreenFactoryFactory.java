/*
 * Assembles a CategorySelectionScreenFactory for Dagger from eighteen dependencies. Among them are
 * the libGDX Application, language and child repositories, payment and free-category data,
 * background music, a parental gate and several UI factories. The constructor and create only
 * store the providers; nothing is resolved until get(). get() asks every provider once, in
 * declaration order, and passes the results through the static helper of the same name to
 * AppsCommonApplicationModule.categorySelectionScreenFactory, with a non-null check. Arguments are
 * matched purely by position, so field, parameter and call orders must stay aligned with the
 * module method's signature whenever a dependency is added or removed.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager;
import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.category.CategorySelectionRefreshEmitter;
import com.sybeno.tkl.ui.category.CategorySelectionScreenFactory;
import com.sybeno.tkl.ui.category.ParentButtonType;
import com.sybeno.tkl.ui.category.components.AirplaneFactory;
import com.sybeno.tkl.ui.child.ChildButtonFactory;
import com.sybeno.tkl.ui.idle.IdleListenerRegistry;
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_CategorySelectionScreenFactoryFactory implements Factory<CategorySelectionScreenFactory> {
  /**
   * Module instance that owns the real construction logic; every get() calls into this same
   * object.
   */
  private final AppsCommonApplicationModule module;

  /**
   * Base screen settings for the screen being built; resolved only when get() runs.
   */
  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  /**
   * The libGDX Application, passed straight through to the module.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<ThemesEnabledForLanguageManager> themesEnabledForLanguageManagerProvider;

  /**
   * Music player handed to the module; this factory never starts or stops playback itself.
   */
  private final Provider<BackgroundMusicPlayer> backgroundMusicPlayerProvider;

  private final Provider<ResourceProvider> resourceProvider;

  /**
   * Payment manager passed on unchanged; this class makes no purchase checks of its own.
   */
  private final Provider<PaymentManager> paymentManagerProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<LearningLanguageRepository> learningLanguageRepositoryProvider;

  private final Provider<IdleListenerRegistry> idleListenerRegistryProvider;

  /**
   * A plain String provider; nothing in its type marks it as a logo name, so only its position in
   * the call lines it up with the module's appLogoResourceName parameter.
   */
  private final Provider<String> appLogoResourceNameProvider;

  /**
   * Supplies the parent button types; the list goes to the module untouched, so its order and
   * contents are whatever the binding produces.
   */
  private final Provider<List<ParentButtonType>> parentButtonTypesProvider;

  private final Provider<AirplaneFactory> airplaneFactoryProvider;

  /**
   * Free-category repository, forwarded to the module alongside paymentManager.
   */
  private final Provider<FreeCategoryRepository> freeCategoryRepositoryProvider;

  /**
   * Refresh emitter handed to the module; the factory itself neither subscribes to it nor emits on
   * it.
   */
  private final Provider<CategorySelectionRefreshEmitter> refreshEmitterProvider;

  /**
   * Parental gate handed to the module alongside adultsMenuFactory; this class uses it only as an
   * argument.
   */
  private final Provider<ParentalGate> parentalGateProvider;

  private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

  private final Provider<ChildRepository> childRepositoryProvider;

  /**
   * Last dependency, placed after childRepository to match the module method's final parameter.
   */
  private final Provider<ChildButtonFactory> childButtonFactoryProvider;

  /**
   * Stores the nineteen references without calling any provider, so creating this factory never
   * triggers creation of the dependencies.
   */
  public AppsCommonApplicationModule_CategorySelectionScreenFactoryFactory(AppsCommonApplicationModule module, Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider, Provider<Application> applicationProvider, Provider<ThemesEnabledForLanguageManager> themesEnabledForLanguageManagerProvider, Provider<BackgroundMusicPlayer> backgroundMusicPlayerProvider, Provider<ResourceProvider> resourceProvider, Provider<PaymentManager> paymentManagerProvider, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<LearningLanguageRepository> learningLanguageRepositoryProvider, Provider<IdleListenerRegistry> idleListenerRegistryProvider, Provider<String> appLogoResourceNameProvider, Provider<List<ParentButtonType>> parentButtonTypesProvider, Provider<AirplaneFactory> airplaneFactoryProvider, Provider<FreeCategoryRepository> freeCategoryRepositoryProvider, Provider<CategorySelectionRefreshEmitter> refreshEmitterProvider, Provider<ParentalGate> parentalGateProvider, Provider<AdultsMenuFactory> adultsMenuFactoryProvider, Provider<ChildRepository> childRepositoryProvider, Provider<ChildButtonFactory> childButtonFactoryProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.applicationProvider = applicationProvider;
    this.themesEnabledForLanguageManagerProvider = themesEnabledForLanguageManagerProvider;
    this.backgroundMusicPlayerProvider = backgroundMusicPlayerProvider;
    this.resourceProvider = resourceProvider;
    this.paymentManagerProvider = paymentManagerProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.learningLanguageRepositoryProvider = learningLanguageRepositoryProvider;
    this.idleListenerRegistryProvider = idleListenerRegistryProvider;
    this.appLogoResourceNameProvider = appLogoResourceNameProvider;
    this.parentButtonTypesProvider = parentButtonTypesProvider;
    this.airplaneFactoryProvider = airplaneFactoryProvider;
    this.freeCategoryRepositoryProvider = freeCategoryRepositoryProvider;
    this.refreshEmitterProvider = refreshEmitterProvider;
    this.parentalGateProvider = parentalGateProvider;
    this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
    this.childRepositoryProvider = childRepositoryProvider;
    this.childButtonFactoryProvider = childButtonFactoryProvider;
  }

  @Override
  public CategorySelectionScreenFactory get() {
    // Each of the eighteen providers is asked exactly once per call, left to right. If one throws,
    // the providers after it are not asked and no screen factory is built. Repeated calls repeat
    // all lookups and the module call.
    return categorySelectionScreenFactory(module, tklBaseScreenConfigurationProvider.get(), applicationProvider.get(), themesEnabledForLanguageManagerProvider.get(), backgroundMusicPlayerProvider.get(), resourceProvider.get(), paymentManagerProvider.get(), nativeLanguageRepositoryProvider.get(), learningLanguageRepositoryProvider.get(), idleListenerRegistryProvider.get(), appLogoResourceNameProvider.get(), parentButtonTypesProvider.get(), airplaneFactoryProvider.get(), freeCategoryRepositoryProvider.get(), refreshEmitterProvider.get(), parentalGateProvider.get(), adultsMenuFactoryProvider.get(), childRepositoryProvider.get(), childButtonFactoryProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it checks no provider for null, so a null
   * provider only surfaces as a NullPointerException once get() reaches it.
   */
  public static AppsCommonApplicationModule_CategorySelectionScreenFactoryFactory create(AppsCommonApplicationModule module, Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider, Provider<Application> applicationProvider, Provider<ThemesEnabledForLanguageManager> themesEnabledForLanguageManagerProvider, Provider<BackgroundMusicPlayer> backgroundMusicPlayerProvider, Provider<ResourceProvider> resourceProvider, Provider<PaymentManager> paymentManagerProvider, Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider, Provider<LearningLanguageRepository> learningLanguageRepositoryProvider, Provider<IdleListenerRegistry> idleListenerRegistryProvider, Provider<String> appLogoResourceNameProvider, Provider<List<ParentButtonType>> parentButtonTypesProvider, Provider<AirplaneFactory> airplaneFactoryProvider, Provider<FreeCategoryRepository> freeCategoryRepositoryProvider, Provider<CategorySelectionRefreshEmitter> refreshEmitterProvider, Provider<ParentalGate> parentalGateProvider, Provider<AdultsMenuFactory> adultsMenuFactoryProvider, Provider<ChildRepository> childRepositoryProvider, Provider<ChildButtonFactory> childButtonFactoryProvider) {
    return new AppsCommonApplicationModule_CategorySelectionScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, applicationProvider, themesEnabledForLanguageManagerProvider, backgroundMusicPlayerProvider, resourceProvider, paymentManagerProvider, nativeLanguageRepositoryProvider, learningLanguageRepositoryProvider, idleListenerRegistryProvider, appLogoResourceNameProvider, parentButtonTypesProvider, airplaneFactoryProvider, freeCategoryRepositoryProvider, refreshEmitterProvider, parentalGateProvider, adultsMenuFactoryProvider, childRepositoryProvider, childButtonFactoryProvider);
  }

  /**
   * Lets callers that already hold all resolved dependencies build the screen factory without
   * going through providers, with the same null check as get().
   */
  public static CategorySelectionScreenFactory categorySelectionScreenFactory(AppsCommonApplicationModule instance, TklBaseScreenConfiguration tklBaseScreenConfiguration, Application application, ThemesEnabledForLanguageManager themesEnabledForLanguageManager, BackgroundMusicPlayer backgroundMusicPlayer, ResourceProvider resourceProvider, PaymentManager paymentManager, NativeLanguageRepository nativeLanguageRepository, LearningLanguageRepository learningLanguageRepository, IdleListenerRegistry idleListenerRegistry, String appLogoResourceName, List<ParentButtonType> parentButtonTypes, AirplaneFactory airplaneFactory, FreeCategoryRepository freeCategoryRepository, CategorySelectionRefreshEmitter refreshEmitter, ParentalGate parentalGate, AdultsMenuFactory adultsMenuFactory, ChildRepository childRepository, ChildButtonFactory childButtonFactory) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so
    // callers of get() receive either a non-null CategorySelectionScreenFactory or an exception.
    return Preconditions.checkNotNullFromProvides(instance.categorySelectionScreenFactory(tklBaseScreenConfiguration, application, themesEnabledForLanguageManager, backgroundMusicPlayer, resourceProvider, paymentManager, nativeLanguageRepository, learningLanguageRepository, idleListenerRegistry, appLogoResourceName, parentButtonTypes, airplaneFactory, freeCategoryRepository, refreshEmitter, parentalGate, adultsMenuFactory, childRepository, childButtonFactory));
  }
}
