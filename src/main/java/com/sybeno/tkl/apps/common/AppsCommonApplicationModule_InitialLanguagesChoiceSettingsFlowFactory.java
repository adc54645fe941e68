/*
 * Supplies the first-launch UI flow by delegating to
 * AppsCommonApplicationModule.initialLanguagesChoiceSettingsFlow. The constructor or create
 * captures the module and nine providers. Each get() call pulls one instance from every provider,
 * in declaration order, and hands them to the static helper, which invokes the module method and
 * rejects a null result. The static helper can also be called directly with ready-made instances,
 * bypassing the providers. Nothing is kept between calls besides the captured module and
 * providers, so the class adds no caching of its own.
 */
package com.sybeno.tkl.apps.common;

import com.sybeno.tkl.service.api.iap.FreeTrialAvailable;
import com.sybeno.tkl.service.api.language.MutableLearningLanguageRepository;
import com.sybeno.tkl.service.api.language.MutableNativeLanguageRepository;
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager;
import com.sybeno.tkl.ui.first_launch.FirstLaunchUiFlow;
import com.sybeno.tkl.ui.first_launch.instruction_language.ChooseInstructionLanguageScreenFactory;
import com.sybeno.tkl.ui.first_launch.learning_language.ChooseLearningLanguageScreenFactory;
import com.sybeno.tkl.ui.parent.notifications.NotificationsToggleScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.start_free_trail.StartFreeTrialScreenFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so a component can use it as a Provider<FirstLaunchUiFlow>. Every
 * get() runs the module method again, so any reuse of the returned flow depends on how the
 * component wraps this factory or on the module itself.
 */
public final class AppsCommonApplicationModule_InitialLanguagesChoiceSettingsFlowFactory implements Factory<FirstLaunchUiFlow> {
  /**
   * Module instance whose provider method builds the flow; it is stored as given, and the static
   * helper calls a method on it, so it must be non-null by the time get() runs.
   */
  private final AppsCommonApplicationModule module;

  /**
   * Each provider field is read only inside get(), never at construction, so dependencies are
   * resolved lazily and anew on each get() call.
   */
  private final Provider<ChooseLearningLanguageScreenFactory> chooseLearningLanguageScreenFactoryProvider;

  private final Provider<ChooseInstructionLanguageScreenFactory> chooseInstructionLanguageScreenFactoryProvider;

  private final Provider<ScreenDisplay> screenDisplayProvider;

  private final Provider<MutableNativeLanguageRepository> mutableNativeLanguageRepositoryProvider;

  private final Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider;

  private final Provider<NotificationPermissionManager> notificationPermissionManagerProvider;

  private final Provider<NotificationsToggleScreenFactory> notificationsToggleScreenFactoryProvider;

  private final Provider<FreeTrialAvailable> freeTrialAvailableProvider;

  private final Provider<StartFreeTrialScreenFactory> startFreeTrialScreenFactoryProvider;

  /**
   * Only stores references and performs no null checks; a null provider surfaces later as a
   * NullPointerException inside get().
   */
  public AppsCommonApplicationModule_InitialLanguagesChoiceSettingsFlowFactory(
      AppsCommonApplicationModule module,
      Provider<ChooseLearningLanguageScreenFactory> chooseLearningLanguageScreenFactoryProvider,
      Provider<ChooseInstructionLanguageScreenFactory> chooseInstructionLanguageScreenFactoryProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<MutableNativeLanguageRepository> mutableNativeLanguageRepositoryProvider,
      Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider,
      Provider<NotificationPermissionManager> notificationPermissionManagerProvider,
      Provider<NotificationsToggleScreenFactory> notificationsToggleScreenFactoryProvider,
      Provider<FreeTrialAvailable> freeTrialAvailableProvider,
      Provider<StartFreeTrialScreenFactory> startFreeTrialScreenFactoryProvider) {
    this.module = module;
    this.chooseLearningLanguageScreenFactoryProvider = chooseLearningLanguageScreenFactoryProvider;
    this.chooseInstructionLanguageScreenFactoryProvider = chooseInstructionLanguageScreenFactoryProvider;
    this.screenDisplayProvider = screenDisplayProvider;
    this.mutableNativeLanguageRepositoryProvider = mutableNativeLanguageRepositoryProvider;
    this.mutableLearningLanguageRepositoryProvider = mutableLearningLanguageRepositoryProvider;
    this.notificationPermissionManagerProvider = notificationPermissionManagerProvider;
    this.notificationsToggleScreenFactoryProvider = notificationsToggleScreenFactoryProvider;
    this.freeTrialAvailableProvider = freeTrialAvailableProvider;
    this.startFreeTrialScreenFactoryProvider = startFreeTrialScreenFactoryProvider;
  }

