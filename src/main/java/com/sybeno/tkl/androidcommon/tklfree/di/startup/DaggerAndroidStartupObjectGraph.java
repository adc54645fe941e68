/*
 * Assembles the app's object graph in three layers: a startup graph made from four modules through
 * a builder, an initialization graph made per call for the splash phase, and a main graph made per
 * call for the running application. Each layer keeps one javax.inject Provider per binding, and
 * the initialize methods only connect providers to module factories, so no object exists until a
 * getter calls get(). Most providers are wrapped in DoubleCheck, which builds the object on the
 * first get() and returns that same object on every later call for the life of that graph. Both
 * child graphs keep a reference to the startup graph and read its provider fields directly, so
 * startup objects are shared by every child, while a child's own cached objects belong to that
 * child alone. Provider fields must be assigned before any later create call that takes them,
 * because create captures the field's value at that moment.
 */
package com.sybeno.tkl.androidcommon.tklfree.di.startup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShaderProgram;
import com.badlogic.gdx.pay.PurchaseManager;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.Viewport;
import com.sybeno.tkl.androidcommon.common.AbstractAndroidLauncherActivity;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_AboutButtonsProviderFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_ActivityIndicatorFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_AdultMenuItemProviderFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_AndroidNetworkStateRegistryFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_AndroidVersionRepositoryFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_CanMakePaymentsFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_ContributorLineActorFactoryFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_DeviceIdentifierProviderFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_FacebookPurchaseReportingEventListenerFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_IsFreeEditionFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_MainObjectGraphFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_MaxAgeOfTestResultsToShowFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_MustShowAdultsMenuFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_MustShowAppStoreRateButtonOnSorryScreenFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_NotificationHandlerFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_NotificationPermissionManagerFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_PaymentEventListenersFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_PurchasablesFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_PurchaseConfiguratorFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_PurchaseInfoRepositoryFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_PurchaseManagerFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_PurchasesNotAvailableKeyFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_RateComponentFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_RateUsDialogPolicyFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_ScreenSwitchListenersFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_ShareComponentFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainModule_ShareTitleFactory;
import com.sybeno.tkl.androidcommon.common.di.main.AndroidCommonMainObjectGraph;
import com.sybeno.tkl.androidcommon.common.di.startup.AndroidStartupModule;
import com.sybeno.tkl.androidcommon.common.di.startup.AndroidStartupModule_AndroidApplicationFactory;
import com.sybeno.tkl.androidcommon.common.di.startup.AndroidStartupModule_AndroidLauncherFactory;
import com.sybeno.tkl.androidcommon.common.di.startup.AndroidStartupModule_AppUsageDurationFactory;
import com.sybeno.tkl.androidcommon.common.di.startup.AndroidStartupModule_ApplicationFactory;
import com.sybeno.tkl.androidcommon.common.di.startup.AndroidStartupModule_BackLinkInfoFactory;
import com.sybeno.tkl.androidcommon.common.di.startup.AndroidStartupModule_LaunchOperationFactory;
import com.sybeno.tkl.androidcommon.common.di.startup.AndroidStartupModule_TrackingServiceFactory;
import com.sybeno.tkl.androidcommon.connected.social.FacebookPurchaseReportingEventListener;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AboutContentFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ActivateCodeFlowFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ActivateCodeScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AdultMenuItemProviderListenerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AdultsMenuFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AirplaneFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AppDeeplinkLaunchOperationRunnerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AppStoreNameFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AppStoreRateScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ApplicationBundleFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ApplicationBundleFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ApplicationBundlePathFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ApplicationDisposerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ApplicationNameFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ApplicationSloganFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ArticleFinderFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AskForHelpPlayerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AskForRatingLaunchOperationRunnerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AskedForReviewNotificationSendFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_AsyncBlurredBackgroundGeneratorFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_BalloonOverlayEffectFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_BlurredBackgroundPixmapFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_BlurredCategoryBackgroundProviderFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ButtonFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_CachingBlurredBackgroundGeneratorFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_CardAndTextContainerFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_CategoryFinderFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_CategoryForLanguageFinderFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_CategorySelectionScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_CategorySelectionScreenFlowFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_CategorySelectionScreenRefreshEmitterFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ChildButtonFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ChildGroupSelectionScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ChildRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ChildSelectionFlowFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ChildSelectionScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ClearTestResultsConfirmationContentFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ClipboardFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_CloseInitialLanguageChoiceOnAutomaticRegistrationListenerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_CodeActivationManagerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ContentViewportFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ContributorRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_DisposablesFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_EncouragementSoundPlayerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_EnterActivationCodeDeeplinkCommandFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_FreeCategoryRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_FreeTrialAvailableFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_GameAvailableForCategoryRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_GameCardsFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_GameFinishWorkflowFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_GameFinishedPopupWindowFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_GameSelectionScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_GameWordSoundPlayerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_GameWorkflowFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_GroupsOfChildrenDeviceActivationResponseHandlerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_InitialInstructionLanguagesChoiceSettingsScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_InitialLanguageChoiceCloseEmitterFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_InitialLanguagesChoiceSettingsFlowFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_InitialLearningLanguageChoiceScreenFlowFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_InitialLearningLanguagesChoiceSettingsScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_InstallDialogsFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_InviteFriendsScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_LabelFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_LanguageLocalizerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_LanguageNameInItsOwnLanguageFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_LanguagesChoiceEverDisplayedFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_LastRateRequestAtResultsDismissalTimestampHolderFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_LaunchOperationRunnerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_MatchPopupFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_MemoryButtonFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_MemoryGameFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_MemoryGameFlowFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_MemoryGameScoreCalculatorFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_MemoryGameScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_MemorySizeSelectionScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_MustAutoRestorePurchasesFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_MutableStatisticsRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_NagScreenControllerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_NoAdultsMenuTestResultsScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_NotificationToggleScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_OpenThemeDeeplinkCommandImplFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_OpinionContentFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ParentButtonTypesFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ParentalGateFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ParentalGatePopupFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_PerLearningLanguageStatisticsRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_PeriodFormatterFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_PurchaseAndRestoreControllerFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_PurchaseCategoryScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_PurchaseContentFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_PuzzleButtonFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_PuzzleGameFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_PuzzleGameScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_PuzzlePieceGraphicsFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_QuizButtonFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_QuizGameFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_QuizGameScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_QuizModeSelectionScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_RateRequestNeededRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_RepeatAccountRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ResultsUploadHistoryRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_SentenceSoundPlayerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_SequentialSoundPlayerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_SettingsFlowFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_SettingsScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ShareTextFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_SlideshowButtonFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_SlideshowScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_SorryContentFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_SoundDurationsInSecondsFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_SoundPlayerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_StartFreeTrialScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_StatisticsRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_SubscriptionTypeFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TeachKidsLanguageApplicationFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TermSetsFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TermTestResultBarWidthInSecondsFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TermTestResultFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TestResultRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TestResultsScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TestResultsScreenFilterContentFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TestResultsScreenHelpContentFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ThemeActivationManagerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ThemeEnablednessResponseHandlerFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ThemeSelectionScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_ThemeTilesScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TklBaseScreenConfigurationFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TrackedFacebookUrlFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TrackedHelpUrlFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TrackedPrivacyUrlFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_TrackedWebsiteUrlFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_UnsentGameResultsUploaderFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_UpgradeToProNagScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_UrlTrackingSuffixFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_VariousParentContentsScreenFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_VersionRepositoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_WireFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_WordImageActorFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonApplicationModule_WordRepeatSettingsFactoryFactory;
import com.sybeno.tkl.apps.common.AppsCommonWithPaymentManagerApplicationModule;
import com.sybeno.tkl.apps.common.AppsCommonWithPaymentManagerApplicationModule_PaymentManagerFactory;
import com.sybeno.tkl.apps.common.AppsCommonWithPaymentManagerApplicationModule_PreferencePurchaseInfoRepositoryFactory;
import com.sybeno.tkl.apps.common.PortalModule;
import com.sybeno.tkl.apps.common.PortalModule_PortalIdentifierFactory;
import com.sybeno.tkl.apps.common.di.AppParametersModule;
import com.sybeno.tkl.apps.common.di.AppParametersModule_ApplicationIdFactory;
import com.sybeno.tkl.apps.common.di.AppParametersModule_DefaultParentalGateProtectionEnabledFactory;
import com.sybeno.tkl.apps.common.di.AppParametersModule_DeviceNotificationTokenHolderFactory;
import com.sybeno.tkl.apps.common.di.DevelopmentModule;
import com.sybeno.tkl.apps.common.di.DevelopmentModule_ParentalGateProtectionEnabledFactory;
import com.sybeno.tkl.apps.common.di.DevelopmentModule_SkipSplashScreenFactory;
import com.sybeno.tkl.apps.common.di.StartupModule;
import com.sybeno.tkl.apps.common.di.StartupModule_ActivationCodeEnricherFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_AppIdentityFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_AppLogoResourceNameFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_AssetManagerFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_AudioFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_BackgroundMusicPlayerFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ClockFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ColorOverridingShaderFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_DisposablesFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ExitActionListenerFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ExitActionNotifierFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_FacebookUrlFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_FilesFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_GraphicsFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_IdleListenerRegistryFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_IdleListenerRegistryImplFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_InitFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_InterfaceBundleFactoryFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_InterfaceBundlePathFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_IsInPresentationModeFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_LearningLanguageCodeEnricherFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_LearningLanguageRepositoryFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_LoadingScreenFactoryFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_LoadingScreenFactoryImplFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_MutableLearningLanguageRepositoryFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_MutableLearningLanguageRepositoryImplFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_MutableNativeLanguageRepositoryFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_MutableNativeLanguageRepositoryImplFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_NativeLanguageFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_NativeLanguageRepositoryFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_OpenGlContextFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_PopupAndScreenClosingExitListenerFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_PopupStackFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_PreferencesFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_PreferencesRepositoryFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ResourceManagerFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ResourceProviderFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_RootInputProcessorFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ScreenCloserHolderFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ScreenDisplayConfiguratorFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ScreenDisplayFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ScreenDisplayImplFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_ScreenInputMultiplexerFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_SkinsMapFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_SpriteBatchFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_TextureAtlasMapFactory;
import com.sybeno.tkl.apps.common.di.StartupModule_UpdateableScreenCloserHolderFactory;
import com.sybeno.tkl.apps.free.InAppPurchaseInfoRepository;
import com.sybeno.tkl.apps.free.PreferenceInAppPurchaseInfoRepository;
import com.sybeno.tkl.apps.free.PurchaseManagerConfigurator;
import com.sybeno.tkl.service.activation.GroupsOfChildrenDeviceActivationResponseHandler;
import com.sybeno.tkl.service.activation.ThemeEnablednessDeviceActivationResponseHandler;
import com.sybeno.tkl.service.api.CategoryFinder;
import com.sybeno.tkl.service.api.CategoryForLanguageFinder;
import com.sybeno.tkl.service.api.GameTermsFactory;
import com.sybeno.tkl.service.api.LanguageLocalizer;
import com.sybeno.tkl.service.api.PreferencesRepository;
import com.sybeno.tkl.service.api.RateComponent;
import com.sybeno.tkl.service.api.ShareComponent;
import com.sybeno.tkl.service.api.activation.AutomaticActivationOrActiveThemeUpdateListener;
import com.sybeno.tkl.service.api.activation.CodeActivationManager;
import com.sybeno.tkl.service.api.activation.DeviceIdentifierProvider;
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider;
import com.sybeno.tkl.service.api.category.FreeCategoryRepository;
import com.sybeno.tkl.service.api.category.GameAvailableForCategoryRepository;
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager;
import com.sybeno.tkl.service.api.child.ChildRepository;
import com.sybeno.tkl.service.api.contributor.ContributorRepository;
import com.sybeno.tkl.service.api.dispose.ApplicationDisposer;
import com.sybeno.tkl.service.api.domain.Language;
import com.sybeno.tkl.service.api.iap.FreeTrialAvailable;
import com.sybeno.tkl.service.api.iap.PaymentEventListener;
import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.iap.Purchasable;
import com.sybeno.tkl.service.api.language.ArticleFinder;
import com.sybeno.tkl.service.api.language.LearningLanguageRepository;
import com.sybeno.tkl.service.api.language.MutableLearningLanguageRepository;
import com.sybeno.tkl.service.api.language.MutableNativeLanguageRepository;
import com.sybeno.tkl.service.api.language.NativeLanguageRepository;
import com.sybeno.tkl.service.api.memory.MemoryGameFactory;
import com.sybeno.tkl.service.api.memory.MemoryGameScoreCalculator;
import com.sybeno.tkl.service.api.network.NetworkStateRegistry;
import com.sybeno.tkl.service.api.notification.DeviceNotificationToken;
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager;
import com.sybeno.tkl.service.api.notification.NotificationScheduler;
import com.sybeno.tkl.service.api.puzzle.PuzzleGameFactory;
import com.sybeno.tkl.service.api.quiz.QuizGameFactory;
import com.sybeno.tkl.service.api.raterequest.RateRequestNeededRepository;
import com.sybeno.tkl.service.api.repeat.RepeatCountRepository;
import com.sybeno.tkl.service.api.resultsupload.ResultsUploadHistoryRepository;
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader;
import com.sybeno.tkl.service.api.statistics.MutableStatisticsRepository;
import com.sybeno.tkl.service.api.statistics.StatisticsRepository;
import com.sybeno.tkl.service.api.subs.SubscriptionType;
import com.sybeno.tkl.service.api.testresult.TestResultRepository;
import com.sybeno.tkl.service.api.tracking.ActivationCodeEnricher;
import com.sybeno.tkl.service.api.tracking.LearningLanguageCodeEnricher;
import com.sybeno.tkl.service.api.tracking.TrackingService;
import com.sybeno.tkl.service.api.usage.AppUsageDuration;
import com.sybeno.tkl.service.api.version.VersionRepository;
import com.sybeno.tkl.service.blurredcategorybackground.asyncgenerator.AsyncBlurredBackgroundGenerator;
import com.sybeno.tkl.service.blurredcategorybackground.caching.CachingBlurredBackgroundGenerator;
import com.sybeno.tkl.service.language.MutableLearningLanguageRepositoryImpl;
import com.sybeno.tkl.service.language.MutableNativeLanguageRepositoryImpl;
import com.sybeno.tkl.service.statistics.demo.PerLearningLanguageStatisticsRepository;
import com.sybeno.tkl.standard.library.Holder;
import com.sybeno.tkl.standard.library.UpdatableHolder;
import com.sybeno.tkl.standard.library.language.TklBundle;
import com.sybeno.tkl.standard.library.language.TklBundleFactory;
import com.sybeno.tkl.standard.library.time.Clock;
import com.sybeno.tkl.termset.api.TermSet;
import com.sybeno.tkl.ui.ExitActionListener;
import com.sybeno.tkl.ui.ExitActionNotifier;
import com.sybeno.tkl.ui.PopupAndScreenClosingExitListener;
import com.sybeno.tkl.ui.activation.ActivateCodeScreenFactory;
import com.sybeno.tkl.ui.activation.ActiveCodeFlow;
import com.sybeno.tkl.ui.application.ApplicationLoader;
import com.sybeno.tkl.ui.application.ApplicationLoaderListener;
import com.sybeno.tkl.ui.application.TeachKidsLanguageApplication;
import com.sybeno.tkl.ui.applink.BackLinkInfo;
import com.sybeno.tkl.ui.assets.ResourceManager;
import com.sybeno.tkl.ui.assets.ResourceProvider;
import com.sybeno.tkl.ui.assets.ResourceToCollectionMap;
import com.sybeno.tkl.ui.category.CategorySelectionRefreshEmitter;
import com.sybeno.tkl.ui.category.CategorySelectionScreenFactory;
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow;
import com.sybeno.tkl.ui.category.ParentButtonType;
import com.sybeno.tkl.ui.category.RateUsDialogPolicy;
import com.sybeno.tkl.ui.category.components.AirplaneFactory;
import com.sybeno.tkl.ui.child.ChildButtonFactory;
import com.sybeno.tkl.ui.child.ChildGroupSelectionScreenFactory;
import com.sybeno.tkl.ui.child.ChildSelectionFlow;
import com.sybeno.tkl.ui.child.ChildSelectionScreenFactory;
import com.sybeno.tkl.ui.commons.ButtonFactory;
import com.sybeno.tkl.ui.commons.LabelFactory;
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory;
import com.sybeno.tkl.ui.commons.effects.BalloonOverlayEffectFactory;
import com.sybeno.tkl.ui.commons.indicators.ActivityIndicator;
import com.sybeno.tkl.ui.commons.popups.MatchPopupFactory;
import com.sybeno.tkl.ui.commons.popups.PopupStack;
import com.sybeno.tkl.ui.commons.popups.components.CardAndTextContainerFactory;
import com.sybeno.tkl.ui.commons.soundplayers.AskForHelpPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.GameWordSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer;
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.di.StartupObjectGraph;
import com.sybeno.tkl.ui.di.init.InitializationModule;
import com.sybeno.tkl.ui.di.init.InitializationModule_ApplicationLoaderFactory;
import com.sybeno.tkl.ui.di.init.InitializationModule_MinimalSplashScreenDurationInSecondsFactory;
import com.sybeno.tkl.ui.di.init.InitializationModule_SplashScreenFactory;
import com.sybeno.tkl.ui.di.init.InitializationModule_SplashScreenListenerFactory;
import com.sybeno.tkl.ui.di.init.InitializationObjectGraph;
import com.sybeno.tkl.ui.di.init.InitializationParameters;
import com.sybeno.tkl.ui.di.init.InitializationParameters_ProvideApplicationLoaderListenerFactory;
import com.sybeno.tkl.ui.di.main.MainObjectGraph;
import com.sybeno.tkl.ui.di.main.WiredMainObjectGraph;
import com.sybeno.tkl.ui.finish.GameFinishWorkflow;
import com.sybeno.tkl.ui.finish.GameFinishedPopupWindowFactory;
import com.sybeno.tkl.ui.finish.nag.NagScreenController;
import com.sybeno.tkl.ui.first_launch.FirstLaunchUiFlow;
import com.sybeno.tkl.ui.first_launch.InitialLearningAndInstructionLanguageCloseEmitter;
import com.sybeno.tkl.ui.first_launch.instruction_language.ChooseInstructionLanguageScreenFactory;
import com.sybeno.tkl.ui.first_launch.learning_language.ChooseLearningLanguageScreenFactory;
import com.sybeno.tkl.ui.firstscreen.ApplicationFirstScreenFlow;
import com.sybeno.tkl.ui.game.GameSelectionWorkflow;
import com.sybeno.tkl.ui.idle.IdleListenerRegistry;
import com.sybeno.tkl.ui.idle.IdleListenerRegistryImpl;
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage;
import com.sybeno.tkl.ui.launch.AppDeeplinkLaunchOperationRunner;
import com.sybeno.tkl.ui.launch.AskForRatingLaunchOperationRunner;
import com.sybeno.tkl.ui.launch.EnterActivationCodeDeeplinkCommandImpl;
import com.sybeno.tkl.ui.launch.LaunchOperation;
import com.sybeno.tkl.ui.launch.LaunchOperationService;
import com.sybeno.tkl.ui.launch.OpenThemeDeeplinkCommandImpl;
import com.sybeno.tkl.ui.loading.LoadingScreenFactory;
import com.sybeno.tkl.ui.loading.LoadingScreenFactoryImpl;
import com.sybeno.tkl.ui.localisation.PeriodFormatter;
import com.sybeno.tkl.ui.memory.MemoryGameFlow;
import com.sybeno.tkl.ui.memory.MemoryGameScreenFactory;
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer;
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory;
import com.sybeno.tkl.ui.parent.invitefriends.InviteFriendsScreenFactory;
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProvider;
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProviderListener;
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory;
import com.sybeno.tkl.ui.parent.notifications.NotificationsToggleScreenFactory;
import com.sybeno.tkl.ui.parent.select_themes.SelectThemesScreenFactory;
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesScreenFactory;
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesUiFlow;
import com.sybeno.tkl.ui.parent.testresult.ClearTestResultsConfirmationContentFactory;
import com.sybeno.tkl.ui.parent.testresult.TermTestResultFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFilterContentFactory;
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenHelpContentFactory;
import com.sybeno.tkl.ui.parent.various.AboutButtonsProvider;
import com.sybeno.tkl.ui.parent.various.AboutContentFactory;
import com.sybeno.tkl.ui.parent.various.ContributorLineActorFactory;
import com.sybeno.tkl.ui.parent.various.OpinionContentFactory;
import com.sybeno.tkl.ui.parent.various.SorryContentFactory;
import com.sybeno.tkl.ui.parent.various.VariousParentContentsScreenFactory;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;
import com.sybeno.tkl.ui.parentalgate.ParentalGatePopupFactory;
import com.sybeno.tkl.ui.puzzle.PuzzleGameScreenFactory;
import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphicsFactory;
import com.sybeno.tkl.ui.quiz.QuizGameScreenFactory;
import com.sybeno.tkl.ui.screen.ScreenDisplay;
import com.sybeno.tkl.ui.screen.ScreenDisplayConfigurator;
import com.sybeno.tkl.ui.screen.ScreenSwitchListener;
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration;
import com.sybeno.tkl.ui.screen.WithLoadingScreenScreenDisplayImpl;
import com.sybeno.tkl.ui.select.game.GameSelectionScreenFactory;
import com.sybeno.tkl.ui.select.game.components.MemoryButtonFactory;
import com.sybeno.tkl.ui.select.game.components.PuzzleButtonFactory;
import com.sybeno.tkl.ui.select.game.components.QuizButtonFactory;
import com.sybeno.tkl.ui.select.game.components.SlideshowButtonFactory;
import com.sybeno.tkl.ui.select.game.components.WordRepeatSettingsFactory;
import com.sybeno.tkl.ui.select.memorysize.MemorySizeSelectionScreenFactory;
import com.sybeno.tkl.ui.select.quizmode.QuizModeSelectionScreenFactory;
import com.sybeno.tkl.ui.slideshow.SlideshowScreenFactory;
import com.sybeno.tkl.ui.sound.SoundPlayer;
import com.sybeno.tkl.ui.splash.SplashScreen;
import com.sybeno.tkl.ui.splash.SplashScreenListener;
import com.sybeno.tkl.ui.start_free_trail.StartFreeTrialScreenFactory;
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseAndRestoreControllerFactory;
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseContentFactory;
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory;
import com.sybeno.tkl.ui.theme_tiles.ThemeTilesScreenFactory;
import com.sybeno.tkl.ui.upgradetopronag.UpgradeToProNagScreenFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import de.tomgrill.gdxdialogs.core.GDXDialogs;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

