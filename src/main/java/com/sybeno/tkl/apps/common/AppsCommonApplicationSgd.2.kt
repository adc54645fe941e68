/*
 * Declares, as an ooverkommelig sub-graph, the dependencies the common application code works
 * with: screen factories, flows, game factories, sound players, repositories, deeplink commands,
 * activation handlers and download services. Each private property is a read-only delegated value
 * created by the library's mandatory function, and the requested type is given only by its generic
 * argument. The term-set provider and the term-set map are resolved through the PortalSgd passed
 * to the constructor, while every other property is declared on this definition itself. Because
 * the properties are delegated, reading one calls the delegate's getValue on each access. The
 * companion holds three fixed durations in milliseconds.
 */
package com.sybeno.tkl.apps.common

import java.util.concurrent.TimeUnit
import org.ooverkommelig.SubGraphDefinition

/**
 * Receives the portal sub-graph as a private constructor parameter so that its mandatory function
 * can be called while this definition's properties are initialized; this definition keeps the
 * reference for as long as it exists.
 */
class AppsCommonApplicationSgd(private val portalSgd: PortalSgd) : SubGraphDefinition() {

    companion object {
        /**
         * Fourteen days works out to 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 milliseconds, well
         * inside Long range. TimeUnit does the conversion once, when the companion is initialized,
         * so later reads cost nothing.
         */
        private val FOURTEEN_DAYS_IN_MILLIS = TimeUnit.DAYS.toMillis(14)
        /**
         * Twenty-four hours is 24 × 3,600,000 = 86,400,000 milliseconds, exactly one fourteenth of
         * the constant above.
         */
        private val TWENTY_FOUR_HOURS_IN_MILLIS = TimeUnit.HOURS.toMillis(24)
        /**
         * Five minutes is 5 × 60,000 = 300,000 milliseconds, the shortest of the three durations,
         * and like the others it is private to this class.
         */
        private val FIVE_MINUTES_IN_MILLIS = TimeUnit.MINUTES.toMillis(5)
    }

    /**
     * Declared as a function type, so the holder gets a provider and obtains a TermSets by
     * invoking it rather than receiving one fixed instance. Whether each call builds a new value
     * depends on the definition inside PortalSgd.
     */
    private val termSets by portalSgd.mandatory<() -> TermSets>()
    /**
     * Uses portalSgd as the receiver, so this value comes from the portal sub-graph's definition
     * and not from any definition declared in this class.
     */
    private val termSetMap by portalSgd.mandatory<TermSetMap>()
    /**
     * From this line to the end, every dependency is requested from this sub-graph and not from
     * the portal one.
     */
    private val isPaidContentAvailableRepository by this.mandatory<IsPaidContentAvailableRepository>()
    private val themeGlossaryCreator by this.mandatory<ThemeGlossaryCreator>()
    private val downloadThemesForLearningLanguageService by this.mandatory<DownloadThemesForLearningLanguageService>()
    private val themeSelectionScreenFactory by this.mandatory<ThemeSelectionScreenFactory>()
    private val subscriptionType by this.mandatory<SubscriptionType>()
    private val subscriptionTypeToTrackingServiceDefaultParameterForwarder by
    this.mandatory<SubscriptionTypeToTrackingServiceDefaultParameterForwarder>()


