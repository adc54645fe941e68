/*
 * Supplies the CodeActivationManager to Dagger by gathering eleven dependencies and passing them
 * to AppsCommonApplicationModule.codeActivationManager. They are the libGDX application, the
 * preferences repository, a portal identifier string, a clock, the mutable native and learning
 * language repositories, the listener for automatic activation or active theme updates, the device
 * identifier source, two activation response handlers, and a holder for the device notification
 * token. The constructor and create() only keep the providers. get() resolves them all in
 * parameter order, and the static method rejects a null manager.
 */
package com.sybeno.tkl.apps.common;

import com.badlogic.gdx.Application;
import com.sybeno.tkl.service.activation.GroupsOfChildrenDeviceActivationResponseHandler;
import com.sybeno.tkl.service.activation.ThemeEnablednessDeviceActivationResponseHandler;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.activation.AutomaticActivationOrActiveThemeUpdateListener;
import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.activation.DeviceIdentifierProvider;
import com.sybeno.tkl.service.api.language.MutableLearningLanguageRepository;
import com.sybeno.tkl.service.api.language.MutableNativeLanguageRepository;
import com.sybeno.tkl.service.api.notification.DeviceNotificationToken;
import com.sybeno.tkl.standard.library.Holder;
import com.sybeno.tkl.standard.library.time.Clock;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppsCommonApplicationModule_CodeActivationManagerFactory implements Factory<CodeActivationManager> {
  /**
   * The module whose codeActivationManager method builds the result; it is kept for the whole life
   * of this factory.
   */
  private final AppsCommonApplicationModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<PreferencesRepository> preferencesRepositoryProvider;

  /**
   * A plain String binding: whatever the graph supplies for it is passed on unchanged as the
   * portal identifier, and nothing in this class checks its value.
   */
  private final Provider<String> portalIdentifierProvider;

  /**
   * The manager receives whichever Clock the graph binds; this class never reads the time itself.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<MutableNativeLanguageRepository> mutableNativeLanguageRepositoryProvider;

  private final Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider;

  /**
   * Has the same type as the listener that the close-initial-language-choice factory builds. It is
   * resolved once per get() and passed on as is.
   */
  private final Provider<AutomaticActivationOrActiveThemeUpdateListener> automaticActivationOrActiveThemeUpdateListenerProvider;

  /**
   * Although the field is named like a provider, its type is Provider<DeviceIdentifierProvider>.
   * Its get() therefore yields a DeviceIdentifierProvider object, not an identifier, and the
   * static method receives that object as its deviceIdentifier parameter.
   */
  private final Provider<DeviceIdentifierProvider> deviceIdentifierProvider;

  private final Provider<ThemeEnablednessDeviceActivationResponseHandler> themeEnablednessDeviceActivationResponseHandlerProvider;

  private final Provider<GroupsOfChildrenDeviceActivationResponseHandler> groupsOfChildrenDeviceActivationResponseHandlerProvider;

  /**
   * The holder, not the token, is passed on, so this class never reads the token and builds the
   * manager whether or not the holder contains one.
   */
  private final Provider<Holder<DeviceNotificationToken>> deviceNotificationTokenHolderProvider;

  /**
   * Stores the twelve references as given and calls none of the providers, so constructing the
   * factory resolves no dependency.
   */
  public AppsCommonApplicationModule_CodeActivationManagerFactory(
      AppsCommonApplicationModule module, Provider<Application> applicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<String> portalIdentifierProvider, Provider<Clock> clockProvider,
      Provider<MutableNativeLanguageRepository> mutableNativeLanguageRepositoryProvider,
      Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider,
      Provider<AutomaticActivationOrActiveThemeUpdateListener> automaticActivationOrActiveThemeUpdateListenerProvider,
      Provider<DeviceIdentifierProvider> deviceIdentifierProvider,
      Provider<ThemeEnablednessDeviceActivationResponseHandler> themeEnablednessDeviceActivationResponseHandlerProvider,
      Provider<GroupsOfChildrenDeviceActivationResponseHandler> groupsOfChildrenDeviceActivationResponseHandlerProvider,
      Provider<Holder<DeviceNotificationToken>> deviceNotificationTokenHolderProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.preferencesRepositoryProvider = preferencesRepositoryProvider;
    this.portalIdentifierProvider = portalIdentifierProvider;
    this.clockProvider = clockProvider;
    this.mutableNativeLanguageRepositoryProvider = mutableNativeLanguageRepositoryProvider;
    this.mutableLearningLanguageRepositoryProvider = mutableLearningLanguageRepositoryProvider;
    this.automaticActivationOrActiveThemeUpdateListenerProvider = automaticActivationOrActiveThemeUpdateListenerProvider;
    this.deviceIdentifierProvider = deviceIdentifierProvider;
    this.themeEnablednessDeviceActivationResponseHandlerProvider = themeEnablednessDeviceActivationResponseHandlerProvider;
    this.groupsOfChildrenDeviceActivationResponseHandlerProvider = groupsOfChildrenDeviceActivationResponseHandlerProvider;
    this.deviceNotificationTokenHolderProvider = deviceNotificationTokenHolderProvider;
  }

  @Override
  public CodeActivationManager get() {
    // Arguments are evaluated left to right, from the application first to the notification token
    // holder last. If any provider throws, the later providers are not called and the module
    // method is skipped.
    return codeActivationManager(module, applicationProvider.get(), preferencesRepositoryProvider.get(), portalIdentifierProvider.get(), clockProvider.get(), mutableNativeLanguageRepositoryProvider.get(), mutableLearningLanguageRepositoryProvider.get(), automaticActivationOrActiveThemeUpdateListenerProvider.get(), deviceIdentifierProvider.get(), themeEnablednessDeviceActivationResponseHandlerProvider.get(), groupsOfChildrenDeviceActivationResponseHandlerProvider.get(), deviceNotificationTokenHolderProvider.get());
  }

  /**
   * Static alternative to the constructor, with the same parameter order.
   */
  public static AppsCommonApplicationModule_CodeActivationManagerFactory create(
      AppsCommonApplicationModule module, Provider<Application> applicationProvider,
      Provider<PreferencesRepository> preferencesRepositoryProvider,
      Provider<String> portalIdentifierProvider, Provider<Clock> clockProvider,
      Provider<MutableNativeLanguageRepository> mutableNativeLanguageRepositoryProvider,
      Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider,
      Provider<AutomaticActivationOrActiveThemeUpdateListener> automaticActivationOrActiveThemeUpdateListenerProvider,
      Provider<DeviceIdentifierProvider> deviceIdentifierProvider,
      Provider<ThemeEnablednessDeviceActivationResponseHandler> themeEnablednessDeviceActivationResponseHandlerProvider,
      Provider<GroupsOfChildrenDeviceActivationResponseHandler> groupsOfChildrenDeviceActivationResponseHandlerProvider,
      Provider<Holder<DeviceNotificationToken>> deviceNotificationTokenHolderProvider) {
    return new AppsCommonApplicationModule_CodeActivationManagerFactory(module, applicationProvider, preferencesRepositoryProvider, portalIdentifierProvider, clockProvider, mutableNativeLanguageRepositoryProvider, mutableLearningLanguageRepositoryProvider, automaticActivationOrActiveThemeUpdateListenerProvider, deviceIdentifierProvider, themeEnablednessDeviceActivationResponseHandlerProvider, groupsOfChildrenDeviceActivationResponseHandlerProvider, deviceNotificationTokenHolderProvider);
  }

  public static CodeActivationManager codeActivationManager(AppsCommonApplicationModule instance,
      Application application, PreferencesRepository preferencesRepository,
      String portalIdentifier, Clock clock,
      MutableNativeLanguageRepository mutableNativeLanguageRepository,
      MutableLearningLanguageRepository mutableLearningLanguageRepository,
      AutomaticActivationOrActiveThemeUpdateListener automaticActivationOrActiveThemeUpdateListener,
      DeviceIdentifierProvider deviceIdentifier,
      ThemeEnablednessDeviceActivationResponseHandler themeEnablednessDeviceActivationResponseHandler,
      GroupsOfChildrenDeviceActivationResponseHandler groupsOfChildrenDeviceActivationResponseHandler,
      Holder<DeviceNotificationToken> deviceNotificationTokenHolder) {
    // Forwards the eleven dependencies to the module in the same order, after the module instance
    // as the extra first argument, and throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.codeActivationManager(application, preferencesRepository, portalIdentifier, clock, mutableNativeLanguageRepository, mutableLearningLanguageRepository, automaticActivationOrActiveThemeUpdateListener, deviceIdentifier, themeEnablednessDeviceActivationResponseHandler, groupsOfChildrenDeviceActivationResponseHandler, deviceNotificationTokenHolder));
  }
}