/**
 * Entry point for building the startup graph; the three graph implementations are private, so
 * outside code reaches them only through builder() and the interfaces they implement.
 */
public final class DaggerAndroidStartupObjectGraph {
  /**
   * Each call returns a new Builder with every module slot empty, so builders never share state
   * with one another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances before build(). Setters may be called in any order, and calling a
   * setter twice keeps only the last module passed.
   */
  public static final class Builder {
    /**
     * Each slot stays null until its setter runs; build() turns a null required slot into an
     * exception instead of a half-wired graph.
     */
    private AndroidStartupModule androidStartupModule;

    private AppParametersModule appParametersModule;

    private DevelopmentModule developmentModule;

    private StartupModule startupModule;

    /**
     * Private so a Builder can only be obtained through DaggerAndroidStartupObjectGraph.builder().
     */
    private Builder() {}

    /**
     * Required module: checkNotNull throws NullPointerException on a null argument, and build()
     * fails if this setter was never called. Returns this so calls can be chained.
     */
    public Builder startupModule(StartupModule module) {
      this.startupModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Required module; it supplies the application id, the device-notification token holder and
     * the default parental-gate flag that both the startup and main graphs use.
     */
    public Builder appParametersModule(AppParametersModule module) {
      this.appParametersModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Required module; it supplies the Android-side bindings: the libGDX Application, the
     * AndroidApplication, the launcher activity, tracking, back-link info, app usage duration and
     * the launch operation.
     */
    public Builder androidStartupModule(AndroidStartupModule module) {
      this.androidStartupModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Checks the required modules in a fixed order, startup, then app parameters, then Android
     * startup, so the exception names the first missing one. The default DevelopmentModule is
     * stored back into the builder, so a second build() reuses it. Each call makes a new,
     * independent graph: graphs from one builder share module objects but none of their cached
     * instances.
     */
    public AndroidStartupObjectGraph build() {
      Preconditions.checkBuilderRequirement(startupModule, StartupModule.class);
      Preconditions.checkBuilderRequirement(appParametersModule, AppParametersModule.class);
      // The development module has no setter and is always created with its defaults.
      if (developmentModule == null) {
        this.developmentModule = new DevelopmentModule();
      }
      Preconditions.checkBuilderRequirement(androidStartupModule, AndroidStartupModule.class);
      // Argument order here must match the graph constructor, which passes the modules straight on
      // to initialize.
      return new AndroidStartupObjectGraphImpl(startupModule, appParametersModule, developmentModule,
          androidStartupModule);
    }
  }

  /**
   * Startup-level graph: holds the providers both child graphs draw on and exposes the few objects
   * the launcher needs before any main graph exists, such as the root input processor, the screen
   * display and the Application.
   */
  private static final class AndroidStartupObjectGraphImpl implements AndroidStartupObjectGraph {
    /**
     * Self reference handed to child graphs so they can read this graph's provider fields; it is
     * always the same object as this.
     */
    private final AndroidStartupObjectGraphImpl androidStartupObjectGraphImpl = this;

    /**
     * Updatable holder for the current screen-closing Runnable. It is returned by
     * getScreenCloserHolder and passed to many main-graph flows, while exit handling only receives
     * the read-only screenCloserHolderProvider built from it.
     */
    private Provider<UpdatableHolder<Runnable>> updateableScreenCloserHolderProvider;

    /**
     * Concrete idle registry; both the root input processor and the interface-typed
     * idleListenerRegistryProvider are handed this one cached instance, which is why the concrete
     * type gets its own provider.
     */
    private Provider<IdleListenerRegistryImpl> idleListenerRegistryImplProvider;

    /**
     * Input multiplexer handed to the screen display, the root input processor, the base screen
     * configuration and some game screens; DoubleCheck makes all of them receive the same object.
     */
    private Provider<InputMultiplexer> screenInputMultiplexerProvider;

    /**
     * libGDX Application from the Android startup module; graphics, the asset manager, files,
     * preferences and audio are all derived from it by startup-module factories.
     */
    private Provider<Application> applicationProvider;

    private Provider<Graphics> graphicsProvider;

    private Provider<AssetManager> assetManagerProvider;

    /**
     * The skins map and the texture-atlas map have the same type, so only the factory that fills
     * each field tells them apart; swapping them in a create call would still compile.
     */
    private Provider<ResourceToCollectionMap> skinsMapProvider;

    private Provider<ResourceToCollectionMap> textureAtlasMapProvider;

    /**
     * The resource manager and the resource provider are both handed the same cached asset manager
     * and the same two maps; the manager additionally receives the Application.
     */
    private Provider<ResourceManager> resourceManagerProvider;

    private Provider<ResourceProvider> resourceProvider;

    private Provider<SpriteBatch> spriteBatchProvider;

    /**
     * The concrete loading-screen factory is cached apart from its interface view because the main
     * graph's wire step takes the concrete type while the screen display takes the interface.
     */
    private Provider<LoadingScreenFactoryImpl> loadingScreenFactoryImplProvider;

    private Provider<LoadingScreenFactory> loadingScreenFactoryProvider;

    /**
     * Concrete screen display; it is the single source of both screenDisplayProvider and
     * screenDisplayConfiguratorProvider, so the display and its configurator are built from one
     * object.
     */
    private Provider<WithLoadingScreenScreenDisplayImpl> screenDisplayImplProvider;

    private Provider<ScreenDisplay> screenDisplayProvider;

    private Provider<PopupStack> popupStackProvider;

    /**
     * Read-only view of the screen-closer holder; this is the only form the popup-and-screen exit
     * listener receives.
     */
    private Provider<Holder<Runnable>> screenCloserHolderProvider;

    private Provider<PopupAndScreenClosingExitListener> popupAndScreenClosingExitListenerProvider;

    /**
     * Not cached: every get() calls the module method again with the cached popup-and-screen exit
     * listener. Its one consumer in this graph is the cached exit-action notifier.
     */
    private Provider<ExitActionListener> exitActionListenerProvider;

    private Provider<ExitActionNotifier> exitActionNotifierProvider;

    /**
     * Root input processor combining the idle registry, the screen multiplexer and the exit
     * notifier; the launcher obtains it through getRootInputProcessor.
     */
    private Provider<InputProcessor> rootInputProcessorProvider;

    private Provider<Files> filesProvider;

    /**
     * File handle of the interface bundle, resolved through the Files service; it feeds the
     * interface bundle factory that both language repositories and the main graph's language-name
     * lookup use.
     */
    private Provider<FileHandle> interfaceBundlePathProvider;

    private Provider<TklBundleFactory> interfaceBundleFactoryProvider;

    private Provider<Preferences> preferencesProvider;

    /**
     * Single implementation behind both learningLanguageRepositoryProvider and
     * mutableLearningLanguageRepositoryProvider; both factories are handed this cached instance.
     */
    private Provider<MutableLearningLanguageRepositoryImpl>
        mutableLearningLanguageRepositoryImplProvider;

    private Provider<LearningLanguageRepository> learningLanguageRepositoryProvider;

    /**
     * Tracking service from the Android startup module; it feeds the two enrichers here and
     * several main-graph parts such as payment listeners, popups and the application object.
     */
    private Provider<TrackingService> trackingServiceProvider;

    private Provider<LearningLanguageCodeEnricher> learningLanguageCodeEnricherProvider;

    private Provider<PreferencesRepository> preferencesRepositoryProvider;

    private Provider<ActivationCodeEnricher> activationCodeEnricherProvider;

    /**
     * Init object returned by init(); its factory takes the learning-language code enricher and
     * the activation code enricher.
     */
    private Provider<StartupObjectGraph.Init> initProvider;

    /**
     * Presentation-mode flag, cached once per graph; the background music player and several
     * main-graph sound players all read this single value.
     */
    private Provider<Boolean> isInPresentationModeProvider;

    private Provider<BackgroundMusicPlayer> backgroundMusicPlayerProvider;

    /**
     * Development switch consumed only by the initialization graph, where it feeds the minimal
     * splash duration.
     */
    private Provider<Boolean> skipSplashScreenProvider;

    /**
     * Depends on the learning-language repository as well as preferences and the interface bundle
     * factory, so it is assigned after that repository in initialize.
     */
    private Provider<MutableNativeLanguageRepositoryImpl> mutableNativeLanguageRepositoryImplProvider;

    private Provider<NativeLanguageRepository> nativeLanguageRepositoryProvider;

    /**
     * Cached Language: the value taken from the native repository on the first get() stays fixed
     * for this graph even if the repository changes later. The splash screen is its consumer.
     */
    private Provider<Language> nativeLanguageProvider;

    private Provider<String> appLogoResourceNameProvider;

    private Provider<ShaderProgram> colorOverridingShaderProvider;

    /**
     * Startup-level disposables built from the asset manager, the sprite batch and the
     * color-overriding shader; the main graph's application disposer takes this collection
     * alongside its own.
     */
    private Provider<Collection<Disposable>> disposablesProvider;

    /**
     * The AndroidApplication and the launcher activity come from separate module methods and are
     * cached separately; payment, sharing, notification and device-id parts of the main graph use
     * the former, network and version parts the latter.
     */
    private Provider<AndroidApplication> androidApplicationProvider;

    private Provider<String> applicationIdProvider;

    private Provider<AbstractAndroidLauncherActivity> androidLauncherProvider;

    /**
     * Not cached: each get() calls the module's app-identity method again with the cached
     * Application. Its consumer is the main graph's URL tracking suffix.
     */
    private Provider<String> appIdentityProvider;

    private Provider<Clock> clockProvider;

    private Provider<MutableNativeLanguageRepository> mutableNativeLanguageRepositoryProvider;

    private Provider<MutableLearningLanguageRepository> mutableLearningLanguageRepositoryProvider;

    /**
     * Token holder from the app-parameters module, shared by the code activation manager and the
     * about screen content in the main graph.
     */
    private Provider<Holder<DeviceNotificationToken>> deviceNotificationTokenHolderProvider;

    /**
     * Default parental-gate setting from the app-parameters module; the effective value used by
     * the parental gate is the development module's result below, which is given this default.
     */
    private Provider<Boolean> defaultParentalGateProtectionEnabledProvider;

    private Provider<Boolean> parentalGateProtectionEnabledProvider;

    private Provider<Audio> audioProvider;

    /**
     * Not cached: every get() asks the Android startup module for the back-link holder again; the
     * base screen configuration is its consumer.
     */
    private Provider<Holder<BackLinkInfo>> backLinkInfoProvider;

    /**
     * Not cached: every get() calls the module again with the cached native-language repository,
     * so the URL follows the language current at that moment.
     */
    private Provider<String> facebookUrlProvider;

    /**
     * OpenGL context taken from the cached Graphics; the main graph's puzzle piece graphics
     * factory is its consumer.
     */
    private Provider<GL20> openGlContextProvider;

    private Provider<AppUsageDuration> appUsageDurationProvider;

    private Provider<IdleListenerRegistry> idleListenerRegistryProvider;

    /**
     * Not cached: every get() asks the Android startup module for the launch-operation holder
     * again; the main graph's launch operation runner is its consumer.
     */
    private Provider<UpdatableHolder<LaunchOperation>> launchOperationProvider;

    private Provider<ScreenDisplayConfigurator> screenDisplayConfiguratorProvider;

    /**
     * Keeps nothing of the modules itself; they are only captured by the factories that initialize
     * creates.
     */
    private AndroidStartupObjectGraphImpl(StartupModule startupModuleParam,
        AppParametersModule appParametersModuleParam,
        DevelopmentModule developmentModuleParam,
        AndroidStartupModule androidStartupModuleParam) {

      initialize(startupModuleParam, appParametersModuleParam, developmentModuleParam, androidStartupModuleParam);

    }

    /**
     * Assigns every provider field in dependency order. A create call captures the provider object
     * a field holds at that moment, so a field passed as an argument must already be set, or the
     * consumer would hold null and fail on its first get(). No object is built here;
     * DoubleCheck.provider only wraps a factory so its first get() creates the object and later
     * ones return it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final StartupModule startupModuleParam,
        final AppParametersModule appParametersModuleParam,
        final DevelopmentModule developmentModuleParam,
        final AndroidStartupModule androidStartupModuleParam) {

      // These three have no dependencies apart from the module, so they come first; later
      // factories such as the exit listener, the root input processor and the screen display take
      // them.
      this.updateableScreenCloserHolderProvider =
          DoubleCheck.provider(StartupModule_UpdateableScreenCloserHolderFactory.create(startupModuleParam));
      this.idleListenerRegistryImplProvider =
          DoubleCheck.provider(StartupModule_IdleListenerRegistryImplFactory.create(startupModuleParam));
      this.screenInputMultiplexerProvider =
          DoubleCheck.provider(StartupModule_ScreenInputMultiplexerFactory.create(startupModuleParam));
      // Assigned before graphics, the asset manager, files, preferences and audio, because each of
      // their factories takes this provider.
      this.applicationProvider = DoubleCheck.provider(AndroidStartupModule_ApplicationFactory.create(androidStartupModuleParam));
      this.graphicsProvider = DoubleCheck.provider(StartupModule_GraphicsFactory.create(startupModuleParam, applicationProvider));
      this.assetManagerProvider =
          DoubleCheck.provider(StartupModule_AssetManagerFactory.create(startupModuleParam, applicationProvider));
      // The two maps must exist before the resource manager and resource provider below, which
      // both take them.
      this.skinsMapProvider = DoubleCheck.provider(StartupModule_SkinsMapFactory.create(startupModuleParam));
      this.textureAtlasMapProvider =
          DoubleCheck.provider(StartupModule_TextureAtlasMapFactory.create(startupModuleParam));
      // Same asset manager and maps as the resource provider on the next assignment, plus the
      // Application; the loading screen, screen display, splash and several sound parts take it.
      this.resourceManagerProvider =
          DoubleCheck.provider(StartupModule_ResourceManagerFactory.create(
              startupModuleParam,
              applicationProvider,
              assetManagerProvider,
              skinsMapProvider,
              textureAtlasMapProvider));
      this.resourceProvider =
          DoubleCheck.provider(StartupModule_ResourceProviderFactory.create(
              startupModuleParam,
              assetManagerProvider,
              skinsMapProvider,
              textureAtlasMapProvider));
      // The sprite batch has no dependencies and is shared by the loading screen factory, the
      // splash screen, the base screen configuration and the startup disposables.
      this.spriteBatchProvider = DoubleCheck.provider(StartupModule_SpriteBatchFactory.create(startupModuleParam));
      // The loading screen factory needs the resource manager, the resource provider and the
      // sprite batch, all assigned above.
      this.loadingScreenFactoryImplProvider =
          DoubleCheck.provider(StartupModule_LoadingScreenFactoryImplFactory.create(
              startupModuleParam,
              resourceManagerProvider,
              resourceProvider,
              spriteBatchProvider));
      // Interface view built from the cached concrete factory; the screen display takes this view
      // while wire() takes the concrete one.
      this.loadingScreenFactoryProvider =
          DoubleCheck.provider(StartupModule_LoadingScreenFactoryFactory.create(
              startupModuleParam,
              loadingScreenFactoryImplProvider));
      // The concrete display takes the Application, graphics, the resource manager, the input
      // multiplexer and the loading screen factory, so it is wired only after all of them.
      this.screenDisplayImplProvider =
          DoubleCheck.provider(StartupModule_ScreenDisplayImplFactory.create(
              startupModuleParam,
              applicationProvider,
              graphicsProvider,
              resourceManagerProvider,
              screenInputMultiplexerProvider,
              loadingScreenFactoryProvider));
      // Interface view of the concrete display; getScreenDisplay and many main-graph flows receive
      // this cached view.
      this.screenDisplayProvider =
          DoubleCheck.provider(StartupModule_ScreenDisplayFactory.create(
              startupModuleParam,
              screenDisplayImplProvider));
      // The popup stack is built on the screen display; the exit listener, parental gate, base
      // screen configuration and launch runner take it.
      this.popupStackProvider =
          DoubleCheck.provider(StartupModule_PopupStackFactory.create(startupModuleParam, screenDisplayProvider));
      // Derives the read-only holder from the updatable one; both are cached, so repeated gets
      // return the same two objects.
      this.screenCloserHolderProvider =
          DoubleCheck.provider(StartupModule_ScreenCloserHolderFactory.create(
              startupModuleParam,
              updateableScreenCloserHolderProvider));
      // Exit listener built from the popup stack and the read-only screen-closer holder.
      this.popupAndScreenClosingExitListenerProvider =
          DoubleCheck.provider(StartupModule_PopupAndScreenClosingExitListenerFactory.create(
              startupModuleParam,
              popupStackProvider,
              screenCloserHolderProvider));
      // No DoubleCheck here, unlike its neighbours; the exit-action notifier below is its
      // consumer.
      this.exitActionListenerProvider =
          StartupModule_ExitActionListenerFactory.create(
              startupModuleParam,
              popupAndScreenClosingExitListenerProvider);
      // Cached notifier built on the uncached listener provider; the root input processor takes
      // it.
      this.exitActionNotifierProvider =
          DoubleCheck.provider(StartupModule_ExitActionNotifierFactory.create(
              startupModuleParam,
              exitActionListenerProvider));
      // Takes the concrete idle registry, the multiplexer and the notifier, so it is wired after
      // all three. Example: the first getRootInputProcessor() call runs this factory once, and a
      // second call returns the same processor.
      this.rootInputProcessorProvider =
          DoubleCheck.provider(StartupModule_RootInputProcessorFactory.create(
              startupModuleParam,
              idleListenerRegistryImplProvider,
              screenInputMultiplexerProvider,
              exitActionNotifierProvider));
      // Files service derived from the Application; the interface bundle path, the shader and many
      // main-graph file-based repositories depend on it.
      this.filesProvider = DoubleCheck.provider(StartupModule_FilesFactory.create(startupModuleParam, applicationProvider));
      // The path is resolved through the Files service, and the bundle factory on the next
      // assignment takes that path.
      this.interfaceBundlePathProvider =
          DoubleCheck.provider(StartupModule_InterfaceBundlePathFactory.create(
              startupModuleParam,
              filesProvider));
      this.interfaceBundleFactoryProvider =
          DoubleCheck.provider(StartupModule_InterfaceBundleFactoryFactory.create(
              startupModuleParam,
              interfaceBundlePathProvider));
      // Preferences derived from the Application; the language repositories, the preferences
      // repository and many main-graph stores read it.
      this.preferencesProvider =
          DoubleCheck.provider(StartupModule_PreferencesFactory.create(startupModuleParam, applicationProvider));
      // Built from preferences and the interface bundle factory, so both are assigned first.
      this.mutableLearningLanguageRepositoryImplProvider =
          DoubleCheck.provider(StartupModule_MutableLearningLanguageRepositoryImplFactory.create(
              startupModuleParam,
              preferencesProvider,
              interfaceBundleFactoryProvider));
      // Read-only view over the cached learning-language implementation; the enricher below and
      // many main-graph parts take it.
      this.learningLanguageRepositoryProvider =
          DoubleCheck.provider(StartupModule_LearningLanguageRepositoryFactory.create(
              startupModuleParam,
              mutableLearningLanguageRepositoryImplProvider));
      // From the Android startup module; assigned before the two enrichers that take it.
      this.trackingServiceProvider = DoubleCheck.provider(AndroidStartupModule_TrackingServiceFactory.create(androidStartupModuleParam));
      // Enricher combining the learning-language repository with the tracking service.
      this.learningLanguageCodeEnricherProvider =
          DoubleCheck.provider(StartupModule_LearningLanguageCodeEnricherFactory.create(
              startupModuleParam,
              learningLanguageRepositoryProvider,
              trackingServiceProvider));
      // Repository built over the cached Preferences; the activation code enricher, background
      // music, the loader and many main-graph parts take it.
      this.preferencesRepositoryProvider =
          DoubleCheck.provider(StartupModule_PreferencesRepositoryFactory.create(startupModuleParam, preferencesProvider));
      // Second enricher, combining the preferences repository with the tracking service.
      this.activationCodeEnricherProvider =
          DoubleCheck.provider(StartupModule_ActivationCodeEnricherFactory.create(
              startupModuleParam,
              preferencesRepositoryProvider,
              trackingServiceProvider));
      // Init needs both enrichers, so it is wired after them; init() returns the cached result.
      this.initProvider =
          DoubleCheck.provider(StartupModule_InitFactory.create(
              startupModuleParam,
              learningLanguageCodeEnricherProvider,
              activationCodeEnricherProvider));
      this.isInPresentationModeProvider =
          DoubleCheck.provider(StartupModule_IsInPresentationModeFactory.create(startupModuleParam));
      // Background music takes the preferences repository and the presentation-mode flag; the
      // loader, category screen and screen-switch listeners take it.
      this.backgroundMusicPlayerProvider =
          DoubleCheck.provider(StartupModule_BackgroundMusicPlayerFactory.create(
              startupModuleParam,
              preferencesRepositoryProvider,
              isInPresentationModeProvider));
      // Comes from the development module rather than the startup module; only the initialization
      // graph reads it.
      this.skipSplashScreenProvider =
          DoubleCheck.provider(DevelopmentModule_SkipSplashScreenFactory.create(developmentModuleParam));
      // The native-language implementation also takes the learning-language repository, which is
      // why it follows that assignment.
      this.mutableNativeLanguageRepositoryImplProvider =
          DoubleCheck.provider(StartupModule_MutableNativeLanguageRepositoryImplFactory.create(
              startupModuleParam,
              learningLanguageRepositoryProvider,
              preferencesProvider,
              interfaceBundleFactoryProvider));
      // Read-only native view over the cached implementation; it is the most widely shared startup
      // provider in the main graph.
      this.nativeLanguageRepositoryProvider =
          DoubleCheck.provider(StartupModule_NativeLanguageRepositoryFactory.create(
              startupModuleParam,
              mutableNativeLanguageRepositoryImplProvider));
      // The Language is read once through the native repository and then cached, as noted on its
      // field.
      this.nativeLanguageProvider =
          DoubleCheck.provider(StartupModule_NativeLanguageFactory.create(startupModuleParam, nativeLanguageRepositoryProvider));
      this.appLogoResourceNameProvider =
          DoubleCheck.provider(StartupModule_AppLogoResourceNameFactory.create(startupModuleParam));
      // The shader is loaded through the Files service; the startup disposables, the puzzle button
      // factory and the puzzle game screen take it.
      this.colorOverridingShaderProvider =
          DoubleCheck.provider(StartupModule_ColorOverridingShaderFactory.create(startupModuleParam, filesProvider));
      // Wired after the asset manager, sprite batch and shader, whose cached providers it
      // receives.
      this.disposablesProvider =
          DoubleCheck.provider(StartupModule_DisposablesFactory.create(
              startupModuleParam,
              assetManagerProvider,
              spriteBatchProvider,
              colorOverridingShaderProvider));
      this.androidApplicationProvider =
          DoubleCheck.provider(AndroidStartupModule_AndroidApplicationFactory.create(androidStartupModuleParam));
      // Application id from the app-parameters module; the main graph's purchase configurator and
      // rate component take it.
      this.applicationIdProvider =
          DoubleCheck.provider(AppParametersModule_ApplicationIdFactory.create(appParametersModuleParam));
      this.androidLauncherProvider =
          DoubleCheck.provider(AndroidStartupModule_AndroidLauncherFactory.create(androidStartupModuleParam));
      // One of the few uncached startup providers; see the field comment.
      this.appIdentityProvider = StartupModule_AppIdentityFactory.create(startupModuleParam, applicationProvider);
      // Shared clock for code activation, quiz games, test results, rate requests, the nag screen
      // and the game flows.
      this.clockProvider = DoubleCheck.provider(StartupModule_ClockFactory.create(startupModuleParam));
      // Mutable native view over the same cached implementation as the read-only view; settings,
      // first-launch flows and code activation take it.
      this.mutableNativeLanguageRepositoryProvider =
          DoubleCheck.provider(StartupModule_MutableNativeLanguageRepositoryFactory.create(
              startupModuleParam,
              mutableNativeLanguageRepositoryImplProvider));
      // Mutable learning view over the same cached implementation as
      // learningLanguageRepositoryProvider.
      this.mutableLearningLanguageRepositoryProvider =
          DoubleCheck.provider(StartupModule_MutableLearningLanguageRepositoryFactory.create(
              startupModuleParam,
              mutableLearningLanguageRepositoryImplProvider));
      // Token holder consumed by the main graph only.
      this.deviceNotificationTokenHolderProvider =
          DoubleCheck.provider(AppParametersModule_DeviceNotificationTokenHolderFactory.create(appParametersModuleParam));
      this.defaultParentalGateProtectionEnabledProvider =
          DoubleCheck.provider(AppParametersModule_DefaultParentalGateProtectionEnabledFactory.create(appParametersModuleParam));
      // The development module receives the default flag, so the effective parental-gate flag is
      // whatever its method derives from that default.
      this.parentalGateProtectionEnabledProvider =
          DoubleCheck.provider(DevelopmentModule_ParentalGateProtectionEnabledFactory.create(
              developmentModuleParam,
              defaultParentalGateProtectionEnabledProvider));
      // Audio derived from the Application; the main graph's sentence sound player takes it.
      this.audioProvider = DoubleCheck.provider(StartupModule_AudioFactory.create(startupModuleParam, applicationProvider));
      this.backLinkInfoProvider = AndroidStartupModule_BackLinkInfoFactory.create(androidStartupModuleParam);
      this.facebookUrlProvider = StartupModule_FacebookUrlFactory.create(startupModuleParam, nativeLanguageRepositoryProvider);
      // GL20 is taken from the cached Graphics, so graphics must be assigned earlier.
      this.openGlContextProvider =
          DoubleCheck.provider(StartupModule_OpenGlContextFactory.create(startupModuleParam, graphicsProvider));
      // App usage duration from the Android startup module; the rate-request repository and
      // notification handler take it.
      this.appUsageDurationProvider =
          DoubleCheck.provider(AndroidStartupModule_AppUsageDurationFactory.create(androidStartupModuleParam));
      // Interface view over the concrete idle registry that the root input processor also
      // receives; the category selection screen takes it.
      this.idleListenerRegistryProvider =
          DoubleCheck.provider(StartupModule_IdleListenerRegistryFactory.create(
              startupModuleParam,
              idleListenerRegistryImplProvider));
      this.launchOperationProvider = AndroidStartupModule_LaunchOperationFactory.create(androidStartupModuleParam);
      // Configurator built from the concrete display, the same cached object behind
      // screenDisplayProvider; the main graph's wire step takes it.
      this.screenDisplayConfiguratorProvider =
          DoubleCheck.provider(StartupModule_ScreenDisplayConfiguratorFactory.create(
              startupModuleParam,
              screenDisplayImplProvider));
    }

    /**
     * Returns the cached updatable holder; every call, and every main-graph flow that took it,
     * receives the same holder object.
     */
    @Override
    public UpdatableHolder<Runnable> getScreenCloserHolder() {
      return updateableScreenCloserHolderProvider.get();
    }

    /**
     * First call builds the idle registry, multiplexer, exit chain and processor as needed; later
     * calls return the same processor.
     */
    @Override
    public InputProcessor getRootInputProcessor() {
      return rootInputProcessorProvider.get();
    }

    /**
     * Returns the cached interface view of the concrete display; repeated calls return one object.
     */
    @Override
    public ScreenDisplay getScreenDisplay() {
      return screenDisplayProvider.get();
    }

    /**
     * Returns the cached Application from the Android startup module.
     */
    @Override
    public Application getApplication() {
      return applicationProvider.get();
    }

    /**
     * First call builds the Init from the two enrichers, which in turn need preferences, the
     * learning-language repository and tracking; later calls return the same Init.
     */
    @Override
    public StartupObjectGraph.Init init() {
      return initProvider.get();
    }

    /**
     * A null parameters object throws NullPointerException before any graph is made. Each call
     * creates a new initialization graph with its own module, loader and splash screen, while
     * startup-level objects come from this graph.
     */
    @Override
    public InitializationObjectGraph newInitializationObjectGraph(InitializationParameters parameters) {
      Preconditions.checkNotNull(parameters);

      return new InitializationObjectGraphImpl(androidStartupObjectGraphImpl, parameters);
    }

    /**
     * Each call creates a whole new main graph with fresh modules and fresh cached instances
     * (payment manager, flows, screen factories), so two calls yield two independent sets of
     * those, sharing only startup-level objects.
     */
    @Override
    public AndroidCommonMainObjectGraph newMainObjectGraph() {
      return new AndroidCommonMainObjectGraphImpl(androidStartupObjectGraphImpl);
    }
  }

  /**
   * Graph for the splash phase: it wires the application loader and splash screen on top of the
   * startup graph's resources, preferences, music player and native language.
   */
  private static final class InitializationObjectGraphImpl implements InitializationObjectGraph {
    private final AndroidStartupObjectGraphImpl androidStartupObjectGraphImpl;

    private final InitializationObjectGraphImpl initializationObjectGraphImpl = this;

    /**
     * Created in the constructor rather than passed in, so every initialization graph has its own
     * InitializationModule instance.
     */
    private final InitializationModule initializationModule;

    private Provider<ApplicationLoaderListener> provideApplicationLoaderListenerProvider;

    private Provider<ApplicationLoader> applicationLoaderProvider;

    private Provider<SplashScreenListener> splashScreenListenerProvider;

    private Provider<Float> minimalSplashScreenDurationInSecondsProvider;

    private Provider<SplashScreen> splashScreenProvider;

    /**
     * Stores the parent before initialize runs, because initialize reads the parent's provider
     * fields.
     */
    private InitializationObjectGraphImpl(AndroidStartupObjectGraphImpl androidStartupObjectGraphImpl, InitializationParameters initializationParametersParam) {
      this.androidStartupObjectGraphImpl = androidStartupObjectGraphImpl;
      this.initializationModule = new InitializationModule();

      initialize(initializationParametersParam);

    }

    /**
     * Wiring order: loader listener, loader, splash listener, minimal duration, then the splash
     * screen, which takes all of them.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final InitializationParameters initializationParametersParam) {
      // The loader listener comes from the parameters passed to newInitializationObjectGraph, so
      // each initialization graph can report to a different listener.
      this.provideApplicationLoaderListenerProvider =
          DoubleCheck.provider(InitializationParameters_ProvideApplicationLoaderListenerFactory.create(initializationParametersParam));
      // The loader takes five startup providers plus the listener; because they are the parent's
      // cached providers, it sees the same resource manager, preferences repository and music
      // player as the main graph.
      this.applicationLoaderProvider =
          DoubleCheck.provider(InitializationModule_ApplicationLoaderFactory.create(
              initializationModule,
              androidStartupObjectGraphImpl.applicationProvider,
              androidStartupObjectGraphImpl.resourceManagerProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              androidStartupObjectGraphImpl.preferencesRepositoryProvider,
              androidStartupObjectGraphImpl.backgroundMusicPlayerProvider,
              provideApplicationLoaderListenerProvider));
      // Splash listener built from this graph's cached loader.
      this.splashScreenListenerProvider =
          DoubleCheck.provider(InitializationModule_SplashScreenListenerFactory.create(
              initializationModule,
              applicationLoaderProvider));
      // Minimal splash duration derived from the parent's skip-splash flag.
      this.minimalSplashScreenDurationInSecondsProvider =
          DoubleCheck.provider(InitializationModule_MinimalSplashScreenDurationInSecondsFactory.create(
              initializationModule,
              androidStartupObjectGraphImpl.skipSplashScreenProvider));
      // The splash screen takes the Application, sprite batch, native language, resources and logo
      // name from the parent, plus this graph's listener and duration.
      this.splashScreenProvider =
          DoubleCheck.provider(InitializationModule_SplashScreenFactory.create(
              initializationModule,
              androidStartupObjectGraphImpl.applicationProvider,
              androidStartupObjectGraphImpl.spriteBatchProvider,
              splashScreenListenerProvider,
              minimalSplashScreenDurationInSecondsProvider,
              androidStartupObjectGraphImpl.nativeLanguageProvider,
              androidStartupObjectGraphImpl.resourceManagerProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              androidStartupObjectGraphImpl.appLogoResourceNameProvider));
    }

    /**
     * First call builds the splash screen and with it the splash listener, loader and loader
     * listener; later calls return the same splash screen.
     */
    @Override
    public SplashScreen getSplashScreen() {
      return splashScreenProvider.get();
    }
  }

  /**
   * Main application graph: wires purchases, activation, games, parent screens, first-launch
   * flows, deep links and the application object on top of the startup graph, and exposes the
   * application object and the wired main graph.
   */
  private static final class AndroidCommonMainObjectGraphImpl implements AndroidCommonMainObjectGraph {
    /**
     * Self reference used to feed this graph into mainObjectGraphProvider through InstanceFactory.
     */
    private final AndroidCommonMainObjectGraphImpl androidCommonMainObjectGraphImpl = this;

    private final AndroidStartupObjectGraphImpl androidStartupObjectGraphImpl;

    /**
     * Module instances are created by the constructor with no arguments, so every main graph has
     * its own set of modules.
     */
    private final PortalModule portalModule;

    private final AppsCommonWithPaymentManagerApplicationModule appsCommonWithPaymentManagerApplicationModule;

    private final AppsCommonApplicationModule appsCommonApplicationModule;

    private final AndroidCommonMainModule androidCommonMainModule;

    /**
     * One cached Pixmap handed to the async generator, this graph's disposables and the caching
     * generator.
     */
    private Provider<Pixmap> blurredBackgroundPixmapProvider;

    private Provider<AsyncBlurredBackgroundGenerator> asyncBlurredBackgroundGeneratorProvider;

    /**
     * Has the same name as the startup graph's field; the prefix androidStartupObjectGraphImpl is
     * what selects the startup collection.
     */
    private Provider<Collection<Disposable>> disposablesProvider;

    private Provider<ApplicationDisposer> applicationDisposerProvider;

    /**
     * Not cached, like the configurator below; consumers that ask for it each cause a fresh call
     * to the module method.
     */
    private Provider<Collection<Purchasable>> purchasablesProvider;

    private Provider<PurchaseManagerConfigurator> purchaseConfiguratorProvider;

    private Provider<PreferenceInAppPurchaseInfoRepository> preferencePurchaseInfoRepositoryProvider;

    /**
     * Interface view over the preference-backed purchase info repository; the payment manager, the
     * free-edition flag and the test-result age limit read it.
     */
    private Provider<InAppPurchaseInfoRepository> purchaseInfoRepositoryProvider;

    private Provider<Boolean> mustAutoRestorePurchasesProvider;

    private Provider<NetworkStateRegistry> androidNetworkStateRegistryProvider;

    private Provider<CanMakePayments> canMakePaymentsProvider;

    private Provider<FacebookPurchaseReportingEventListener> facebookPurchaseReportingEventListenerProvider;

    private Provider<Collection<PaymentEventListener>> paymentEventListenersProvider;

    private Provider<PurchaseManager> purchaseManagerProvider;

    /**
     * Payment manager taking purchase info, auto-restore, configurator, network state, the
     * Application, payment capability, event listeners, the purchase manager and code activation.
     */
    private Provider<PaymentManager> paymentManagerProvider;

    private Provider<String> portalIdentifierProvider;

    private Provider<InitialLearningAndInstructionLanguageCloseEmitter> initialLanguageChoiceCloseEmitterProvider;

    private Provider<CategorySelectionRefreshEmitter> categorySelectionScreenRefreshEmitterProvider;

    /**
     * Not cached: each get() builds the holder again from preferences; the close-on-registration
     * listener and the first-screen flow take it.
     */
    private Provider<UpdatableHolder<Boolean>> languagesChoiceEverDisplayedProvider;

    private Provider<AutomaticActivationOrActiveThemeUpdateListener> closeInitialLanguageChoiceOnAutomaticRegistrationListenerProvider;

    private Provider<DeviceIdentifierProvider> deviceIdentifierProvider;

    private Provider<List<TermSet>> termSetsProvider;

    private Provider<CategoryFinder> categoryFinderProvider;

    /**
     * Field typed ThemesEnabledForLanguageManager although the factory is named for theme
     * activation; the theme handler, category screen and theme selection screens take it.
     */
    private Provider<ThemesEnabledForLanguageManager> themeActivationManagerProvider;

    private Provider<ThemeEnablednessDeviceActivationResponseHandler> themeEnablednessResponseHandlerProvider;

    private Provider<ChildRepository> childRepositoryProvider;

    private Provider<GroupsOfChildrenDeviceActivationResponseHandler> groupsOfChildrenDeviceActivationResponseHandlerProvider;

    private Provider<CodeActivationManager> codeActivationManagerProvider;

    private Provider<SentenceSoundPlayer> sentenceSoundPlayerProvider;

    private Provider<AskForHelpPlayer> askForHelpPlayerProvider;

    private Provider<WordImageActorFactory> wordImageActorFactoryProvider;

    private Provider<ParentalGatePopupFactory> parentalGatePopupFactoryProvider;

    private Provider<ParentalGate> parentalGateProvider;

    /**
     * Single per-learning-language repository behind both statisticsRepositoryProvider and
     * mutableStatisticsRepositoryProvider.
     */
    private Provider<PerLearningLanguageStatisticsRepository> perLearningLanguageStatisticsRepositoryProvider;

    private Provider<StatisticsRepository> statisticsRepositoryProvider;

    private Provider<GameTermsFactory> gameCardsFactoryProvider;

    private Provider<QuizGameFactory> quizGameFactoryProvider;

    /**
     * Typed RepeatCountRepository; the puzzle factory, memory flow, word-repeat settings and the
     * puzzle and slideshow screens take it.
     */
    private Provider<RepeatCountRepository> repeatAccountRepositoryProvider;

    private Provider<PuzzleGameFactory> puzzleGameFactoryProvider;

    private Provider<MutableStatisticsRepository> mutableStatisticsRepositoryProvider;

    /**
     * Not cached: each get() asks the module again with the cached purchase info repository.
     */
    private Provider<Long> maxAgeOfTestResultsToShowProvider;

    private Provider<TestResultRepository> testResultRepositoryProvider;

    private Provider<Viewport> contentViewportProvider;

    private Provider<LabelFactory> labelFactoryProvider;

    private Provider<ButtonFactory> buttonFactoryProvider;

    /**
     * Shared base configuration passed to nearly every screen factory in this graph.
     */
    private Provider<TklBaseScreenConfiguration> tklBaseScreenConfigurationProvider;

    private Provider<Boolean> mustShowAdultsMenuProvider;

    /**
     * Not cached, and the URL suffix and tracked URLs built on it are not cached either, so each
     * get() recomputes the chain.
     */
    private Provider<SubscriptionType> subscriptionTypeProvider;

    private Provider<String> urlTrackingSuffixProvider;

    private Provider<String> trackedWebsiteUrlProvider;

    private Provider<String> trackedFacebookUrlProvider;

    private Provider<NotificationPermissionManager> notificationPermissionManagerProvider;

    private Provider<AdultMenuItemProvider> adultMenuItemProvider;

    private Provider<AdultsMenuFactory> adultsMenuFactoryProvider;

    private Provider<ActivityIndicator> activityIndicatorProvider;

    private Provider<String> purchasesNotAvailableKeyProvider;

    private Provider<FreeCategoryRepository> freeCategoryRepositoryProvider;

    private Provider<PeriodFormatter> periodFormatterProvider;

    private Provider<PurchaseContentFactory> purchaseContentFactoryProvider;

    private Provider<PurchaseAndRestoreControllerFactory> purchaseAndRestoreControllerFactoryProvider;

    /**
     * Named for purchase categories but typed SubscribeAllOffersScreenFactory; the nag controller,
     * game workflow, category flow and adult-menu listener take it.
     */
    private Provider<SubscribeAllOffersScreenFactory> purchaseCategoryScreenFactoryProvider;

    private Provider<UpgradeToProNagScreenFactory> upgradeToProNagScreenFactoryProvider;

    private Provider<NagScreenController> nagScreenControllerProvider;

    private Provider<SoundPlayer> soundPlayerProvider;

    private Provider<BalloonOverlayEffectFactory> balloonOverlayEffectFactoryProvider;

    private Provider<GameFinishedPopupWindowFactory> gameFinishedPopupWindowFactoryProvider;

    private Provider<GameFinishWorkflow> gameFinishWorkflowProvider;

    private Provider<MemoryGameFactory> memoryGameFactoryProvider;

    private Provider<MemoryGameScoreCalculator> memoryGameScoreCalculatorProvider;

    /**
     * Sound durations keyed by String, loaded through the Files service and cached; the sequential
     * sound player takes them.
     */
    private Provider<Map<String, Float>> soundDurationsInSecondsProvider;

    private Provider<SequentialSoundPlayer> sequentialSoundPlayerProvider;

    private Provider<ArticleFinder> articleFinderProvider;

    private Provider<GameWordSoundPlayer> gameWordSoundPlayerProvider;

    private Provider<CardAndTextContainerFactory> cardAndTextContainerFactoryProvider;

    private Provider<MatchPopupFactory> matchPopupFactoryProvider;

    private Provider<EncouragementSoundPlayer> encouragementSoundPlayerProvider;

    private Provider<CachingBlurredBackgroundGenerator> cachingBlurredBackgroundGeneratorProvider;

    private Provider<BlurredCategoryBackgroundProvider> blurredCategoryBackgroundProvider;

    private Provider<MemoryGameScreenFactory> memoryGameScreenFactoryProvider;

    private Provider<MemoryGameFlow> memoryGameFlowProvider;

    private Provider<MemorySizeSelectionScreenFactory> memorySizeSelectionScreenFactoryProvider;

    private Provider<SlideshowButtonFactory> slideshowButtonFactoryProvider;

    private Provider<QuizButtonFactory> quizButtonFactoryProvider;

    private Provider<PuzzlePieceGraphicsFactory> puzzlePieceGraphicsFactoryProvider;

    private Provider<PuzzleButtonFactory> puzzleButtonFactoryProvider;

    private Provider<MemoryButtonFactory> memoryButtonFactoryProvider;

    private Provider<GameAvailableForCategoryRepository> gameAvailableForCategoryRepositoryProvider;

    private Provider<WordRepeatSettingsFactory> wordRepeatSettingsFactoryProvider;

    private Provider<GameSelectionScreenFactory> gameSelectionScreenFactoryProvider;

    /**
     * GDXDialogs instance from the library of that name; only the quiz-mode selection screen takes
     * it.
     */
    private Provider<GDXDialogs> installDialogsProvider;

    private Provider<QuizModeSelectionScreenFactory> quizModeSelectionScreenFactoryProvider;

    private Provider<QuizGameScreenFactory> quizGameScreenFactoryProvider;

    private Provider<PuzzleGameScreenFactory> puzzleGameScreenFactoryProvider;

    private Provider<SlideshowScreenFactory> slideshowScreenFactoryProvider;

    /**
     * Path, factory and bundle of the application bundle are cached in a chain; the bundle's only
     * consumer is the test-results screen without the adults menu.
     */
    private Provider<FileHandle> applicationBundlePathProvider;

    private Provider<TklBundleFactory> applicationBundleFactoryProvider;

    private Provider<TklBundle> applicationBundleProvider;

    private Provider<CategoryForLanguageFinder> categoryForLanguageFinderProvider;

    /**
     * Not cached Integer; both the term-test-result factory and the help content factory ask for
     * it.
     */
    private Provider<Integer> termTestResultBarWidthInSecondsProvider;

    private Provider<TermTestResultFactory> termTestResultFactoryProvider;

    private Provider<String> appStoreNameProvider;

    private Provider<Boolean> isFreeEditionProvider;

    private Provider<TestResultsScreenFilterContentFactory> testResultsScreenFilterContentFactoryProvider;

    private Provider<TestResultsScreenHelpContentFactory> testResultsScreenHelpContentFactoryProvider;

    private Provider<ClearTestResultsConfirmationContentFactory> clearTestResultsConfirmationContentFactoryProvider;

    private Provider<UpdatableHolder<Long>> lastRateRequestAtResultsDismissalTimestampHolderProvider;

    private Provider<RateRequestNeededRepository> rateRequestNeededRepositoryProvider;

    private Provider<RateComponent> rateComponentProvider;

    /**
     * Test-results screen factory without the adults menu, used by the game workflow;
     * testResultsScreenFactoryProvider is the variant with the menu.
     */
    private Provider<TestResultsScreenFactory> noAdultsMenuTestResultsScreenFactoryProvider;

    private Provider<ResultsUploadHistoryRepository> resultsUploadHistoryRepositoryProvider;

    private Provider<UnsentGameResultsUploader> unsentGameResultsUploaderProvider;

    private Provider<StartFreeTrialScreenFactory> startFreeTrialScreenFactoryProvider;

    private Provider<GameSelectionWorkflow> gameWorkflowProvider;

    private Provider<RateUsDialogPolicy> rateUsDialogPolicyProvider;

    private Provider<AppStoreRateScreenFactory> appStoreRateScreenFactoryProvider;

    private Provider<LanguageLocalizer> languageLocalizerProvider;

    private Provider<String> trackedPrivacyUrlProvider;

    private Provider<AboutButtonsProvider> aboutButtonsProvider;

    private Provider<VersionRepository> versionRepositoryProvider;

    /**
     * Shares its type with versionRepositoryProvider; it is built from the launcher activity and
     * that repository, and only it reaches the about content.
     */
    private Provider<VersionRepository> androidVersionRepositoryProvider;

    private Provider<String> applicationNameProvider;

    private Provider<ContributorRepository> contributorRepositoryProvider;

    private Provider<ContributorLineActorFactory> contributorLineActorFactoryProvider;

    private Provider<Clipboard> clipboardProvider;

    private Provider<AboutContentFactory> aboutContentFactoryProvider;

    private Provider<OpinionContentFactory> opinionContentFactoryProvider;

    private Provider<Boolean> mustShowAppStoreRateButtonOnSorryScreenProvider;

    private Provider<SorryContentFactory> sorryContentFactoryProvider;

    private Provider<VariousParentContentsScreenFactory> variousParentContentsScreenFactoryProvider;

    private Provider<List<ParentButtonType>> parentButtonTypesProvider;

    private Provider<String> applicationSloganProvider;

    private Provider<AirplaneFactory> airplaneFactoryProvider;

    private Provider<ChildButtonFactory> childButtonFactoryProvider;

    private Provider<CategorySelectionScreenFactory> categorySelectionScreenFactoryProvider;

    private Provider<ThemeTilesScreenFactory> themeTilesScreenFactoryProvider;

    private Provider<String> shareTitleProvider;

    private Provider<String> shareTextProvider;

    private Provider<ShareComponent> shareComponentProvider;

    private Provider<InviteFriendsScreenFactory> inviteFriendsScreenFactoryProvider;

    private Provider<LanguageNameInItsOwnLanguage> languageNameInItsOwnLanguageProvider;

    /**
     * Named for settings but typed ChooseLanguagesScreenFactory and ChooseLanguagesUiFlow; the
     * flow takes the factory plus both mutable language repositories.
     */
    private Provider<ChooseLanguagesScreenFactory> settingsScreenFactoryProvider;

    private Provider<ChooseLanguagesUiFlow> settingsFlowProvider;

    private Provider<TestResultsScreenFactory> testResultsScreenFactoryProvider;

    private Provider<String> trackedHelpUrlProvider;

    private Provider<ChildGroupSelectionScreenFactory> childGroupSelectionScreenFactoryProvider;

    private Provider<ChildSelectionScreenFactory> childSelectionScreenFactoryProvider;

    private Provider<ChildSelectionFlow> childSelectionFlowProvider;

    private Provider<SelectThemesScreenFactory> themeSelectionScreenFactoryProvider;

    private Provider<CategorySelectionUiFlow> categorySelectionScreenFlowProvider;

    private Provider<UpdatableHolder<Boolean>> askedForReviewNotificationSendProvider;

    /**
     * Typed NotificationScheduler; the application object takes it.
     */
    private Provider<NotificationScheduler> notificationHandlerProvider;

    private Provider<ChooseInstructionLanguageScreenFactory> initialInstructionLanguagesChoiceSettingsScreenFactoryProvider;

    private Provider<ChooseLearningLanguageScreenFactory> initialLearningLanguagesChoiceSettingsScreenFactoryProvider;

    private Provider<NotificationsToggleScreenFactory> notificationToggleScreenFactoryProvider;

    private Provider<FreeTrialAvailable> freeTrialAvailableProvider;

    /**
     * The first-launch flow and the first-screen flow are typed FirstLaunchUiFlow and
     * ApplicationFirstScreenFlow; the second takes the first.
     */
    private Provider<FirstLaunchUiFlow> initialLanguagesChoiceSettingsFlowProvider;

    private Provider<ApplicationFirstScreenFlow> initialLearningLanguageChoiceScreenFlowProvider;

    private Provider<OpenThemeDeeplinkCommandImpl> openThemeDeeplinkCommandImplProvider;

    private Provider<ActivateCodeScreenFactory> activateCodeScreenFactoryProvider;

    private Provider<ActiveCodeFlow> activateCodeFlowProvider;

    private Provider<EnterActivationCodeDeeplinkCommandImpl> enterActivationCodeDeeplinkCommandProvider;

    private Provider<AppDeeplinkLaunchOperationRunner> appDeeplinkLaunchOperationRunnerProvider;

    private Provider<AskForRatingLaunchOperationRunner> askForRatingLaunchOperationRunnerProvider;

    private Provider<LaunchOperationService> launchOperationRunnerProvider;

    private Provider<TeachKidsLanguageApplication> teachKidsLanguageApplicationProvider;

    /**
     * Wraps this graph itself so it can be passed to the main-object-graph module method.
     */
    private Provider<AndroidCommonMainObjectGraph> androidCommonMainObjectGraphProvider;

    private Provider<MainObjectGraph> mainObjectGraphProvider;

    private Provider<List<ScreenSwitchListener>> screenSwitchListenersProvider;

    private Provider<AdultMenuItemProviderListener> adultMenuItemProviderListenerProvider;

    private Provider<WiredMainObjectGraph> wireProvider;

    /**
     * Modules are made here, then both initialize halves run in order; creating the graph builds
     * no objects, only providers.
     */
    private AndroidCommonMainObjectGraphImpl(AndroidStartupObjectGraphImpl androidStartupObjectGraphImpl) {
      this.androidStartupObjectGraphImpl = androidStartupObjectGraphImpl;
      this.appsCommonApplicationModule = new AppsCommonApplicationModule();
      this.appsCommonWithPaymentManagerApplicationModule = new AppsCommonWithPaymentManagerApplicationModule();
      this.androidCommonMainModule = new AndroidCommonMainModule();
      this.portalModule = new PortalModule();

      // initialize must run before initialize2, which reads fields such as the label factory,
      // payment manager and code activation manager that initialize assigns.
      initialize();
      initialize2();

    }

    /**
     * First half of the main wiring: disposal, purchases, activation, parental gate, statistics,
     * screen basics and game screens. No get() runs here, so the order only has to respect create
     * arguments.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.blurredBackgroundPixmapProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_BlurredBackgroundPixmapFactory.create(appsCommonApplicationModule));
      this.asyncBlurredBackgroundGeneratorProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AsyncBlurredBackgroundGeneratorFactory.create(
              appsCommonApplicationModule, blurredBackgroundPixmapProvider));
      // This graph's disposables receive the async generator and the pixmap; the startup graph
      // keeps its own separate collection.
      this.disposablesProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_DisposablesFactory.create(
              appsCommonApplicationModule,
              asyncBlurredBackgroundGeneratorProvider,
              blurredBackgroundPixmapProvider));
      // The disposer takes two separate collections, the startup one (asset manager, sprite batch,
      // shader) and this graph's own; the only difference in the two arguments is the prefix.
      this.applicationDisposerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ApplicationDisposerFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.disposablesProvider,
              disposablesProvider));
      // Not cached: the configurator below is not cached either, so each cached consumer that asks
      // for it causes a new module call.
      this.purchasablesProvider = AndroidCommonMainModule_PurchasablesFactory.create(androidCommonMainModule);
      // Configurator taking the purchasables, the AndroidApplication and the application id; the
      // purchase info repository and payment manager both take it.
      this.purchaseConfiguratorProvider =
          AndroidCommonMainModule_PurchaseConfiguratorFactory.create(
              androidCommonMainModule,
              purchasablesProvider,
              androidStartupObjectGraphImpl.androidApplicationProvider,
              androidStartupObjectGraphImpl.applicationIdProvider);
      // Purchase info kept in preferences, also given the configurator and the Application.
      this.preferencePurchaseInfoRepositoryProvider =
          DoubleCheck.provider(AppsCommonWithPaymentManagerApplicationModule_PreferencePurchaseInfoRepositoryFactory.create(
              appsCommonWithPaymentManagerApplicationModule,
              androidStartupObjectGraphImpl.preferencesProvider,
              purchaseConfiguratorProvider,
              androidStartupObjectGraphImpl.applicationProvider));
      this.purchaseInfoRepositoryProvider =
          DoubleCheck.provider(AndroidCommonMainModule_PurchaseInfoRepositoryFactory.create(
              androidCommonMainModule,
              preferencePurchaseInfoRepositoryProvider));
      // Auto-restore flag derived from the Application and cached once per main graph.
      this.mustAutoRestorePurchasesProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_MustAutoRestorePurchasesFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.applicationProvider));
      // Not cached: each get() builds the network registry again from the launcher activity; the
      // payment manager is its consumer.
      this.androidNetworkStateRegistryProvider =
          AndroidCommonMainModule_AndroidNetworkStateRegistryFactory.create(
              androidCommonMainModule,
              androidStartupObjectGraphImpl.androidLauncherProvider);
      // No dependencies; one cached value shared by the payment manager, purchase content,
      // purchase controller, subscribe-offers screen and the application object.
      this.canMakePaymentsProvider = DoubleCheck.provider(AndroidCommonMainModule_CanMakePaymentsFactory.create(androidCommonMainModule));
      this.facebookPurchaseReportingEventListenerProvider =
          DoubleCheck.provider(AndroidCommonMainModule_FacebookPurchaseReportingEventListenerFactory.create(
              androidCommonMainModule,
              androidStartupObjectGraphImpl.androidApplicationProvider));
      // Payment event listeners built from the tracking service and the purchase-reporting
      // listener just above.
      this.paymentEventListenersProvider =
          DoubleCheck.provider(AndroidCommonMainModule_PaymentEventListenersFactory.create(
              androidCommonMainModule,
              androidStartupObjectGraphImpl.trackingServiceProvider,
              facebookPurchaseReportingEventListenerProvider));
      this.purchaseManagerProvider =
          DoubleCheck.provider(AndroidCommonMainModule_PurchaseManagerFactory.create(
              androidCommonMainModule,
              androidStartupObjectGraphImpl.androidApplicationProvider));
      // Portal identifier taken by the code activation manager and the unsent game results
      // uploader.
      this.portalIdentifierProvider = DoubleCheck.provider(PortalModule_PortalIdentifierFactory.create(portalModule));
      // Cached emitter shared by the close-on-registration listener and both initial
      // language-choice screen factories.
      this.initialLanguageChoiceCloseEmitterProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_InitialLanguageChoiceCloseEmitterFactory.create(appsCommonApplicationModule));
      // Cached emitter shared by the close-on-registration listener and the category selection
      // screen factory.
      this.categorySelectionScreenRefreshEmitterProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_CategorySelectionScreenRefreshEmitterFactory.create(appsCommonApplicationModule));
      this.languagesChoiceEverDisplayedProvider =
          AppsCommonApplicationModule_LanguagesChoiceEverDisplayedFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.preferencesProvider);
      // Listener built from the two emitters and the choice-displayed holder; the code activation
      // manager takes it.
      this.closeInitialLanguageChoiceOnAutomaticRegistrationListenerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_CloseInitialLanguageChoiceOnAutomaticRegistrationListenerFactory.create(
              appsCommonApplicationModule,
              initialLanguageChoiceCloseEmitterProvider,
              categorySelectionScreenRefreshEmitterProvider,
              languagesChoiceEverDisplayedProvider));
      // Not cached: each get() asks the module again with the AndroidApplication; the code
      // activation manager is its consumer.
      this.deviceIdentifierProvider =
          AndroidCommonMainModule_DeviceIdentifierProviderFactory.create(
              androidCommonMainModule,
              androidStartupObjectGraphImpl.androidApplicationProvider);
      // Term sets read through the Files service; the category finder, the category-for-language
      // finder and the parental gate popup take them.
      this.termSetsProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_TermSetsFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.filesProvider));
      // Category finder built from the term sets and the learning-language repository; many
      // repositories and screens below depend on it.
      this.categoryFinderProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_CategoryFinderFactory.create(
              appsCommonApplicationModule,
              termSetsProvider,
              androidStartupObjectGraphImpl.learningLanguageRepositoryProvider));
      // Takes the category finder, the learning-language repository and preferences.
      this.themeActivationManagerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ThemeActivationManagerFactory.create(
              appsCommonApplicationModule,
              categoryFinderProvider,
              androidStartupObjectGraphImpl.learningLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.preferencesProvider));
      // The two response handlers are wired before the code activation manager because its create
      // call takes both.
      this.themeEnablednessResponseHandlerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ThemeEnablednessResponseHandlerFactory.create(
              appsCommonApplicationModule, themeActivationManagerProvider));
      this.childRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ChildRepositoryFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.preferencesProvider));
      this.groupsOfChildrenDeviceActivationResponseHandlerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_GroupsOfChildrenDeviceActivationResponseHandlerFactory.create(
              appsCommonApplicationModule, childRepositoryProvider));
      // Needs the close listener, device identifier, both response handlers and the portal id,
      // which is why all of them are assigned above, plus startup-level clock, language
      // repositories and the token holder.
      this.codeActivationManagerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_CodeActivationManagerFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.applicationProvider,
              androidStartupObjectGraphImpl.preferencesRepositoryProvider,
              portalIdentifierProvider,
              androidStartupObjectGraphImpl.clockProvider,
              androidStartupObjectGraphImpl.mutableNativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.mutableLearningLanguageRepositoryProvider,
              closeInitialLanguageChoiceOnAutomaticRegistrationListenerProvider,
              deviceIdentifierProvider,
              themeEnablednessResponseHandlerProvider,
              groupsOfChildrenDeviceActivationResponseHandlerProvider,
              androidStartupObjectGraphImpl.deviceNotificationTokenHolderProvider));
      // Assigned after the code activation manager because its create call takes that provider.
      this.paymentManagerProvider =
          DoubleCheck.provider(AppsCommonWithPaymentManagerApplicationModule_PaymentManagerFactory.create(
              appsCommonWithPaymentManagerApplicationModule,
              purchaseInfoRepositoryProvider,
              mustAutoRestorePurchasesProvider,
              purchaseConfiguratorProvider,
              androidNetworkStateRegistryProvider,
              androidStartupObjectGraphImpl.applicationProvider,
              canMakePaymentsProvider,
              paymentEventListenersProvider,
              purchaseManagerProvider,
              codeActivationManagerProvider));
      // Sentence sounds use audio, the native repository, files and the presentation-mode flag;
      // the help player, finished popup, sequential player and several screens take it.
      this.sentenceSoundPlayerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_SentenceSoundPlayerFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.audioProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.filesProvider,
              androidStartupObjectGraphImpl.isInPresentationModeProvider));
      // The help player takes the sentence player and the clock.
      this.askForHelpPlayerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AskForHelpPlayerFactory.create(
              appsCommonApplicationModule, sentenceSoundPlayerProvider, androidStartupObjectGraphImpl.clockProvider));
      this.wordImageActorFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_WordImageActorFactoryFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.resourceProvider));
      // The gate popup takes resources, the native repository, tracking, the help player, the word
      // image factory and the term sets.
      this.parentalGatePopupFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ParentalGatePopupFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.trackingServiceProvider,
              askForHelpPlayerProvider,
              wordImageActorFactoryProvider,
              termSetsProvider));
      // The gate takes the popup stack, the effective protection flag, the popup factory and the
      // resource manager.
      this.parentalGateProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ParentalGateFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.popupStackProvider,
              androidStartupObjectGraphImpl.parentalGateProtectionEnabledProvider,
              parentalGatePopupFactoryProvider,
              androidStartupObjectGraphImpl.resourceManagerProvider));
      this.perLearningLanguageStatisticsRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_PerLearningLanguageStatisticsRepositoryFactory.create(
              appsCommonApplicationModule,
              categoryFinderProvider,
              androidStartupObjectGraphImpl.learningLanguageRepositoryProvider));
      // Not cached: each get() asks the module again with the cached per-language repository; the
      // game cards factory is its consumer.
      this.statisticsRepositoryProvider =
          AppsCommonApplicationModule_StatisticsRepositoryFactory.create(
              appsCommonApplicationModule, perLearningLanguageStatisticsRepositoryProvider);
      // Named for game cards but typed GameTermsFactory; the memory game factory and the game
      // workflow take it.
      this.gameCardsFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_GameCardsFactoryFactory.create(
              appsCommonApplicationModule, statisticsRepositoryProvider));
      this.quizGameFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_QuizGameFactoryFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.clockProvider));
      this.repeatAccountRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_RepeatAccountRepositoryFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.preferencesProvider));
      this.puzzleGameFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_PuzzleGameFactoryFactory.create(
              appsCommonApplicationModule, repeatAccountRepositoryProvider));
      // Cached mutable view over the same per-language repository that the uncached read-only view
      // uses.
      this.mutableStatisticsRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_MutableStatisticsRepositoryFactory.create(
              appsCommonApplicationModule, perLearningLanguageStatisticsRepositoryProvider));
      this.maxAgeOfTestResultsToShowProvider =
          AndroidCommonMainModule_MaxAgeOfTestResultsToShowFactory.create(
              androidCommonMainModule, purchaseInfoRepositoryProvider);
      // Test results read through files and limited by the uncached age value, with the clock.
      this.testResultRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_TestResultRepositoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.filesProvider,
              androidStartupObjectGraphImpl.clockProvider,
              maxAgeOfTestResultsToShowProvider));
      // Viewport shared by the button factory, the base screen configuration and the wire step.
      this.contentViewportProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ContentViewportFactory.create(appsCommonApplicationModule));
      this.labelFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_LabelFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.resourceProvider));
      this.buttonFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ButtonFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              contentViewportProvider));
      // Takes the viewport, tracking, sprite batch, popup stack, resources, multiplexer, label and
      // button factories, back-link info and the parental gate, so all of them come first.
      this.tklBaseScreenConfigurationProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_TklBaseScreenConfigurationFactory.create(
              appsCommonApplicationModule,
              contentViewportProvider,
              androidStartupObjectGraphImpl.trackingServiceProvider,
              androidStartupObjectGraphImpl.spriteBatchProvider,
              androidStartupObjectGraphImpl.popupStackProvider,
              androidStartupObjectGraphImpl.resourceManagerProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              androidStartupObjectGraphImpl.screenInputMultiplexerProvider,
              labelFactoryProvider,
              buttonFactoryProvider,
              androidStartupObjectGraphImpl.backLinkInfoProvider,
              parentalGateProvider));
      // Not cached and without dependencies; each screen factory that takes it asks the module
      // again.
      this.mustShowAdultsMenuProvider = AndroidCommonMainModule_MustShowAdultsMenuFactory.create(androidCommonMainModule);
      // Derived from the payment manager and code activation manager. Example: a get() on
      // trackedWebsiteUrlProvider asks the suffix provider, which asks this provider, so the
      // module reads both managers at that moment.
      this.subscriptionTypeProvider =
          AppsCommonApplicationModule_SubscriptionTypeFactory.create(
              appsCommonApplicationModule, paymentManagerProvider, codeActivationManagerProvider);
      // Not cached; suffix from the app identity and the subscription type.
      this.urlTrackingSuffixProvider =
          AppsCommonApplicationModule_UrlTrackingSuffixFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.appIdentityProvider,
              subscriptionTypeProvider);
      // The website URL and the related URL on the next assignment share the suffix.
      this.trackedWebsiteUrlProvider =
          AppsCommonApplicationModule_TrackedWebsiteUrlFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              urlTrackingSuffixProvider);
      this.trackedFacebookUrlProvider =
          AppsCommonApplicationModule_TrackedFacebookUrlFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.facebookUrlProvider,
              urlTrackingSuffixProvider);
      // Cached notification permission manager from the AndroidApplication; the adult menu, toggle
      // screen and first-launch flow take it.
      this.notificationPermissionManagerProvider =
          DoubleCheck.provider(AndroidCommonMainModule_NotificationPermissionManagerFactory.create(
              androidCommonMainModule, androidStartupObjectGraphImpl.androidApplicationProvider));
      // Adult menu items take the two tracked URLs, the native repository, the Application, both
      // managers and the notification permission manager.
      this.adultMenuItemProvider =
          DoubleCheck.provider(AndroidCommonMainModule_AdultMenuItemProviderFactory.create(
              androidCommonMainModule,
              trackedWebsiteUrlProvider,
              trackedFacebookUrlProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.applicationProvider,
              paymentManagerProvider,
              codeActivationManagerProvider,
              notificationPermissionManagerProvider));
      // The adults menu factory takes resources, the menu item provider and the native repository;
      // many parent screens take it.
      this.adultsMenuFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AdultsMenuFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              adultMenuItemProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider));
      this.activityIndicatorProvider = DoubleCheck.provider(AndroidCommonMainModule_ActivityIndicatorFactory.create(androidCommonMainModule));
      // Not cached string key; the purchase content factory is its consumer.
      this.purchasesNotAvailableKeyProvider = AndroidCommonMainModule_PurchasesNotAvailableKeyFactory.create(androidCommonMainModule);
      // Free categories derived from the category finder.
      this.freeCategoryRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_FreeCategoryRepositoryFactory.create(
              appsCommonApplicationModule, categoryFinderProvider));
      this.periodFormatterProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_PeriodFormatterFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider));
      // Purchase content takes payment capability, the unavailable key, categories, free
      // categories, the native repository, labels and the period formatter.
      this.purchaseContentFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_PurchaseContentFactoryFactory.create(
              appsCommonApplicationModule,
              canMakePaymentsProvider,
              purchasesNotAvailableKeyProvider,
              categoryFinderProvider,
              freeCategoryRepositoryProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              labelFactoryProvider,
              periodFormatterProvider));
      // Controller factory built from the parental gate, payment manager and payment capability.
      this.purchaseAndRestoreControllerFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_PurchaseAndRestoreControllerFactoryFactory.create(
              appsCommonApplicationModule,
              parentalGateProvider,
              paymentManagerProvider,
              canMakePaymentsProvider));
      // Screen factory built from the base configuration, adults menu, graphics, activity
      // indicator, purchase content, controller factory, help player and gate.
      this.purchaseCategoryScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_PurchaseCategoryScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              mustShowAdultsMenuProvider,
              adultsMenuFactoryProvider,
              androidStartupObjectGraphImpl.graphicsProvider,
              activityIndicatorProvider,
              canMakePaymentsProvider,
              purchaseContentFactoryProvider,
              purchaseAndRestoreControllerFactoryProvider,
              askForHelpPlayerProvider,
              parentalGateProvider));
      // Nag screen factory using categories, free categories, preferences, the updatable closer
      // holder and the clock.
      this.upgradeToProNagScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_UpgradeToProNagScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              mustShowAdultsMenuProvider,
              adultsMenuFactoryProvider,
              categoryFinderProvider,
              freeCategoryRepositoryProvider,
              androidStartupObjectGraphImpl.preferencesRepositoryProvider,
              androidStartupObjectGraphImpl.updateableScreenCloserHolderProvider,
              androidStartupObjectGraphImpl.clockProvider));
      // The nag controller takes the payment manager, screen display and both screen factories
      // assigned just above.
      this.nagScreenControllerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_NagScreenControllerFactory.create(
              appsCommonApplicationModule,
              paymentManagerProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              purchaseCategoryScreenFactoryProvider,
              upgradeToProNagScreenFactoryProvider));
      // Sound player on the asset manager and the presentation-mode flag; many game screens and
      // effects take it.
      this.soundPlayerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_SoundPlayerFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.assetManagerProvider,
              androidStartupObjectGraphImpl.isInPresentationModeProvider));
      this.balloonOverlayEffectFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_BalloonOverlayEffectFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              soundPlayerProvider,
              androidStartupObjectGraphImpl.popupStackProvider));
      // The finished-game popup takes the balloon effect wired just above, plus resources,
      // sentence sounds, tracking and the multiplexer.
      this.gameFinishedPopupWindowFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_GameFinishedPopupWindowFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              sentenceSoundPlayerProvider,
              androidStartupObjectGraphImpl.trackingServiceProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.screenInputMultiplexerProvider,
              balloonOverlayEffectFactoryProvider));
      // The finish workflow combines the popup stack, the nag controller and the popup factory.
      this.gameFinishWorkflowProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_GameFinishWorkflowFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.popupStackProvider,
              nagScreenControllerProvider,
              gameFinishedPopupWindowFactoryProvider));
      this.memoryGameFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_MemoryGameFactoryFactory.create(
              appsCommonApplicationModule, gameCardsFactoryProvider));
      // Not cached: each get() asks the module for a score calculator again; the memory game flow
      // is its consumer.
      this.memoryGameScoreCalculatorProvider =
          AppsCommonApplicationModule_MemoryGameScoreCalculatorFactory.create(appsCommonApplicationModule);
      this.soundDurationsInSecondsProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_SoundDurationsInSecondsFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.filesProvider));
      // Sequential player combining the sound player, sentence player, sound durations and
      // presentation-mode flag.
      this.sequentialSoundPlayerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_SequentialSoundPlayerFactory.create(
              appsCommonApplicationModule,
              soundPlayerProvider,
              sentenceSoundPlayerProvider,
              soundDurationsInSecondsProvider,
              androidStartupObjectGraphImpl.isInPresentationModeProvider));
      this.articleFinderProvider = DoubleCheck.provider(AppsCommonApplicationModule_ArticleFinderFactory.create(appsCommonApplicationModule));
      // Not cached: each consumer get() builds the word player again from the cached sequential
      // player and article finder.
      this.gameWordSoundPlayerProvider =
          AppsCommonApplicationModule_GameWordSoundPlayerFactory.create(
              appsCommonApplicationModule,
              sequentialSoundPlayerProvider,
              articleFinderProvider,
              androidStartupObjectGraphImpl.isInPresentationModeProvider);
      // The card-and-text factory feeds the match popup factory on the next assignment.
      this.cardAndTextContainerFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_CardAndTextContainerFactoryFactory.create(
              appsCommonApplicationModule,
              sequentialSoundPlayerProvider,
              androidStartupObjectGraphImpl.trackingServiceProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              articleFinderProvider));
      this.matchPopupFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_MatchPopupFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              androidStartupObjectGraphImpl.trackingServiceProvider,
              cardAndTextContainerFactoryProvider));
      // Encouragement sounds take the resource manager, native repository, sequential player and
      // presentation-mode flag.
      this.encouragementSoundPlayerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_EncouragementSoundPlayerFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceManagerProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              sequentialSoundPlayerProvider,
              androidStartupObjectGraphImpl.isInPresentationModeProvider));
      // The caching generator takes the same pixmap and async generator as the disposables, plus
      // files.
      this.cachingBlurredBackgroundGeneratorProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_CachingBlurredBackgroundGeneratorFactory.create(
              appsCommonApplicationModule,
              blurredBackgroundPixmapProvider,
              androidStartupObjectGraphImpl.filesProvider,
              asyncBlurredBackgroundGeneratorProvider));
      // Background provider over the caching generator; the memory, quiz, puzzle, slideshow and
      // game selection screens take it.
      this.blurredCategoryBackgroundProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_BlurredCategoryBackgroundProviderFactory.create(
              appsCommonApplicationModule, cachingBlurredBackgroundGeneratorProvider));
      // Memory screen factory taking the base configuration, word sounds, match popups, images,
      // articles, encouragement, backgrounds and the clock.
      this.memoryGameScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_MemoryGameScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              gameWordSoundPlayerProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              matchPopupFactoryProvider,
              wordImageActorFactoryProvider,
              articleFinderProvider,
              encouragementSoundPlayerProvider,
              blurredCategoryBackgroundProvider,
              androidStartupObjectGraphImpl.clockProvider));
      // Memory flow wiring game creation, scoring, statistics, the screen display, the memory
      // screen factory and repeat counts.
      this.memoryGameFlowProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_MemoryGameFlowFactory.create(
              appsCommonApplicationModule,
              memoryGameFactoryProvider,
              memoryGameScoreCalculatorProvider,
              mutableStatisticsRepositoryProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              memoryGameScreenFactoryProvider,
              repeatAccountRepositoryProvider));
      this.memorySizeSelectionScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_MemorySizeSelectionScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              soundPlayerProvider));
      // The four game button factories are cached separately and handed together to the game
      // selection screen factory.
      this.slideshowButtonFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_SlideshowButtonFactoryFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.resourceProvider));
      this.quizButtonFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_QuizButtonFactoryFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.resourceProvider));
      // Puzzle piece graphics use the startup OpenGL context; the puzzle button factory and puzzle
      // screen take them.
      this.puzzlePieceGraphicsFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_PuzzlePieceGraphicsFactoryFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.openGlContextProvider));
      this.puzzleButtonFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_PuzzleButtonFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              androidStartupObjectGraphImpl.colorOverridingShaderProvider,
              puzzlePieceGraphicsFactoryProvider));
      this.memoryButtonFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_MemoryButtonFactoryFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.resourceProvider));
      this.gameAvailableForCategoryRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_GameAvailableForCategoryRepositoryFactory.create(appsCommonApplicationModule));
      this.wordRepeatSettingsFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_WordRepeatSettingsFactoryFactory.create(
              appsCommonApplicationModule,
              labelFactoryProvider,
              buttonFactoryProvider,
              repeatAccountRepositoryProvider));
      // Game selection takes the four button factories, sound players, payment manager,
      // backgrounds, free categories, availability and repeat settings.
      this.gameSelectionScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_GameSelectionScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              sequentialSoundPlayerProvider,
              sentenceSoundPlayerProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              paymentManagerProvider,
              slideshowButtonFactoryProvider,
              quizButtonFactoryProvider,
              puzzleButtonFactoryProvider,
              memoryButtonFactoryProvider,
              blurredCategoryBackgroundProvider,
              freeCategoryRepositoryProvider,
              soundPlayerProvider,
              gameAvailableForCategoryRepositoryProvider,
              wordRepeatSettingsFactoryProvider));
      this.installDialogsProvider = DoubleCheck.provider(AppsCommonApplicationModule_InstallDialogsFactory.create(appsCommonApplicationModule));
      // Quiz mode selection takes the dialogs instance and the child repository, besides the usual
      // screen parts.
      this.quizModeSelectionScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_QuizModeSelectionScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              soundPlayerProvider,
              installDialogsProvider,
              childRepositoryProvider));
      this.quizGameScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_QuizGameScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              sentenceSoundPlayerProvider,
              gameWordSoundPlayerProvider,
              wordImageActorFactoryProvider,
              encouragementSoundPlayerProvider,
              articleFinderProvider,
              blurredCategoryBackgroundProvider));
      this.puzzleGameScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_PuzzleGameScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              soundPlayerProvider,
              gameWordSoundPlayerProvider,
              articleFinderProvider,
              androidStartupObjectGraphImpl.colorOverridingShaderProvider,
              blurredCategoryBackgroundProvider,
              puzzlePieceGraphicsFactoryProvider,
              repeatAccountRepositoryProvider));
      this.slideshowScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_SlideshowScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.screenInputMultiplexerProvider,
              gameWordSoundPlayerProvider,
              sequentialSoundPlayerProvider,
              sentenceSoundPlayerProvider,
              articleFinderProvider,
              blurredCategoryBackgroundProvider,
              repeatAccountRepositoryProvider));
      // Bundle path from the Files service, feeding the factory and then the bundle.
      this.applicationBundlePathProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ApplicationBundlePathFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.filesProvider));
      this.applicationBundleFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ApplicationBundleFactoryFactory.create(
              appsCommonApplicationModule, applicationBundlePathProvider));
      this.applicationBundleProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ApplicationBundleFactory.create(
              appsCommonApplicationModule, applicationBundleFactoryProvider));
      this.categoryForLanguageFinderProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_CategoryForLanguageFinderFactory.create(
              appsCommonApplicationModule, termSetsProvider));
      // Not cached; see the field comment.
      this.termTestResultBarWidthInSecondsProvider =
          AppsCommonApplicationModule_TermTestResultBarWidthInSecondsFactory.create(appsCommonApplicationModule);
      this.termTestResultFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_TermTestResultFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              termTestResultBarWidthInSecondsProvider));
    }

    /**
     * Second half of the main wiring; it reads fields set by initialize, so the constructor calls
     * it afterwards.
     */
    @SuppressWarnings("unchecked")
    private void initialize2() {
      // Store name derived from the Application; the test-results, rate and sorry screens take it.
      this.appStoreNameProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AppStoreNameFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.applicationProvider));
      // Not cached: each get() asks the module again with the cached purchase info repository.
      this.isFreeEditionProvider =
          AndroidCommonMainModule_IsFreeEditionFactory.create(
              androidCommonMainModule, purchaseInfoRepositoryProvider);
      // Filter content takes resources, labels, buttons, the native repository, categories, the
      // store name, the free-edition flag and code activation.
      this.testResultsScreenFilterContentFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_TestResultsScreenFilterContentFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              labelFactoryProvider,
              buttonFactoryProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              categoryFinderProvider,
              appStoreNameProvider,
              isFreeEditionProvider,
              codeActivationManagerProvider));
      this.testResultsScreenHelpContentFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_TestResultsScreenHelpContentFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              termTestResultFactoryProvider,
              labelFactoryProvider,
              termTestResultBarWidthInSecondsProvider));
      this.clearTestResultsConfirmationContentFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ClearTestResultsConfirmationContentFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              labelFactoryProvider,
              buttonFactoryProvider));
      // Timestamp holder kept in preferences; the rate-request repository takes it.
      this.lastRateRequestAtResultsDismissalTimestampHolderProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_LastRateRequestAtResultsDismissalTimestampHolderFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.preferencesProvider));
      // Rate-request state derived from payments, test results, the timestamp holder, the clock
      // and usage duration.
      this.rateRequestNeededRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_RateRequestNeededRepositoryFactory.create(
              appsCommonApplicationModule,
              paymentManagerProvider,
              testResultRepositoryProvider,
              lastRateRequestAtResultsDismissalTimestampHolderProvider,
              androidStartupObjectGraphImpl.clockProvider,
              androidStartupObjectGraphImpl.appUsageDurationProvider));
      // Rate component built from the application id.
      this.rateComponentProvider =
          DoubleCheck.provider(AndroidCommonMainModule_RateComponentFactory.create(
              androidCommonMainModule, androidStartupObjectGraphImpl.applicationIdProvider));
      // The variant without the adults menu; unlike testResultsScreenFactoryProvider it also takes
      // the application bundle.
      this.noAdultsMenuTestResultsScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_NoAdultsMenuTestResultsScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              applicationBundleProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              testResultRepositoryProvider,
              categoryForLanguageFinderProvider,
              termTestResultFactoryProvider,
              testResultsScreenFilterContentFactoryProvider,
              testResultsScreenHelpContentFactoryProvider,
              clearTestResultsConfirmationContentFactoryProvider,
              isFreeEditionProvider,
              appStoreNameProvider,
              androidStartupObjectGraphImpl.updateableScreenCloserHolderProvider,
              rateRequestNeededRepositoryProvider,
              rateComponentProvider,
              parentalGateProvider,
              codeActivationManagerProvider));
      // Upload history read through the Files service; the uploader on the next assignment takes
      // it.
      this.resultsUploadHistoryRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ResultsUploadHistoryRepositoryFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.filesProvider));
      // The uploader takes test results, upload history, preferences, the Application and the
      // portal id; the game, category, activation and application flows take it.
      this.unsentGameResultsUploaderProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_UnsentGameResultsUploaderFactory.create(
              appsCommonApplicationModule,
              testResultRepositoryProvider,
              resultsUploadHistoryRepositoryProvider,
              androidStartupObjectGraphImpl.preferencesRepositoryProvider,
              androidStartupObjectGraphImpl.applicationProvider,
              portalIdentifierProvider));
      this.startFreeTrialScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_StartFreeTrialScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              adultsMenuFactoryProvider,
              paymentManagerProvider,
              periodFormatterProvider,
              activityIndicatorProvider));
      // Game workflow wiring the game factories, statistics, results, finishing, the memory flow,
      // every game screen factory, parental gate, clock, language, uploader, children and free
      // trial; all are assigned earlier.
      this.gameWorkflowProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_GameWorkflowFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.updateableScreenCloserHolderProvider,
              gameCardsFactoryProvider,
              sentenceSoundPlayerProvider,
              quizGameFactoryProvider,
              puzzleGameFactoryProvider,
              mutableStatisticsRepositoryProvider,
              testResultRepositoryProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              gameFinishWorkflowProvider,
              memoryGameFlowProvider,
              memorySizeSelectionScreenFactoryProvider,
              purchaseCategoryScreenFactoryProvider,
              gameSelectionScreenFactoryProvider,
              quizModeSelectionScreenFactoryProvider,
              quizGameScreenFactoryProvider,
              puzzleGameScreenFactoryProvider,
              slideshowScreenFactoryProvider,
              noAdultsMenuTestResultsScreenFactoryProvider,
              parentalGateProvider,
              androidStartupObjectGraphImpl.clockProvider,
              androidStartupObjectGraphImpl.learningLanguageRepositoryProvider,
              unsentGameResultsUploaderProvider,
              childRepositoryProvider,
              startFreeTrialScreenFactoryProvider));
      this.rateUsDialogPolicyProvider = DoubleCheck.provider(AndroidCommonMainModule_RateUsDialogPolicyFactory.create(androidCommonMainModule));
      // The store-rate screen factory is taken by the parent contents screen, category flow,
      // rating launch runner, adult-menu listener and the application object.
      this.appStoreRateScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AppStoreRateScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              mustShowAdultsMenuProvider,
              adultsMenuFactoryProvider,
              buttonFactoryProvider,
              labelFactoryProvider,
              rateComponentProvider,
              appStoreNameProvider,
              parentalGateProvider));
      // The language localizer takes the learning and native repositories; the about content and
      // notification handler take it.
      this.languageLocalizerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_LanguageLocalizerFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.learningLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider));
      this.trackedPrivacyUrlProvider =
          AppsCommonApplicationModule_TrackedPrivacyUrlFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              urlTrackingSuffixProvider);
      // About buttons built from the tracked privacy and website URLs, which are both uncached.
      this.aboutButtonsProvider =
          DoubleCheck.provider(AndroidCommonMainModule_AboutButtonsProviderFactory.create(
              androidCommonMainModule, trackedPrivacyUrlProvider, trackedWebsiteUrlProvider));
      this.versionRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_VersionRepositoryFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.filesProvider));
      // Android version repository built from the launcher activity and the cross-platform version
      // repository above.
      this.androidVersionRepositoryProvider =
          DoubleCheck.provider(AndroidCommonMainModule_AndroidVersionRepositoryFactory.create(
              androidCommonMainModule, androidStartupObjectGraphImpl.androidLauncherProvider, versionRepositoryProvider));
      // Not cached: each get() asks the module again with the native repository.
      this.applicationNameProvider =
          AppsCommonApplicationModule_ApplicationNameFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider);
      this.contributorRepositoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ContributorRepositoryFactory.create(appsCommonApplicationModule));
      this.contributorLineActorFactoryProvider =
          DoubleCheck.provider(AndroidCommonMainModule_ContributorLineActorFactoryFactory.create(
              androidCommonMainModule, androidStartupObjectGraphImpl.resourceProvider));
      this.clipboardProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ClipboardFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.applicationProvider));
      // About content takes localization, buttons, versions, the application name, contributors,
      // preferences, the clipboard and the token holder.
      this.aboutContentFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AboutContentFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              languageLocalizerProvider,
              aboutButtonsProvider,
              buttonFactoryProvider,
              androidVersionRepositoryProvider,
              applicationNameProvider,
              contributorRepositoryProvider,
              contributorLineActorFactoryProvider,
              androidStartupObjectGraphImpl.preferencesRepositoryProvider,
              clipboardProvider,
              androidStartupObjectGraphImpl.deviceNotificationTokenHolderProvider));
      this.opinionContentFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_OpinionContentFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              androidStartupObjectGraphImpl.appLogoResourceNameProvider));
      // Not cached: each get() asks the module for the flag again; the sorry content is its
      // consumer.
      this.mustShowAppStoreRateButtonOnSorryScreenProvider = AndroidCommonMainModule_MustShowAppStoreRateButtonOnSorryScreenFactory.create(androidCommonMainModule);
      this.sorryContentFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_SorryContentFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              labelFactoryProvider,
              appStoreNameProvider,
              buttonFactoryProvider,
              androidStartupObjectGraphImpl.trackingServiceProvider,
              rateComponentProvider,
              mustShowAppStoreRateButtonOnSorryScreenProvider,
              parentalGateProvider,
              applicationNameProvider));
      // Parent contents screen combining the rate screen factory with the about, opinion and sorry
      // content factories.
      this.variousParentContentsScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_VariousParentContentsScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              mustShowAdultsMenuProvider,
              adultsMenuFactoryProvider,
              androidStartupObjectGraphImpl.appLogoResourceNameProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              appStoreRateScreenFactoryProvider,
              aboutContentFactoryProvider,
              opinionContentFactoryProvider,
              sorryContentFactoryProvider));
      this.parentButtonTypesProvider = DoubleCheck.provider(AppsCommonApplicationModule_ParentButtonTypesFactory.create(appsCommonApplicationModule));
      // Not cached: slogan from the native repository; the airplane factory is its consumer.
      this.applicationSloganProvider =
          AppsCommonApplicationModule_ApplicationSloganFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider);
      this.airplaneFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AirplaneFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              androidStartupObjectGraphImpl.appLogoResourceNameProvider,
              applicationNameProvider,
              applicationSloganProvider));
      this.childButtonFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ChildButtonFactoryFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.resourceProvider,
              labelFactoryProvider));
      // Category selection screen wiring themes, music, payments, languages, idle registry, parent
      // buttons, airplane, free categories, refresh emitter, gate, adults menu and children.
      this.categorySelectionScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_CategorySelectionScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.applicationProvider,
              themeActivationManagerProvider,
              androidStartupObjectGraphImpl.backgroundMusicPlayerProvider,
              androidStartupObjectGraphImpl.resourceProvider,
              paymentManagerProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.learningLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.idleListenerRegistryProvider,
              androidStartupObjectGraphImpl.appLogoResourceNameProvider,
              parentButtonTypesProvider,
              airplaneFactoryProvider,
              freeCategoryRepositoryProvider,
              categorySelectionScreenRefreshEmitterProvider,
              parentalGateProvider,
              adultsMenuFactoryProvider,
              childRepositoryProvider,
              childButtonFactoryProvider));
      this.themeTilesScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ThemeTilesScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              categoryFinderProvider));
      // Share title and text are not cached; the share component receives them with the
      // AndroidApplication.
      this.shareTitleProvider =
          AndroidCommonMainModule_ShareTitleFactory.create(
              androidCommonMainModule, androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider);
      this.shareTextProvider =
          AppsCommonApplicationModule_ShareTextFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              applicationNameProvider);
      this.shareComponentProvider =
          DoubleCheck.provider(AndroidCommonMainModule_ShareComponentFactory.create(
              androidCommonMainModule,
              androidStartupObjectGraphImpl.androidApplicationProvider,
              shareTitleProvider,
              shareTextProvider));
      this.inviteFriendsScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_InviteFriendsScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              mustShowAdultsMenuProvider,
              adultsMenuFactoryProvider,
              shareComponentProvider,
              androidStartupObjectGraphImpl.applicationProvider));
      this.languageNameInItsOwnLanguageProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_LanguageNameInItsOwnLanguageFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.interfaceBundleFactoryProvider));
      // Settings screen factory taking the language-name lookup; the settings flow below combines
      // it with both mutable repositories.
      this.settingsScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_SettingsScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              mustShowAdultsMenuProvider,
              adultsMenuFactoryProvider,
              languageNameInItsOwnLanguageProvider));
      this.settingsFlowProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_SettingsFlowFactory.create(
              appsCommonApplicationModule,
              settingsScreenFactoryProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              androidStartupObjectGraphImpl.mutableNativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.mutableLearningLanguageRepositoryProvider));
      // The variant with the adults menu; the category flow and adult-menu listener take it.
      this.testResultsScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_TestResultsScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              mustShowAdultsMenuProvider,
              adultsMenuFactoryProvider,
              testResultRepositoryProvider,
              categoryForLanguageFinderProvider,
              termTestResultFactoryProvider,
              testResultsScreenFilterContentFactoryProvider,
              testResultsScreenHelpContentFactoryProvider,
              clearTestResultsConfirmationContentFactoryProvider,
              isFreeEditionProvider,
              appStoreNameProvider,
              androidStartupObjectGraphImpl.updateableScreenCloserHolderProvider,
              rateRequestNeededRepositoryProvider,
              rateComponentProvider,
              parentalGateProvider,
              codeActivationManagerProvider));
      // Not cached: help URL from the native repository and tracking suffix.
      this.trackedHelpUrlProvider =
          AppsCommonApplicationModule_TrackedHelpUrlFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              urlTrackingSuffixProvider);
      this.childGroupSelectionScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ChildGroupSelectionScreenFactoryFactory.create(
              appsCommonApplicationModule,
              childRepositoryProvider,
              tklBaseScreenConfigurationProvider));
      this.childSelectionScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ChildSelectionScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              childButtonFactoryProvider));
      // Child selection flow combining the group and child screen factories with the display,
      // repository and closer holder.
      this.childSelectionFlowProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ChildSelectionFlowFactory.create(
              appsCommonApplicationModule,
              childGroupSelectionScreenFactoryProvider,
              childSelectionScreenFactoryProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              childRepositoryProvider,
              androidStartupObjectGraphImpl.updateableScreenCloserHolderProvider));
      this.themeSelectionScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ThemeSelectionScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              mustShowAdultsMenuProvider,
              adultsMenuFactoryProvider,
              themeActivationManagerProvider));
      // Category flow wiring games, parent screens, purchases, settings, test results, uploads,
      // child selection and theme selection; the first-screen flow, deep links, rating runner and
      // application take it.
      this.categorySelectionScreenFlowProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_CategorySelectionScreenFlowFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.updateableScreenCloserHolderProvider,
              paymentManagerProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              androidStartupObjectGraphImpl.applicationProvider,
              parentalGateProvider,
              gameWorkflowProvider,
              rateUsDialogPolicyProvider,
              variousParentContentsScreenFactoryProvider,
              purchaseCategoryScreenFactoryProvider,
              categorySelectionScreenFactoryProvider,
              themeTilesScreenFactoryProvider,
              inviteFriendsScreenFactoryProvider,
              appStoreRateScreenFactoryProvider,
              settingsFlowProvider,
              testResultsScreenFactoryProvider,
              freeCategoryRepositoryProvider,
              unsentGameResultsUploaderProvider,
              trackedHelpUrlProvider,
              childSelectionFlowProvider,
              themeSelectionScreenFactoryProvider));
      this.askedForReviewNotificationSendProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AskedForReviewNotificationSendFactory.create(
              appsCommonApplicationModule, androidStartupObjectGraphImpl.preferencesProvider));
      // Notification scheduler taking the AndroidApplication, native repository,
      // review-notification flag, usage duration, localizer and application name.
      this.notificationHandlerProvider =
          DoubleCheck.provider(AndroidCommonMainModule_NotificationHandlerFactory.create(
              androidCommonMainModule,
              androidStartupObjectGraphImpl.androidApplicationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              askedForReviewNotificationSendProvider,
              androidStartupObjectGraphImpl.appUsageDurationProvider,
              languageLocalizerProvider,
              applicationNameProvider));
      this.initialInstructionLanguagesChoiceSettingsScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_InitialInstructionLanguagesChoiceSettingsScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              languageNameInItsOwnLanguageProvider,
              initialLanguageChoiceCloseEmitterProvider));
      this.initialLearningLanguagesChoiceSettingsScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_InitialLearningLanguagesChoiceSettingsScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              languageNameInItsOwnLanguageProvider,
              initialLanguageChoiceCloseEmitterProvider));
      this.notificationToggleScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_NotificationToggleScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              adultsMenuFactoryProvider,
              notificationPermissionManagerProvider));
      this.freeTrialAvailableProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_FreeTrialAvailableFactory.create(
              appsCommonApplicationModule, paymentManagerProvider));
      // First-launch flow combining both language-choice screens, the mutable repositories,
      // notification permission and toggle screen, and the free-trial check.
      this.initialLanguagesChoiceSettingsFlowProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_InitialLanguagesChoiceSettingsFlowFactory.create(
              appsCommonApplicationModule,
              initialLearningLanguagesChoiceSettingsScreenFactoryProvider,
              initialInstructionLanguagesChoiceSettingsScreenFactoryProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              androidStartupObjectGraphImpl.mutableNativeLanguageRepositoryProvider,
              androidStartupObjectGraphImpl.mutableLearningLanguageRepositoryProvider,
              notificationPermissionManagerProvider,
              notificationToggleScreenFactoryProvider,
              freeTrialAvailableProvider,
              startFreeTrialScreenFactoryProvider));
      // First-screen flow choosing among sentence sounds, the category flow, the first-launch flow
      // and the choice-displayed holder; the launch runner takes it.
      this.initialLearningLanguageChoiceScreenFlowProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_InitialLearningLanguageChoiceScreenFlowFactory.create(
              appsCommonApplicationModule,
              sentenceSoundPlayerProvider,
              categorySelectionScreenFlowProvider,
              initialLanguagesChoiceSettingsFlowProvider,
              languagesChoiceEverDisplayedProvider));
      this.openThemeDeeplinkCommandImplProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_OpenThemeDeeplinkCommandImplFactory.create(
              appsCommonApplicationModule,
              categoryFinderProvider,
              gameWorkflowProvider,
              categorySelectionScreenFlowProvider));
      this.activateCodeScreenFactoryProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ActivateCodeScreenFactoryFactory.create(
              appsCommonApplicationModule,
              tklBaseScreenConfigurationProvider,
              androidStartupObjectGraphImpl.nativeLanguageRepositoryProvider,
              adultsMenuFactoryProvider,
              clipboardProvider));
      // Activation flow built from code activation, its screen factory, the category flow, the
      // display and the uploader; the deep-link command and adult-menu listener take it.
      this.activateCodeFlowProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_ActivateCodeFlowFactory.create(
              appsCommonApplicationModule,
              codeActivationManagerProvider,
              activateCodeScreenFactoryProvider,
              categorySelectionScreenFlowProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              unsentGameResultsUploaderProvider));
      this.enterActivationCodeDeeplinkCommandProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_EnterActivationCodeDeeplinkCommandFactory.create(
              appsCommonApplicationModule, activateCodeFlowProvider));
      // Deep-link runner taking tracking, the theme and activation-code commands, the mutable
      // learning repository and children.
      this.appDeeplinkLaunchOperationRunnerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AppDeeplinkLaunchOperationRunnerFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.trackingServiceProvider,
              openThemeDeeplinkCommandImplProvider,
              androidStartupObjectGraphImpl.mutableLearningLanguageRepositoryProvider,
              childRepositoryProvider,
              enterActivationCodeDeeplinkCommandProvider));
      this.askForRatingLaunchOperationRunnerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AskForRatingLaunchOperationRunnerFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              appStoreRateScreenFactoryProvider,
              categorySelectionScreenFlowProvider,
              androidStartupObjectGraphImpl.updateableScreenCloserHolderProvider));
      // Launch runner combining the first-screen flow, the Application, the uncached
      // launch-operation holder, both runners and the popup stack.
      this.launchOperationRunnerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_LaunchOperationRunnerFactory.create(
              appsCommonApplicationModule,
              initialLearningLanguageChoiceScreenFlowProvider,
              androidStartupObjectGraphImpl.applicationProvider,
              androidStartupObjectGraphImpl.launchOperationProvider,
              appDeeplinkLaunchOperationRunnerProvider,
              askForRatingLaunchOperationRunnerProvider,
              androidStartupObjectGraphImpl.popupStackProvider));
      // The application object takes the disposer, category flow, payments, tracking, preferences,
      // display, notifications, rate screen, launch runner and uploader.
      this.teachKidsLanguageApplicationProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_TeachKidsLanguageApplicationFactory.create(
              appsCommonApplicationModule,
              androidStartupObjectGraphImpl.applicationProvider,
              applicationDisposerProvider,
              categorySelectionScreenFlowProvider,
              paymentManagerProvider,
              androidStartupObjectGraphImpl.trackingServiceProvider,
              androidStartupObjectGraphImpl.preferencesRepositoryProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              canMakePaymentsProvider,
              notificationHandlerProvider,
              appStoreRateScreenFactoryProvider,
              launchOperationRunnerProvider,
              unsentGameResultsUploaderProvider));
      // InstanceFactory returns this same graph on every get(); nothing reads it until
      // mainObjectGraphProvider is first asked.
      this.androidCommonMainObjectGraphProvider = InstanceFactory.create(androidCommonMainObjectGraphImpl);
      this.mainObjectGraphProvider =
          DoubleCheck.provider(AndroidCommonMainModule_MainObjectGraphFactory.create(
              androidCommonMainModule, androidCommonMainObjectGraphProvider));
      // Screen-switch listeners built from the preferences repository and background music.
      this.screenSwitchListenersProvider =
          DoubleCheck.provider(AndroidCommonMainModule_ScreenSwitchListenersFactory.create(
              androidCommonMainModule,
              androidStartupObjectGraphImpl.preferencesRepositoryProvider,
              androidStartupObjectGraphImpl.backgroundMusicPlayerProvider));
      // Adult-menu listener routing to the category flow, display and several parent screens and
      // flows.
      this.adultMenuItemProviderListenerProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_AdultMenuItemProviderListenerFactory.create(
              appsCommonApplicationModule,
              categorySelectionScreenFlowProvider,
              androidStartupObjectGraphImpl.screenDisplayProvider,
              inviteFriendsScreenFactoryProvider,
              notificationToggleScreenFactoryProvider,
              appStoreRateScreenFactoryProvider,
              variousParentContentsScreenFactoryProvider,
              settingsFlowProvider,
              testResultsScreenFactoryProvider,
              purchaseCategoryScreenFactoryProvider,
              activateCodeFlowProvider));
      // Wired graph combining the main object graph, display configurator, switch listeners, the
      // concrete loading screen factory, sequential sounds, viewport and adult-menu provider and
      // listener.
      this.wireProvider =
          DoubleCheck.provider(AppsCommonApplicationModule_WireFactory.create(
              appsCommonApplicationModule,
              mainObjectGraphProvider,
              androidStartupObjectGraphImpl.screenDisplayConfiguratorProvider,
              screenSwitchListenersProvider,
              androidStartupObjectGraphImpl.loadingScreenFactoryImplProvider,
              sequentialSoundPlayerProvider,
              contentViewportProvider,
              adultMenuItemProvider,
              adultMenuItemProviderListenerProvider));
    }

    /**
     * First call builds the application object and its whole dependency chain; later calls return
     * the same object.
     */
    @Override
    public TeachKidsLanguageApplication getTeachKidsLanguageApplication() {
      return teachKidsLanguageApplicationProvider.get();
    }

    /**
     * First call builds the wired main graph; later calls return the same object for this main
     * graph.
     */
    @Override
    public WiredMainObjectGraph wire() {
      return wireProvider.get();
    }
  }
}