    /**
     * Each tracked URL, and the suffix itself, has a type of its own instead of a plain String, so
     * every one of these declarations carries a different generic argument.
     */
    private val urlTrackingSuffix by this.mandatory<UrlTrackingSuffix>()
    private val trackedFacebookUrl by this.mandatory<TrackedFacebookUrl>()
    private val trackedWebsiteUrl by this.mandatory<TrackedWebsiteUrl>()
    private val trackedPrivacyUrl by this.mandatory<TrackedPrivacyUrl>()
    private val trackedHelpUrl by this.mandatory<TrackedHelpUrl>()
    private val parentButtonTypes by this.mandatory<ParentButtonTypes>()
    private val shareText by this.mandatory<ShareText>()
    private val askedForReviewNotificationSend by this.mandatory<AskedForReviewNotificationSend>()
    private val applicationDisposer by this.mandatory<ApplicationDisposer>()
    /**
     * The property name is shorter than its type: the generic argument is SimpleLanguageLocalizer,
     * and that type decides what is requested, not the name.
     */
    private val languageLocalizer by this.mandatory<SimpleLanguageLocalizer>()
    private val buttonFactory by this.mandatory<ButtonFactory>()
    private val labelFactory by this.mandatory<LabelFactory>()
    /**
     * The bare mandatory call resolves to the same inherited function as this.mandatory above. The
     * class is top-level and its companion declares no such function, so the unqualified call uses
     * this definition as its receiver.
     */
    private val applicationBundle by mandatory<ApplicationBundle>()
    private val appStoreName by mandatory<AppStoreName>()
    private val initialLearningLanguageChoiceScreenFlow by mandatory<InitialLearningLanguageChoiceScreenFlow>()
    private val languagesChoiceEverDisplayed by mandatory<LanguagesChoiceEverDisplayed>()
    private val childSelectionFlow by mandatory<ChildSelectionFlow>()
    private val categorySelectionScreenFlow by mandatory<CategorySelectionScreenFlow>()
    private val gameFinishWorkflow by this.mandatory<GameFinishWorkflow>()
    private val nagScreenController by this.mandatory<NagScreenController>()

    private val periodFormatter by this.mandatory<PeriodFormatter>()

    private val gameWorkflow by this.mandatory<GameWorkflow>()

    private val memoryGameFlow by this.mandatory<MemoryGameFlow>()
    private val categoryFinder by this.mandatory<CategoryFinder>()

    private val categoryForLanguageFinder by this.mandatory<CategoryForLanguageFinder>()

    /**
     * Wrapped in Kotlin's Lazy, so reading this property does not yet produce the
     * MemoryGameFactory. By the Lazy contract the factory is created on the first read of value,
     * and later reads return that same instance.
     */
    private val memoryGameFactory by this.mandatory<Lazy<MemoryGameFactory>>()

    private val quizGameFactory by this.mandatory<QuizGameFactory>()

    private val puzzleGameFactory by this.mandatory<PuzzleGameFactory>()

    private val gameCardsFactory by this.mandatory<GameCardsFactory>()

    /**
     * Named soundPlayer, but the requested type is SoundSystem. Code that reads this property gets
     * whatever SoundSystem the graph supplies, whatever the name suggests.
     */
    private val soundPlayer by this.mandatory<SoundSystem>()

    private val sequentialSoundPlayer by this.mandatory<SequentialSoundPlayer>()

    private val memoryGameScoreCalculator by this.mandatory<MemoryGameScoreCalculator>()

    private val contentViewport by this.mandatory<ContentViewport>()

    private val sentenceSoundPlayer by this.mandatory<SentenceSoundPlayer>()

    private val installDialogs by this.mandatory<InstallDialogs>()

    private val perLearningLanguageStatisticsRepository by this.mandatory<PerLearningLanguageStatisticsRepository>()
    private val testResultRepository by this.mandatory<TestResultRepository>()

    private val mustAutoRestorePurchases by this.mandatory<MustAutoRestorePurchases>()

    private val parentalGate by this.mandatory<ParentalGate>()

    private val disposables by this.mandatory<Disposables>()

    private val articleFinder by this.mandatory<ArticleFinder>()
    private val inviteFriendsScreenFactory by this.mandatory<InviteFriendsScreenFactory>()
    private val appStoreRateScreenFactory by this.mandatory<AppStoreRateScreenFactory>()
    private val settingsScreenFactory by this.mandatory<SettingsScreenFactory>()

    private val settingsFlow by this.mandatory<SettingsFlow>()

    private val skipOnboardingEmitter by this.mandatory<SkipOnboardingEmitterImpl>()

