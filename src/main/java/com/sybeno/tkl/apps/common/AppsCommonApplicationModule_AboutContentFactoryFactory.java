/*
 * Builds the AboutContentFactory for the Dagger graph by collecting twelve dependencies and
 * handing them to AppsCommonApplicationModule.aboutContentFactory. The constructor only stores the
 * module and the providers, and nothing is resolved until get(). get() then pulls a fresh value
 * from eleven providers and passes the application name provider through unresolved. The static
 * aboutContentFactory method makes the module call and rejects a null result, so get() and direct
 * callers go through the same null check.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.utils.Clipboard;
import com.sybeno.tkl.service.api.LanguageLocalizer;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.contributor.ContributorRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.notification.DeviceNotificationToken;
import com.sybeno.tkl.service.api.version.VersionRepository;
import com.sybeno.tkl.standard.library.Holder;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.parent.various.AboutButtonsProvider;
import com.sybeno.tkl.ui.parent.various.AboutContentFactory;
import com.sybeno.tkl.ui.parent.various.ContributorLineActorFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_AboutContentFactoryFactory implements Factory<AboutContentFactory> {
  private final AppsCommonApplicationModule module;

  private final Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LanguageLocalizer> languageLocalizerProvider;

  private final Provider<AboutButtonsProvider> aboutButtonsProvider;

  private final Provider<ButtonFactory> buttonFactoryProvider;

  private final Provider<VersionRepository> versionRepositoryProvider;

  /**
   * This stays a Provider and is handed to the module as such, so the module receives the provider
   * itself and decides when to read the name. get() never calls applicationNameProvider.get().
   */
  private final Provider<String> applicationNameProvider;

  private final Provider<ContributorRepository> contributorRepositoryProvider;

  private final Provider<ContributorLineActorFactory> contributorLineActorFactoryProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  private final Provider<Clipboard> clipboardProvider;

  /**
   * Supplies the Holder that wraps the device notification token, not the token itself, and get()
   * resolves only the holder.
   */
  private final Provider<Holder<DeviceNotificationToken>> notificationTokenHolderProvider;

  /**
   * Only stores references and calls no provider, so constructing the factory creates none of the
   * dependencies.
   */
  public AppsCommonApplicationModule_AboutContentFactoryFactory(AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<LanguageLocalizer> languageLocalizerProvider,
      Provider<AboutButtonsProvider> aboutButtonsProvider,
      Provider<ButtonFactory> buttonFactoryProvider,
      Provider<VersionRepository> versionRepositoryProvider,
      Provider<String> applicationNameProvider,
      Provider<ContributorRepository> contributorRepositoryProvider,
      Provider<ContributorLineActorFactory> contributorLineActorFactoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<Holder<DeviceNotificationToken>> notificationTokenHolderProvider) {
    this.module = module;
    this.nativeLanguageRepositoryProvider = nativeLanguageRepositoryProvider;
    this.resourceProvider = resourceProvider;
    this.languageLocalizerProvider = languageLocalizerProvider;
    this.aboutButtonsProvider = aboutButtonsProvider;
    this.buttonFactoryProvider = buttonFactoryProvider;
    this.versionRepositoryProvider = versionRepositoryProvider;
    this.applicationNameProvider = applicationNameProvider;
    this.contributorRepositoryProvider = contributorRepositoryProvider;
    this.contributorLineActorFactoryProvider = contributorLineActorFactoryProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.clipboardProvider = clipboardProvider;
    this.notificationTokenHolderProvider = notificationTokenHolderProvider;
  }

  @Override
  public AboutContentFactory get() {
    // Java evaluates arguments left to right, so on every call the eleven providers resolve in
    // parameter order. If one throws, the later ones are not called and no AboutContentFactory is
    // built. Nothing is cached, so repeated get() calls build again unless the providers or the
    // module reuse instances.
    return aboutContentFactory(module, nativeLanguageRepositoryProvider.get(), resourceProvider.get(), languageLocalizerProvider.get(), aboutButtonsProvider.get(), buttonFactoryProvider.get(), versionRepositoryProvider.get(), applicationNameProvider, contributorRepositoryProvider.get(), contributorLineActorFactoryProvider.get(), preferencesRepositoryProvider.get(), clipboardProvider.get(), notificationTokenHolderProvider.get());
  }

  /**
   * Static entry point used in place of the constructor, and it stores the arguments as given.
   */
  public static AppsCommonApplicationModule_AboutContentFactoryFactory create(AppsCommonApplicationModule module,
      Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<LanguageLocalizer> languageLocalizerProvider,
      Provider<AboutButtonsProvider> aboutButtonsProvider,
      Provider<ButtonFactory> buttonFactoryProvider,
      Provider<VersionRepository> versionRepositoryProvider,
      Provider<String> applicationNameProvider,
      Provider<ContributorRepository> contributorRepositoryProvider,
      Provider<ContributorLineActorFactory> contributorLineActorFactoryProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<Clipboard> clipboardProvider,
      Provider<Holder<DeviceNotificationToken>> notificationTokenHolderProvider) {
    return new AppsCommonApplicationModule_AboutContentFactoryFactory(module, nativeLanguageRepositoryProvider, resourceProvider, languageLocalizerProvider, aboutButtonsProvider, buttonFactoryProvider, versionRepositoryProvider, applicationNameProvider, contributorRepositoryProvider, contributorLineActorFactoryProvider, preferencesRepositoryProvider, clipboardProvider, notificationTokenHolderProvider);
  }

  /**
   * Takes resolved values for every dependency except applicationName, which stays a
   * Provider<String> to match the module method's signature. Callers that already hold the
   * dependencies can use it without a factory instance.
   */
  public static AboutContentFactory aboutContentFactory(AppsCommonApplicationModule instance,
      NativeLanguageRepository nativeLanguageRepository, ResourceProvider resourceProvider,
      LanguageLocalizer languageLocalizer, AboutButtonsProvider aboutButtonsProvider,
      ButtonFactory buttonFactory, VersionRepository versionRepository,
      Provider<String> applicationName, ContributorRepository contributorRepository,
      ContributorLineActorFactory contributorLineActorFactory,
      PreferencesRepository preferencesRepository, Clipboard clipboard,
      Holder<DeviceNotificationToken> notificationTokenHolder) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so an
    // injected AboutContentFactory is never null.
    return Preconditions.checkNotNullFromProvides(instance.aboutContentFactory(nativeLanguageRepository, resourceProvider, languageLocalizer, aboutButtonsProvider, buttonFactory, versionRepository, applicationName, contributorRepository, contributorLineActorFactory, preferencesRepository, clipboard, notificationTokenHolder));
  }
}
