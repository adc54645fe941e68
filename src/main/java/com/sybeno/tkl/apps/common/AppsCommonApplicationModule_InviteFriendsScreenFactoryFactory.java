/*
 * Supplies the invite-friends screen factory through
 * AppsCommonApplicationModule.inviteFriendsScreenFactory. get() resolves six dependencies: screen
 * configuration, native-language repository, a Boolean flag, adults menu factory, share component
 * and the libGDX Application. It passes them with the module to the static helper, which calls the
 * module and refuses a null result.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;
import com.sybeno.tkl.service.api.ShareComponent;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.ui.parent.invitefriends.InviteFriendsScreenFactory;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_InviteFriendsScreenFactoryFactory implements Factory<InviteFriendsScreenFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  /**
   * Boxed Boolean provider whose value is auto-unboxed to the primitive boolean parameter of the
   * static helper. A provider that yields null therefore makes get() throw a NullPointerException
   * before the module method runs.
   */
  private final Provider<Boolean> mustShowAdultsMenuProvider;

  private final Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

  private final Provider<ShareComponent> shareComponentProvider;

  private final Provider<Application> applicationProvider;

  public AppsCommonApplicationModule_InviteFriendsScreenFactoryFactory(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Boolean> mustShowAdultsMenuProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<ShareComponent> shareComponentProvider, Provider<Application> applicationProvider) {
    this.module = module;
    this.tklBaseScreenConfigurationProvider = tklBaseScreenConfigurationProvider;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.mustShowAdultsMenuProvider = mustShowAdultsMenuProvider;
    this.adultsMenuFactoryProvider = adultsMenuFactoryProvider;
    this.shareComponentProvider = shareComponentProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InviteFriendsScreenFactory get() {
    // Lookups happen left to right, so the Boolean flag, for example, is resolved before the
    // adults menu factory. A failure in any provider stops the call without reaching the module.
    return inviteFriendsScreenFactory(module, tklBaseScreenConfigurationProvider.get(), nativeLanguageRepositoryProvider.get(), mustShowAdultsMenuProvider.get(), adultsMenuFactoryProvider.get(), shareComponentProvider.get(), applicationProvider.get());
  }

  public static AppsCommonApplicationModule_InviteFriendsScreenFactoryFactory create(
      AppsCommonApplicationModule module,
      Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<Boolean> mustShowAdultsMenuProvider,
      Provider<AdultsMenuFactory> adultsMenuFactoryProvider,
      Provider<ShareComponent> shareComponentProvider, Provider<Application> applicationProvider) {
    return new AppsCommonApplicationModule_InviteFriendsScreenFactoryFactory(module, tklBaseScreenConfigurationProvider, nativeLanguageRepositoryProvider, mustShowAdultsMenuProvider, adultsMenuFactoryProvider, shareComponentProvider, applicationProvider);
  }

  /**
   * Takes the flag as a primitive boolean, so direct callers cannot pass null here; true or false
   * is forwarded unchanged to the module.
   */
  public static InviteFriendsScreenFactory inviteFriendsScreenFactory(
      AppsCommonApplicationModule instance, TklBaseScreenConfiguration tklBaseScreenConfiguration,
      NativeLanguageRepository nativeLanguageRepository, boolean mustShowAdultsMenu,
      AdultsMenuFactory adultsMenuFactory, ShareComponent shareComponent, Application application) {
    // The module's result is returned as it is unless it is null, in which case
    // checkNotNullFromProvides throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.inviteFriendsScreenFactory(tklBaseScreenConfiguration, nativeLanguageRepository, mustShowAdultsMenu, adultsMenuFactory, shareComponent, application));
  }
}