    /**
     * The name speaks of closing the initial language choice, but the generic argument is
     * AutomaticRegistrationAccomplishedToLearningLanguageListener, and only that type determines
     * which dependency this property holds.
     */
    private val closeInitialLanguageChoiceOnAutomaticRegistrationListener by
    this.mandatory<AutomaticRegistrationAccomplishedToLearningLanguageListener>()

    private val initialLearningLanguagesChoiceSettingsScreenFactory by
    this.mandatory<InitialLearningLanguagesChoiceSettingsScreenFactory>()

    private val initialInstructionLanguagesChoiceSettingsScreenFactory by
    this.mandatory<InitialInstructionLanguagesChoiceSettingsScreenFactory>()

    private val initialLanguagesChoiceSettingsFlow by
    this.mandatory<InitialLanguagesChoiceSettingsFlow>()

    private val testResultsScreenFactory by
    this.mandatory<TestResultsScreenFactory>()

    private val noAdultsMenuTestResultsScreenFactory by
    this.mandatory<NoAdultsMenuTestResultsScreenFactory>()

    private val termTestResultFactory by
    this.mandatory<TermTestResultFactory>()

    private val testResultsScreenFilterContentFactory by
    this.mandatory<TestResultsScreenFilterContentFactory>()

    private val testResultsScreenHelpContentFactory by
    this.mandatory<TestResultsScreenHelpContentFactory>()


    private val clearTestResultsConfirmationContentFactory by
    this.mandatory<ClearTestResultsConfirmationContentFactory>()

    private val termTestResultBarWidthInSeconds by
    this.mandatory<TermTestResultBarWidthInSeconds>()

    private val cardAndTextContainerFactory by
    this.mandatory<CardAndTextContainerFactory>()

    private val slideshowButtonFactory by
    this.mandatory<SlideshowButtonFactory>()

    private val quizButtonFactory by
    this.mandatory<QuizButtonFactory>()

    private val puzzleButtonFactory by
    this.mandatory<PuzzleButtonFactory>()

    private val puzzlePieceGraphicsFactory by
    this.mandatory<PuzzlePieceGraphicsFactory>()

    private val aboutContentFactory by this.mandatory<AboutContentFactory>()

    private val contributorRepository by this.mandatory<ContributorRepository>()

    private val opinionContentFactory by this.mandatory<OpinionContentFactory>()

    private val sorryContentFactory by this.mandatory<SorryContentFactory>()

    private val variousParentContentsScreenFactory by this.mandatory<VariousParentContentsScreenFactory>()

    private val purchaseCategoryScreenFactory by this.mandatory<PurchaseCategoryScreenFactory>()

    private val upgradeToProNagScreenFactory by this.mandatory<UpgradeToProNagScreenFactory>()

    private val gameFinishedPopupWindowFactory by this.mandatory<GameFinishedPopupWindowFactory>()

    private val parentalGatePopupFactory by this.mandatory<ParentalGatePopupFactory>()

    private val matchPopupFactory by this.mandatory<MatchPopupFactory>()

    private val balloonOverlayEffectFactory by this.mandatory<BalloonOverlayEffectFactory>()
    private val childAndGroupSelectionStatusBarFactory by this.mandatory<ChildAndGroupSelectionStatusBarFactory>()

    private val controlsBarFactory by this.mandatory<ControlsBarFactory>()

    private val wordImageActorFactory by this.mandatory<WordImageActorFactory>()

    private val repeatCountRepository by this.mandatory<RepeatCountRepository>()
    private val playSentencesRepository by this.mandatory<PlaySentencesRepository>()

    private val wordRepeatSettingsFactory by this.mandatory<WordRepeatSettingsFactory>()
    private val playSentencesSettingsFactory by this.mandatory<PlaySentencesSettingsFactory>()

    private val themeGlossaryScreenFactory by this.mandatory<ThemeGlossaryScreenFactory>()

    private val gameSelectionScreenFactory by this.mandatory<GameSelectionScreenFactory>()

    private val gameAvailableForCategoryRepository by this.mandatory<GameAvailableForCategoryRepository>()

    private val quizModeSelectionScreenFactory by this.mandatory<QuizModeSelectionScreenFactory>()