  @Override
  public FirstLaunchUiFlow get() {
    // Provider.get() is called once per argument, left to right. A single flow request therefore
    // triggers nine provider lookups before the module method runs, and a provider that throws
    // aborts the call before the module is reached.
    return initialLanguagesChoiceSettingsFlow(module, chooseLearningLanguageScreenFactoryProvider.get(), chooseInstructionLanguageScreenFactoryProvider.get(), screenDisplayProvider.get(), mutableNativeLanguageRepositoryProvider.get(), mutableLearningLanguageRepositoryProvider.get(), notificationPermissionManagerProvider.get(), notificationsToggleScreenFactoryProvider.get(), freeTrialAvailableProvider.get(), startFreeTrialScreenFactoryProvider.get());
  }

  /**
   * Equivalent to the constructor, taking the same arguments in the same order.
   */
  public static AppsCommonApplicationModule_InitialLanguagesChoiceSettingsFlowFactory create(
      AppsCommonApplicationModule module,
      Provider<ChooseLearningLanguageScreenFactory> chooseLearningLanguageScreenFactoryProvider,
      Provider<ChooseInstructionLanguageScreenFactory> chooseInstructionLanguageScreenFactoryProvider,
      Provider<ScreenDisplay> screenDisplayProvider,
      Provider<MutableNativeLanguageRepository> mutableNativeLanguageRepositoryProvider,
      Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider,
      Provider<NotificationPermissionManager> notificationPermissionManagerProvider,
      Provider<NotificationsToggleScreenFactory> notificationsToggleScreenFactoryProvider,
      Provider<FreeTrialAvailable> freeTrialAvailableProvider,
      Provider<StartFreeTrialScreenFactory> startFreeTrialScreenFactoryProvider) {
    return new AppsCommonApplicationModule_InitialLanguagesChoiceSettingsFlowFactory(module, chooseLearningLanguageScreenFactoryProvider, chooseInstructionLanguageScreenFactoryProvider, screenDisplayProvider, mutableNativeLanguageRepositoryProvider, mutableLearningLanguageRepositoryProvider, notificationPermissionManagerProvider, notificationsToggleScreenFactoryProvider, freeTrialAvailableProvider, startFreeTrialScreenFactoryProvider);
  }

  /**
   * Does the actual construction from already-resolved instances, so callers holding concrete
   * objects can build the flow without going through providers.
   */
  public static FirstLaunchUiFlow initialLanguagesChoiceSettingsFlow(
      AppsCommonApplicationModule instance,
      ChooseLearningLanguageScreenFactory chooseLearningLanguageScreenFactory,
      ChooseInstructionLanguageScreenFactory chooseInstructionLanguageScreenFactory,
      ScreenDisplay screenDisplay,
      MutableNativeLanguageRepository mutableNativeLanguageRepository,
      MutableLearningLanguageRepository mutableLearningLanguageRepository,
      NotificationPermissionManager notificationPermissionManager,
      NotificationsToggleScreenFactory notificationsToggleScreenFactory,
      FreeTrialAvailable freeTrialAvailable, StartFreeTrialScreenFactory startFreeTrialScreenFactory) {
    // checkNotNullFromProvides returns the module's result unchanged when it is non-null and
    // throws a NullPointerException when the module method returns null. Callers of get()
    // therefore never receive a null FirstLaunchUiFlow.
    return Preconditions.checkNotNullFromProvides(instance.initialLanguagesChoiceSettingsFlow(chooseLearningLanguageScreenFactory, chooseInstructionLanguageScreenFactory, screenDisplay, mutableNativeLanguageRepository, mutableLearningLanguageRepository, notificationPermissionManager, notificationsToggleScreenFactory, freeTrialAvailable, startFreeTrialScreenFactory));
  }
}