    private val purchaseContentFactory by this.mandatory<PurchaseContentFactory>()
    private val purchaseAndRestoreControllerFactory by this.mandatory<PurchaseAndRestoreControllerFactory>()
    private val encouragementSoundPlayer by this.mandatory<EncouragementSoundPlayer>()
    private val categorySelectionScreenRefreshEmitter by this.mandatory<CategorySelectionScreenRefreshEmitter>()
    private val themeTilesScreenFactory by this.mandatory<ThemeTilesScreenFactory>()
    private val notificationResumeDeviceStatusTrackingServiceEventLogger by
    this.mandatory<NotificationResumeDeviceStatusTrackingServiceEventLogger>()

    private val categorySelectionScreenFactory by this.mandatory<CategorySelectionScreenFactory>()

    private val childGroupSelectionScreenFactory by this.mandatory<ChildGroupSelectionScreenFactory>()
    private val childSelectionScreenFactory by this.mandatory<ChildSelectionScreenFactory>()
    private val childButtonFactory by this.mandatory<ChildButtonFactory>()
    private val activePeriodsDirectory by this.mandatory<ActivePeriodsDirectory>()
    private val activePeriodsStore by this.mandatory<ActivePeriodsStore>()
    private val childActionRegistrationService by this.mandatory<ChildActionRegistrationService>()
    private val webserverUrlPrefix by this.mandatory<WebserverUrlPrefix>()
    private val activePeriodsUploader by this.mandatory<ActivePeriodsUploader>()

    private val memoryGameScreenFactory by this.mandatory<MemoryGameScreenFactory>()

    private val quizGameScreenFactory by this.mandatory<QuizGameScreenFactory>()

    private val puzzleGameScreenFactory by this.mandatory<PuzzleGameScreenFactory>()

    private val slideshowScreenFactory by this.mandatory<SlideshowScreenFactory>()

    private val memoryButtonFactory by this.mandatory<MemoryButtonFactory>()

    private val askForRatingLaunchOperationRunner by this.mandatory<AskForRatingLaunchOperationRunner>()

    private val appDeeplinkLaunchOperationRunner by this.mandatory<AppDeeplinkLaunchOperationRunner>()

    private val subscribeDeeplinkCommand by
    this.mandatory<SubscribeDeeplinkCommand>()

    private val enterActivationCodeDeeplinkCommand by
    this.mandatory<EnterActivationCodeDeeplinkCommand>()

    /**
     * Requests the concrete OpenThemeDeeplinkCommandImpl type, while the two deeplink commands
     * above are requested by their own type names.
     */
    private val openThemeDeeplinkCommandImpl by
    this.mandatory<OpenThemeDeeplinkCommandImpl>()

    /**
     * Named launchOperationRunner but typed TklLaunchOperationRunner; it is a separate declaration
     * from the two more specific launch operation runners requested above.
     */
    private val launchOperationRunner by
    this.mandatory<TklLaunchOperationRunner>()

    private val tklBaseScreenConfiguration by
    this.mandatory<TklBaseScreenConfiguration>()

    private val versionRepository by this.mandatory<VersionRepository>()

    private val teachKidsLanguageApplication by this.mandatory<TeachKidsLanguageApplication>()

    private val adultsMenuFactory by this.mandatory<AdultsMenuFactory>()
    private val notificationToggleScreenFactory by this.mandatory<NotificationToggleScreenFactory>()
    private val startFreeTrialScreenFactory by mandatory<StartFreeTrialScreenFactory>()

    private val adultMenuItemProviderListener by this.mandatory<AdultMenuItemProviderListener>()

    private val activateCodeFlow by this.mandatory<ActivateCodeFlow>()

    /**
     * The name and the slogan below are requested as the distinct types AppName and AppSlogan, so
     * each has its own generic argument even though both name the application.
     */
    private val applicationName by mandatory<AppName>()
    private val applicationSlogan by mandatory<AppSlogan>()

    private val appTitleAirplaneFactory by this.mandatory<AppTitleAirplaneFactory>()
    private val notificationsAirplaneFactory by this.mandatory<NotificationsAirplaneFactory>()

    private val applicationBundlePath by mandatory<ApplicationBundlePath>()
    private val applicationBundleFactory by mandatory<ApplicationBundleFactory>()

    private val languageNameInItsOwnLanguage by mandatory<LanguageNameInItsOwnLanguage>()

    private val blurredBackgroundPixmap by mandatory<BlurredBackgroundPixmap>()
    /**
     * Like the term-set provider, this is a function type: the holder calls it to obtain an
     * AsyncBlurredBackgroundGenerator rather than holding one directly. The pixmap above and the
     * caching generator below, by contrast, are requested as plain values.
     */
    private val asyncBlurredBackgroundGenerator by mandatory<() -> AsyncBlurredBackgroundGenerator>()
    private val cachingBlurredBackgroundGenerator by mandatory<CachingBlurredBackgroundGenerator>()


    private val freeCategoryRepository by mandatory<FreeCategoryRepository>()
    private val askForHelpPlayer by mandatory<AskForHelpPlayer>()
    private val soundDurationsInSeconds by this.mandatory<SoundDurationsInSeconds>()



    private val childRepository by this.mandatory<ChildRepository>()

    /**
     * This timestamp holder and the rate-request repository below are two separate dependencies;
     * nothing in this class ties their values to each other.
     */
    private val lastRateRequestAtResultsDismissalTimestampHolder by this.mandatory<LastRateRequestAtResultsDismissalTimestampHolder>()
    private val rateRequestNeededRepository by this.mandatory<RateRequestNeededRepository>()
    private val activationCodeToFirebaseDefaultParameterForwarder by
    this.mandatory<ActivationCodeToFirebaseDefaultParameterForwarder>()

    private val persistDeviceNameOnDeviceActivationRefresh by
    this.mandatory<PersistDeviceNameOnDeviceActivationRefresh>()

    private val refreshDeviceActionApi by
    this.mandatory<RefreshDeviceActionApi>()

    private val codeActivationManager by
    this.mandatory<CodeActivationManager>()

    private val freeContentToFullContentDownloadRequestService by
    this.mandatory<FreeContentToFullContentDownloadRequestService>()

    private val groupsOfChildrenDeviceActivationResponseHandler by
    this.mandatory<GroupsOfChildrenDeviceActivationResponseHandler>()


    private val themeEnablednessResponseHandler by this.mandatory<ThemeEnablednessResponseHandler>()
    private val themeActivationManager by this.mandatory<ThemeActivationManager>()

    private val clipboard by
    this.mandatory<Clipboard>()

    private val activateCodeScreenFactory by
    this.mandatory<ActivateCodeScreenFactory>()

    private val alreadyActiveScreenFactory by
    this.mandatory<AlreadyActiveScreenFactory>()

    /**
     * The delegate clause wraps onto the following line, but Kotlin still reads it as part of this
     * property's declaration, so the wrapping does not change what is requested.
     */
    private val unsentGameResultsUploader
            by this.mandatory<UnsentGameResultsUploader>()

    private val resultsUploadHistoryRepository
            by this.mandatory<ResultsUploadHistoryRepository>()

    private val memorySizeSelectionScreenFactory by mandatory<MemorySizeSelectionScreenFactory>()

    private val localFileHandleResolver by mandatory<LocalFileHandleResolver>()
    private val languageTermSetSoundFilesHashService by
    this.mandatory<LanguageTermSetSoundFilesHashService>()

    /**
     * The download check here and the queueing service below are requested as two separate types,
     * so each one is resolved independently of the other.
     */
    private val haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService by
    this.mandatory<HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedService>()

    /**
     * Last declaration of the sub-graph; like all those above it is private and immutable, so this
     * class itself exposes none of these dependencies to other code.
     */
    private val queueDownloadOfLanguageTermSetSoundFilesService by
    this.mandatory<QueueDownloadOfLanguageTermSetSoundFilesService>()

}
