/*
 * Assembles the application's shared object graph with the ooverkommelig library: each property is
 * a definition that produces one service, repository, flow or screen factory, and req inside a
 * definition pulls in what it needs from this graph, from the added portal subgraph or from the
 * parent's Provided definitions. Once builds its object on the first request and hands back that
 * same instance afterwards, so definitions may refer to ones declared further down. Definitions
 * marked eager are built as the graph starts, and wire runs an extra step on each new object. The
 * companion object reads the packaged term-set list with a registration-checked Kryo.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Files
import com.badlogic.gdx.Graphics
import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver
import com.badlogic.gdx.utils.Base64Coder
import com.badlogic.gdx.utils.Disposable
import com.esotericsoftware.kryo.Kryo
import com.esotericsoftware.kryo.io.Input
import com.sybeno.tkl.service.BilingualGameTermsFactory
import com.sybeno.tkl.service.CategoryForLanguageFinderImpl
import com.sybeno.tkl.service.activation.CodeActivationManagerImpl
import com.sybeno.tkl.service.activation.GroupsOfChildrenDeviceActivationEventListener
import com.sybeno.tkl.service.activation.ThemeEnablednessDeviceActivationEventListener
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.raterequest.RateRequestNeededRepositoryImpl
import com.sybeno.tkl.service.api.repeat.RepeatCountRepository
import com.sybeno.tkl.service.api.subs.SubscriptionType
import com.sybeno.tkl.service.bilingual_term_puzzle_game.SimplePuzzleGameFactory
import com.sybeno.tkl.service.blurred_category_background.asyncgenerator.AsyncBlurredBackgroundGenerator
import com.sybeno.tkl.service.category.ConstantFreeCategoryRepository
import com.sybeno.tkl.service.category.TermSetAndLearningLanguageOnlyCategoryFinder
import com.sybeno.tkl.service.child_activity.ChildActionRegistrationServiceImpl
import com.sybeno.tkl.service.child_activity.FileActivePeriodStore
import com.sybeno.tkl.service.child_activity.LibgdxHttpRequestActivePeriodsUploader
import com.sybeno.tkl.service.impl.themes.ThemesEnabledForLanguageManagerImpl
import com.sybeno.tkl.service.language_and_sound.FreeContentToFullContentConversionEventDownloadRequestService
import com.sybeno.tkl.service.language_and_sound.QueueingDownloadThemesForLearningLanguageService
import com.sybeno.tkl.service.learning_language_term_memory_game.LearningLanguageMemoryGameFactory
import com.sybeno.tkl.service.results_upload.libgdxhttprequest.LibgdxHttpRequestUnsentGameResultsUploader
import com.sybeno.tkl.service.sound.HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedServiceImpl
import com.sybeno.tkl.service.statistics.demo.PerLearningLanguageStatisticsRepository
import com.sybeno.tkl.service.theme_word_list.ThemeWordListCreatorImpl
import com.sybeno.tkl.standard.library.BooleanPreferenceUpdatableHolder
import com.sybeno.tkl.standard.library.StringPreferenceUpdatableHolder
import com.sybeno.tkl.standard.library.closeQuietly
import com.sybeno.tkl.standard.library.language.FallbackToEnglishForUntranslatedTklBundleFactory
import com.sybeno.tkl.standard.library.language.TklBundleFactory
import com.sybeno.tkl.termset.api.TermSet
import com.sybeno.tkl.termset.api.TermSetDependencies
import com.sybeno.tkl.ui.activation.ActivateCodeScreenFactoryImpl
import com.sybeno.tkl.ui.activation.ActiveCodeFlow
import com.sybeno.tkl.ui.activation.AlreadyActiveScreenFactoryImpl
import com.sybeno.tkl.ui.category.CategorySelectionRefreshEmitter
import com.sybeno.tkl.ui.category.CategorySelectionScreenFactoryImpl
import com.sybeno.tkl.ui.category.ParentButtonType
import com.sybeno.tkl.ui.child.ChildAndGroupSelectionStatusBarFactory
import com.sybeno.tkl.ui.child.ChildGroupSelectionScreenFactoryImpl
import com.sybeno.tkl.ui.child.ChildSelectionFlowImpl
import com.sybeno.tkl.ui.child.ChildSelectionScreenFactoryImpl
import com.sybeno.tkl.ui.commons.popups.components.CardAndTextContainerFactoryImpl
import com.sybeno.tkl.ui.commons.soundplayers.OnceInPeriodAskForHelpPlayer
import com.sybeno.tkl.ui.first_launch.FirstLaunchUiFlowImpl
import com.sybeno.tkl.ui.first_launch.SkipOnboardingEmitter
import com.sybeno.tkl.ui.first_launch.instruction_language.ChooseInstructionLanguageScreenFactoryImpl
import com.sybeno.tkl.ui.first_launch.learning_language.ChooseLearningLanguageScreenFactoryImpl
import com.sybeno.tkl.ui.firstscreen.ChooseLearningLanguageOrCategoryApplicationFirstScreenFlowImpl
import com.sybeno.tkl.ui.launch.EnterActivationCodeDeeplinkCommandImpl
import com.sybeno.tkl.ui.launch.OpenThemeDeeplinkCommandImpl
import com.sybeno.tkl.ui.launch.ResumeSupportingLaunchOperationService
import com.sybeno.tkl.ui.launch.SubscribeDeeplinkCommandImpl
import com.sybeno.tkl.ui.memory.FixedJavaMemoryGameFlow
import com.sybeno.tkl.ui.memory.MemoryGameScreenFactoryImpl
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactoryImpl
import com.sybeno.tkl.ui.parent.invitefriends.InviteFriendsScreenFactoryImpl
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProviderListenerImpl
import com.sybeno.tkl.ui.parent.menu.EmptyAdultsMenuFactory
import com.sybeno.tkl.ui.parent.notifications.NotificationsToggleScreenFactoryImpl
import com.sybeno.tkl.ui.parent.select_themes.SelectThemesScreenFactory
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesScreenFactoryImpl
import com.sybeno.tkl.ui.parent.settings.SettingsUiFlowImpl
import com.sybeno.tkl.ui.parent.testresult.TermTestResultFactoryImpl
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactoryImpl
import com.sybeno.tkl.ui.parent.various.VariousParentContentsScreenFactoryImpl
import com.sybeno.tkl.ui.puzzle.PuzzleGameScreenFactoryImpl
import com.sybeno.tkl.ui.quiz.QuizGameScreenFactoryImpl
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration
import com.sybeno.tkl.ui.select.game.GameSelectionScreenFactoryImpl
import com.sybeno.tkl.ui.select.game.components.PlaySentencesSettingsFactoryImpl
import com.sybeno.tkl.ui.select.game.components.WordRepeatSettingsFactoryImpl
import com.sybeno.tkl.ui.select.memorysize.MemorySizeSelectionScreenFactoryImpl
import com.sybeno.tkl.ui.select.quizmode.QuizModeSelectionScreenFactoryImpl
import com.sybeno.tkl.ui.slideshow.SlideshowScreenFactoryImpl
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseAndRestoreControllerFactoryImpl
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactoryImpl
import com.sybeno.tkl.ui.theme_tiles.ThemeTilesScreenFactory
import com.sybeno.tkl.ui.theme_word_list.ThemeWordsScreenFactory
import com.sybeno.tkl.ui.upgradetopronag.UpgradeToProNagScreenFactoryImpl
import de.tomgrill.gdxdialogs.core.GDXDialogsSystem
import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.Once
import org.ooverkommelig.SubGraphDefinition
import org.ooverkommelig.req
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.reflect.KProperty

/**
 * The same objectGraphConfiguration goes to the superclass and to the portal subgraph, so both
 * graphs run under one configuration; the default builds a fresh configuration when the caller
 * passes none.
 */
class AppsCommonApplicationSgd(
    provided: Provided,
    objectGraphConfiguration: ObjectGraphConfiguration = ObjectGraphConfiguration()
) : SubGraphDefinition(objectGraphConfiguration) {
    // Holds the array of property references that describes the class's delegated definition properties.
    companion object {

        // References to the delegated definition properties, in declaration order.
        val delegatedProperties : Array<KProperty<*>> = arrayOf(
                AppsCommonApplicationSgd::termSets,
                AppsCommonApplicationSgd::termSetMap,
                AppsCommonApplicationSgd::isPaidContentAvailableRepository,
                AppsCommonApplicationSgd::themeGlossaryCreator,
                AppsCommonApplicationSgd::downloadThemesForLearningLanguageService,
                AppsCommonApplicationSgd::themeSelectionScreenFactory,
                AppsCommonApplicationSgd::subscriptionType,
                AppsCommonApplicationSgd::subscriptionTypeToTrackingServiceDefaultParameterForwarder,
                AppsCommonApplicationSgd::urlTrackingSuffix,
                AppsCommonApplicationSgd::trackedFacebookUrl,
                AppsCommonApplicationSgd::trackedWebsiteUrl,
                AppsCommonApplicationSgd::trackedPrivacyUrl,
                AppsCommonApplicationSgd::trackedHelpUrl,
                AppsCommonApplicationSgd::parentButtonTypes,
                AppsCommonApplicationSgd::shareText,
                AppsCommonApplicationSgd::askedForReviewNotificationSend,
                AppsCommonApplicationSgd::applicationDisposer,

                AppsCommonApplicationSgd::languageLocalizer,
                AppsCommonApplicationSgd::buttonFactory,
                AppsCommonApplicationSgd::labelFactory,
                AppsCommonApplicationSgd::applicationBundle,
                AppsCommonApplicationSgd::appStoreName,
                AppsCommonApplicationSgd::initialLearningLanguageChoiceScreenFlow,
                AppsCommonApplicationSgd::languagesChoiceEverDisplayed,
                AppsCommonApplicationSgd::childSelectionFlow,
                AppsCommonApplicationSgd::categorySelectionScreenFlow,
                AppsCommonApplicationSgd::gameFinishWorkflow,
                AppsCommonApplicationSgd::nagScreenController,
                AppsCommonApplicationSgd::periodFormatter,
                AppsCommonApplicationSgd::gameWorkflow,
                AppsCommonApplicationSgd::memoryGameFlow,

                AppsCommonApplicationSgd::categoryFinder,
                AppsCommonApplicationSgd::categoryForLanguageFinder,
                AppsCommonApplicationSgd::memoryGameFactory,
                AppsCommonApplicationSgd::quizGameFactory,
                AppsCommonApplicationSgd::puzzleGameFactory,
                AppsCommonApplicationSgd::gameCardsFactory,
                AppsCommonApplicationSgd::soundPlayer,
                AppsCommonApplicationSgd::sequentialSoundPlayer,
                AppsCommonApplicationSgd::memoryGameScoreCalculator,
                AppsCommonApplicationSgd::contentViewport,

                AppsCommonApplicationSgd::sentenceSoundPlayer,

                AppsCommonApplicationSgd::installDialogs,
                AppsCommonApplicationSgd::perLearningLanguageStatisticsRepository,
                AppsCommonApplicationSgd::testResultRepository,
                AppsCommonApplicationSgd::mustAutoRestorePurchases,

                AppsCommonApplicationSgd::parentalGate,
                AppsCommonApplicationSgd::disposables,
                AppsCommonApplicationSgd::articleFinder,

                AppsCommonApplicationSgd::inviteFriendsScreenFactory,
                AppsCommonApplicationSgd::appStoreRateScreenFactory,
                AppsCommonApplicationSgd::settingsScreenFactory,
                AppsCommonApplicationSgd::settingsFlow,
                AppsCommonApplicationSgd::skipOnboardingEmitter,
                AppsCommonApplicationSgd::closeInitialLanguageChoiceOnAutomaticRegistrationListener,
                AppsCommonApplicationSgd::initialLearningLanguagesChoiceSettingsScreenFactory,
                AppsCommonApplicationSgd::initialInstructionLanguagesChoiceSettingsScreenFactory,
                AppsCommonApplicationSgd::initialLanguagesChoiceSettingsFlow,
                AppsCommonApplicationSgd::testResultsScreenFactory,
                AppsCommonApplicationSgd::noAdultsMenuTestResultsScreenFactory,

                AppsCommonApplicationSgd::termTestResultFactory,
                AppsCommonApplicationSgd::testResultsScreenFilterContentFactory,
                AppsCommonApplicationSgd::testResultsScreenHelpContentFactory,
                AppsCommonApplicationSgd::clearTestResultsConfirmationContentFactory,
                AppsCommonApplicationSgd::termTestResultBarWidthInSeconds,
                AppsCommonApplicationSgd::cardAndTextContainerFactory,
                AppsCommonApplicationSgd::slideshowButtonFactory,
                AppsCommonApplicationSgd::quizButtonFactory,
                AppsCommonApplicationSgd::puzzleButtonFactory,
                AppsCommonApplicationSgd::puzzlePieceGraphicsFactory,
                AppsCommonApplicationSgd::aboutContentFactory,
                AppsCommonApplicationSgd::contributorRepository,
                AppsCommonApplicationSgd::opinionContentFactory,
                AppsCommonApplicationSgd::sorryContentFactory,
                AppsCommonApplicationSgd::variousParentContentsScreenFactory,
                AppsCommonApplicationSgd::purchaseCategoryScreenFactory,
                AppsCommonApplicationSgd::upgradeToProNagScreenFactory,
                AppsCommonApplicationSgd::gameFinishedPopupWindowFactory,
                AppsCommonApplicationSgd::parentalGatePopupFactory,
                AppsCommonApplicationSgd::matchPopupFactory,
                AppsCommonApplicationSgd::balloonOverlayEffectFactory,
                AppsCommonApplicationSgd::childAndGroupSelectionStatusBarFactory,
                AppsCommonApplicationSgd::controlsBarFactory,
                AppsCommonApplicationSgd::wordImageActorFactory,
                AppsCommonApplicationSgd::repeatCountRepository,
                AppsCommonApplicationSgd::playSentencesRepository,
                AppsCommonApplicationSgd::wordRepeatSettingsFactory,
                AppsCommonApplicationSgd::playSentencesSettingsFactory,
                AppsCommonApplicationSgd::themeGlossaryScreenFactory,
                AppsCommonApplicationSgd::gameSelectionScreenFactory,
                AppsCommonApplicationSgd::gameAvailableForCategoryRepository,
                AppsCommonApplicationSgd::quizModeSelectionScreenFactory,
                AppsCommonApplicationSgd::purchaseContentFactory,
                AppsCommonApplicationSgd::purchaseAndRestoreControllerFactory,
                AppsCommonApplicationSgd::encouragementSoundPlayer,
                AppsCommonApplicationSgd::categorySelectionScreenRefreshEmitter,
                AppsCommonApplicationSgd::themeTilesScreenFactory,
                AppsCommonApplicationSgd::notificationResumeDeviceStatusTrackingServiceEventLogger,
                AppsCommonApplicationSgd::categorySelectionScreenFactory,
                AppsCommonApplicationSgd::childGroupSelectionScreenFactory,
                AppsCommonApplicationSgd::childSelectionScreenFactory,
                AppsCommonApplicationSgd::childButtonFactory,
                AppsCommonApplicationSgd::activePeriodsDirectory,
                AppsCommonApplicationSgd::activePeriodsStore,
                AppsCommonApplicationSgd::childActionRegistrationService,
                AppsCommonApplicationSgd::webserverUrlPrefix,
                AppsCommonApplicationSgd::activePeriodsUploader,
                AppsCommonApplicationSgd::memoryGameScreenFactory,
                AppsCommonApplicationSgd::quizGameScreenFactory,
                AppsCommonApplicationSgd::puzzleGameScreenFactory,
                AppsCommonApplicationSgd::slideshowScreenFactory,
                AppsCommonApplicationSgd::memoryButtonFactory,
                AppsCommonApplicationSgd::askForRatingLaunchOperationRunner,
                AppsCommonApplicationSgd::appDeeplinkLaunchOperationRunner,
                AppsCommonApplicationSgd::subscribeDeeplinkCommand,
                AppsCommonApplicationSgd::enterActivationCodeDeeplinkCommand,
                AppsCommonApplicationSgd::openThemeDeeplinkCommandImpl,
                AppsCommonApplicationSgd::launchOperationRunner,
                AppsCommonApplicationSgd::tklBaseScreenConfiguration,
                AppsCommonApplicationSgd::versionRepository,
                AppsCommonApplicationSgd::teachKidsLanguageApplication,
                AppsCommonApplicationSgd::adultsMenuFactory,
                AppsCommonApplicationSgd::notificationToggleScreenFactory,
                AppsCommonApplicationSgd::startFreeTrialScreenFactory,
                AppsCommonApplicationSgd::adultMenuItemProviderListener,
                AppsCommonApplicationSgd::activateCodeFlow,
                AppsCommonApplicationSgd::applicationName,
                AppsCommonApplicationSgd::applicationSlogan,
                AppsCommonApplicationSgd::appTitleAirplaneFactory,
                AppsCommonApplicationSgd::notificationsAirplaneFactory,
                AppsCommonApplicationSgd::applicationBundlePath,
                AppsCommonApplicationSgd::applicationBundleFactory,
                AppsCommonApplicationSgd::languageNameInItsOwnLanguage,
                AppsCommonApplicationSgd::blurredBackgroundPixmap,
                AppsCommonApplicationSgd::asyncBlurredBackgroundGenerator,
                AppsCommonApplicationSgd::cachingBlurredBackgroundGenerator,
                AppsCommonApplicationSgd::freeCategoryRepository,
                AppsCommonApplicationSgd::askForHelpPlayer,
                AppsCommonApplicationSgd::soundDurationsInSeconds,
                AppsCommonApplicationSgd::childRepository,
                AppsCommonApplicationSgd::lastRateRequestAtResultsDismissalTimestampHolder,
                AppsCommonApplicationSgd::rateRequestNeededRepository,

                AppsCommonApplicationSgd::activationCodeToFirebaseDefaultParameterForwarder,
                AppsCommonApplicationSgd::persistDeviceNameOnDeviceActivationRefresh,
                AppsCommonApplicationSgd::refreshDeviceActionApi,
                AppsCommonApplicationSgd::codeActivationManager,
                AppsCommonApplicationSgd::freeContentToFullContentDownloadRequestService,
                AppsCommonApplicationSgd::groupsOfChildrenDeviceActivationResponseHandler,
                AppsCommonApplicationSgd::themeEnablednessResponseHandler,
                AppsCommonApplicationSgd::themeActivationManager,
                AppsCommonApplicationSgd::clipboard,
                AppsCommonApplicationSgd::activateCodeScreenFactory,
                AppsCommonApplicationSgd::alreadyActiveScreenFactory,
                AppsCommonApplicationSgd::unsentGameResultsUploader,
                AppsCommonApplicationSgd::resultsUploadHistoryRepository,
                AppsCommonApplicationSgd::memorySizeSelectionScreenFactory,
                AppsCommonApplicationSgd::localFileHandleResolver,
                AppsCommonApplicationSgd::languageTermSetSoundFilesHashService,
                AppsCommonApplicationSgd::haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService,
                AppsCommonApplicationSgd::queueDownloadOfLanguageTermSetSoundFilesService
        )

        /**
         * 5 × 60 × 1,000 = 300,000 ms, passed as the first argument to askForHelpPlayer's
         * OnceInPeriodAskForHelpPlayer.
         */
        private val FIVE_MINUTES_IN_MILLIS = TimeUnit.MINUTES.toMillis(5L)

        /**
         * 14 × 24 × 3,600,000 = 1,209,600,000 ms; public so code outside this class can share the
         * value.
         */
        val FOURTEEN_DAYS_IN_MILLIS = TimeUnit.DAYS.toMillis(14)

        /**
         * 24 × 3,600,000 = 86,400,000 ms; public like the fourteen-day constant.
         */
        val TWENTY_FOUR_HOURS_IN_MILLIS = TimeUnit.HOURS.toMillis(24)

        /**
         * Returns the term sets stored in the packaged Kryo file as a read-only list; a missing
         * file, an unregistered class or a failed read throws to the caller, and finally only
         * takes care of closing the stream.
         */
        internal fun getTermSetsFromKryoFile(files: Files): List<TermSet> {
            // A fresh Kryo per call means no instance is shared between callers, which matters
            // because Kryo instances are not thread-safe.
            val kryo = makeKryo()
            // Declared outside the try so the finally block can reach it; it stays null when
            // opening the file throws before the assignment.
            var input: Input? = null
            try {
                // files.internal resolves the name among the files packaged with the application,
                // not in local or external storage, and read opens the stream that Input buffers.
                input = Input(files.internal("list-termset.kryo").read())
                // Only ArrayList's class is passed to readObject, so the element type is not
                // checked here and the cast is unchecked; toList then copies the elements into a
                // new list, so callers never hold the deserialized list itself.
                @Suppress("UNCHECKED_CAST")
                return (kryo.readObject(input, ArrayList<TermSet>().javaClass) as MutableList<TermSet>).toList()
            } finally {
                // Runs after a successful read and after a failure alike, so the stream of the
                // packaged file is always released once it was opened.
                input.closeQuietly()
            }
        }

        /**
         * Both the code that writes a term-set file and the code that reads it must configure Kryo
         * the same way, because each class is identified in the file by the ID it got from
         * registration.
         */
        fun makeKryo(): Kryo {
            val kryo = Kryo()
            // Only the classes a term set is made of may be read from the file.
            kryo.isRegistrationRequired = true
            // Copies the dependency classes into an ArrayList so they can be walked by index in
            // their given order.
            val termSetDependencies = ArrayList(TermSetDependencies.termSetDependencies())
            // Kryo gives each class registered without an explicit ID the next free ID, so the
            // i-th class in this list always gets the same ID; reordering, inserting or removing a
            // class in TermSetDependencies shifts every later ID, and an existing file would then
            // decode into the wrong classes or fail.
            termSetDependencies.indices.map { termSetDependencies[it] }.forEach { kryo.register(it) }
            return kryo
        }
    }

    /**
     * Definitions this graph needs from its parent.
     */
    interface Provided {
        /**
         * This annotation, repeated on every method here, keeps wildcards out of the Java-visible
         * signature, so an implementation of Provided written in Java can override each method
         * with plain types.
         */
        @JvmSuppressWildcards
        fun application(): Definition

        @JvmSuppressWildcards
        fun appIdentity(): Definition

        @JvmSuppressWildcards
        fun rateUsDialogPolicy(): Definition

        /**
         * Most screen factories below take this repository; themeSelectionScreenFactory reads only
         * its bundle property, once, when the factory is created.
         */
        @JvmSuppressWildcards
        fun nativeLanguageRepository(): Definition

        /**
         * themeActivationManager wraps this repository's get() in a Provider, so the learning
         * language is read again on every call instead of being fixed at creation.
         */
        @JvmSuppressWildcards
        fun learningLanguageRepository(): Definition

        /**
         * Backs the two string preference holders of themeActivationManager, stored under the keys
         * enabledThemes and userEnabledThemes.
         */
        @JvmSuppressWildcards
        fun preferences(): Definition

        /**
         * Shared by the child selection screens, the upgrade nag screen, the activation flow and
         * screens, and both uploaders that talk to the web server.
         */
        @JvmSuppressWildcards
        fun preferencesRepository(): Definition

        @JvmSuppressWildcards
        fun mustShowAppStoreRateButtonOnSorryScreen(): Definition

        @JvmSuppressWildcards
        fun maxAgeToShowProvider(): Definition

        /**
         * Read only by rateRequestNeededRepository, together with the clock and the time of the
         * last rate request.
         */
        @JvmSuppressWildcards
        fun appUsageDuration(): Definition

        @JvmSuppressWildcards
        fun platformSpecificVersionRepository(): Definition

        @JvmSuppressWildcards
        fun resourceManager(): Definition

        @JvmSuppressWildcards
        fun assetManager(): Definition

        /**
         * Needed only by puzzleGameScreenFactory.
         */
        @JvmSuppressWildcards
        fun shader(): Definition

        /**
         * Part of tklBaseScreenConfiguration and also handed directly to slideshowScreenFactory.
         */
        @JvmSuppressWildcards
        fun screenMultiplexer(): Definition

        /**
         * Handed to the flows and screens that close screens: child selection, theme selection,
         * test results, the nag screen and the adult menu listener.
         */
        @JvmSuppressWildcards
        fun screenCloserHolder(): Definition

        /**
         * Part of tklBaseScreenConfiguration and also given to launchOperationRunner.
         */
        @JvmSuppressWildcards
        fun popupStack(): Definition

        @JvmSuppressWildcards
        fun adultMenuItemProvider(): Definition

        @JvmSuppressWildcards
        fun aboutButtonsProvider(): Definition

        @JvmSuppressWildcards
        fun networkStateRegistry(): Definition

        @JvmSuppressWildcards
        fun spriteBatch(): Definition

        @JvmSuppressWildcards
        fun idleListenerRegistry(): Definition

        @JvmSuppressWildcards
        fun changeNativeLanguageService(): Definition

        @JvmSuppressWildcards
        fun rateComponent(): Definition

        @JvmSuppressWildcards
        fun shareComponent(): Definition

        @JvmSuppressWildcards
        fun contributorLineActorFactory(): Definition

        @JvmSuppressWildcards
        fun audio(): Definition

        @JvmSuppressWildcards
        fun resourceProvider(): Definition

        /**
         * Its width and height size contentViewport once, when the viewport is wired;
         * purchaseCategoryScreenFactory also receives it.
         */
        @JvmSuppressWildcards
        fun graphics(): Definition

        @JvmSuppressWildcards
        fun openglContext(): Definition

        @JvmSuppressWildcards
        fun files(): Definition

        @JvmSuppressWildcards
        fun deviceIdentifierProvider(): Definition

        @JvmSuppressWildcards
        fun canMakePayments(): Definition

        @JvmSuppressWildcards
        fun paymentManager(): Definition

        /**
         * Consumed by launchOperationRunner alongside the deeplink and rating runners.
         */
        @JvmSuppressWildcards
        fun launchOperation(): Definition

        /**
         * Time source for askForHelpPlayer, rateRequestNeededRepository, the upgrade nag screen,
         * childActionRegistrationService and the memory game screen.
         */
        @JvmSuppressWildcards
        fun clock(): Definition

        @JvmSuppressWildcards
        fun timer(): Definition

        /**
         * The flows push their screens through this display: child selection, settings, first
         * launch, memory game, activation, subscribe deeplink and the adult menu listener.
         */
        @JvmSuppressWildcards
        fun screenDisplay(): Definition

        @JvmSuppressWildcards
        fun interfaceBundleFactory(): Definition

        @JvmSuppressWildcards
        fun notificationScheduler(): Definition

        @JvmSuppressWildcards
        fun notificationPermissionManager(): Definition

        @JvmSuppressWildcards
        fun notificationTokenHolder(): Definition

        /**
         * Shared by settingsFlow, the first-launch flow and the download service, so a language
         * change made in any of them reaches the same service.
         */
        @JvmSuppressWildcards
        fun changeLearningLanguageService(): Definition

        @JvmSuppressWildcards
        fun facebookUrl(): Definition

        @JvmSuppressWildcards
        fun backLinkInfo(): Definition

        @JvmSuppressWildcards
        fun loadingScreenFactory(): Definition

        @JvmSuppressWildcards
        fun activityIndicator(): Definition

        /**
         * Part of tklBaseScreenConfiguration and also used by cardAndTextContainerFactory.
         */
        @JvmSuppressWildcards
        fun trackingService(): Definition

        @JvmSuppressWildcards
        fun startupDisposables(): Definition

        @JvmSuppressWildcards
        fun backgroundMusicPlayer(): Definition

        @JvmSuppressWildcards
        fun appLogoResourceName(): Definition

        @JvmSuppressWildcards
        fun isInPresentationMode(): Definition

        @JvmSuppressWildcards
        fun isParentalGateProtectionEnabled(): Definition

        /**
         * Passed to most parent-facing screen factories; noAdultsMenuTestResultsScreenFactory
         * passes false in its place.
         */
        @JvmSuppressWildcards
        fun mustShowAdultsMenu(): Definition

        @JvmSuppressWildcards
        fun purchaseNotAvailableKey(): Definition

        @JvmSuppressWildcards
        fun inAppPurchaseInfoRepository(): Definition
    }

    /**
     * Registers the portal subgraph with this graph; webserverUrlPrefix reads its portalIdentifier
     * definition.
     */
    val portalSgd = add(PortalSgd(objectGraphConfiguration))

    /**
     * One list built from provided; termSetMap, categoryFinder and categoryForLanguageFinder all
     * derive from this same list.
     */
    val termSets by Once(TermSetsProvider(provided))

    val termSetMap by Once {
        // Keys each term set by name; with duplicate names associateBy keeps the last one, so for
        // two sets both named A, the map holds only the second.
        req<List<TermSet>>(termSets).associateBy { it.name }
    }

    /**
     * Combines the in-app purchases and the activation manager; many screens and the subscription
     * type read paid availability from this one instance.
     */
    val isPaidContentAvailableRepository by Once(IsPaidContentAvailableRepositoryProvider(provided, this))

    /**
     * Builds theme word lists from the name-keyed map together with the themes currently enabled
     * by themeActivationManager.
     */
    val themeGlossaryCreator by Once {
        ThemeWordListCreatorImpl(req(termSetMap), req(themeActivationManager))
    }

    /**
     * Queues sound downloads through queueDownloadOfLanguageTermSetSoundFilesService; it shares
     * the languagesChoiceEverDisplayed holder with the first-screen flow and the onboarding-skip
     * listener, and freeContentToFullContentDownloadRequestService wraps it.
     */
    val downloadThemesForLearningLanguageService by Once {
        QueueingDownloadThemesForLearningLanguageService(
            req(queueDownloadOfLanguageTermSetSoundFilesService),
            req(provided.application()),
            req(isPaidContentAvailableRepository),
            req(provided.changeLearningLanguageService()),
            req(provided.changeNativeLanguageService()),
            req(freeCategoryRepository),
            req(categoryFinder),
            req(languagesChoiceEverDisplayed)
        )
    }

    /**
     * The native language repository's bundle is read once here, so the factory keeps the bundle
     * current at creation rather than the repository.
     */
    val themeSelectionScreenFactory by Once {
        SelectThemesScreenFactory(
            req(tklBaseScreenConfiguration),
            req<NativeLanguageRepository>(provided.nativeLanguageRepository()).bundle,
            req(provided.mustShowAdultsMenu()),
            req(adultsMenuFactory),
            req(themeActivationManager),
            req(provided.screenCloserHolder())
        )
    }

    // A code activation takes precedence over a purchase when determining the subscription type.
    val subscriptionType by Once {
        // Both dependencies are resolved once, when the definition is built; only the two checks
        // inside the Provider run again on each get().
        val activationManager = req<CodeActivationManager>(codeActivationManager)
        val paidContentAvailableRepository = req<IsPaidContentAvailableRepository>(isPaidContentAvailableRepository)
        // A Provider rather than a fixed value, so every get() reflects the current state; for
        // example, a device without activation whose purchase has just completed moves from NONE
        // to IN_APP on the next call, with no rebuild of the graph.
        Provider<SubscriptionType> {
            when {
                activationManager.hasBeenActivated() -> SubscriptionType.PORTAL
                paidContentAvailableRepository.isPaidContentAvailable() -> SubscriptionType.IN_APP
                else -> SubscriptionType.NONE
            }
        }
    }

    /**
     * Eager, so the forwarder exists from the start of the graph even though no other definition
     * here requires it.
     */
    val subscriptionTypeToTrackingServiceDefaultParameterForwarder by Once(SubscriptionTypeToTrackingServiceForwarderProvider(provided, this)).eager()

    /**
     * Providers constructed with this can require definitions of this graph as well as the
     * parent's; those constructed only with provided rely on the parent's definitions alone.
     */
    val urlTrackingSuffix by Once(UrlTrackingSuffixProvider(provided, this))

    val trackedFacebookUrl by Once(TrackedFacebookUrlProvider(provided, this))

    val trackedWebsiteUrl by Once(TrackedWebsiteUrlProvider(provided, this))

    val trackedPrivacyUrl by Once(TrackedPrivacyUrlProvider(provided, this))

    val trackedHelpUrl by Once(TrackedHelpUrlProvider(provided, this))

    /**
     * Every ParentButtonType constant in declaration order, as a read-only list for
     * categorySelectionScreenFactory.
     */
    val parentButtonTypes by Once { ParentButtonType.values().toList() }

    val shareText by Once(ShareTextProvider(provided, this))

    val askedForReviewNotificationSend by Once(AskedForReviewNotificationHolderCreator(provided))

    /**
     * Built with this graph as well as provided, so it can reach this graph's definitions.
     */
    val applicationDisposer by Once(ApplicationDisposerCreator(provided, this))

    val languageLocalizer by Once(LanguageLocalizerProvider(provided))

    val buttonFactory by Once(ButtonFactoryCreator(provided, this))

    val labelFactory by Once(LabelFactoryProvider(provided))

    /**
     * The default locale's language is read once; since Once keeps this bundle, a later change of
     * the device locale does not alter it.
     */
    val applicationBundle by Once {
        req<TklBundleFactory>(applicationBundleFactory).create(Locale.getDefault().language)
    }

    val appStoreName by Once(AppStoreNameCreator(provided))

    /**
     * Combines the sentence sound player, the category selection flow and the first-launch
     * language flow with the languagesChoiceEverDisplayed holder; launchOperationRunner receives
     * this flow.
     */
    val initialLearningLanguageChoiceScreenFlow by Once {
        ChooseLearningLanguageOrCategoryApplicationFirstScreenFlowImpl(
            req(sentenceSoundPlayer),
            req(categorySelectionScreenFlow),
            req(initialLanguagesChoiceSettingsFlow),
            req(languagesChoiceEverDisplayed)
        )
    }

    /**
     * A BooleanPreferenceUpdatableHolder (see its typed req in the onboarding-skip listener),
     * shared by the download service, the first-screen flow and that listener.
     */
    val languagesChoiceEverDisplayed by Once(LanguagesChoiceEverDisplayedProvider(provided))

    /**
     * Builds both child screens from their factories and shows them through screenDisplay, with
     * childRepository as the source of children and groups.
     */
    val childSelectionFlow by Once {
        ChildSelectionFlowImpl(
            req(childGroupSelectionScreenFactory),
            req(childSelectionScreenFactory),
            req(provided.screenDisplay()),
            req(childRepository),
            req(provided.screenCloserHolder())
        )
    }

    val categorySelectionScreenFlow by Once(CategorySelectionScreenFlowProvider(provided, this))

    val gameFinishWorkflow by Once(GameFinishWorkflowProvider(provided, this))

    val nagScreenController by Once(NagScreenControllerProvider(provided, this))

    val periodFormatter by Once(PeriodFormatterProvider(provided))

    val gameWorkflow by Once(GameWorkflowProvider(provided, this))

    /**
     * The trailing lambda looks up the repeat count repository and reads repeatCount each time the
     * flow invokes it, so a changed repeat setting applies to the next game without rebuilding the
     * flow.
     */
    val memoryGameFlow by Once {
        FixedJavaMemoryGameFlow(
            req(memoryGameFactory),
            req(memoryGameScoreCalculator),
            req(perLearningLanguageStatisticsRepository),
            req(provided.screenDisplay()),
            req(memoryGameScreenFactory)
        ) { req<RepeatCountRepository>(repeatCountRepository).repeatCount }
    }

    /**
     * Finds categories from the term sets and the learning language repository;
     * freeCategoryRepository, statistics, themes, nag screen and deeplinks all build on this one
     * finder.
     */
    val categoryFinder by Once {
        TermSetAndLearningLanguageOnlyCategoryFinder(
            req(termSets),
            req(provided.learningLanguageRepository())
        )
    }

    /**
     * Depends on the term sets only, with no learning language repository; the test result screens
     * use it.
     */
    val categoryForLanguageFinder by Once {
        CategoryForLanguageFinderImpl(req(termSets))
    }

    val memoryGameFactory by Once {
        // Builds memory games from the bilingual game cards produced by gameCardsFactory.
        LearningLanguageMemoryGameFactory(req(gameCardsFactory))
    }

    val quizGameFactory by Once(QuizGameFactoryCreator(provided))

    val puzzleGameFactory by Once {
        // The repository is resolved once, but the Provider reads repeatCount on every call.
        val repository = req<RepeatCountRepository>(repeatCountRepository)
        // For example, after the repeat setting changes from 2 to 3, the next puzzle built sees 3
        // with no rebuild of the factory.
        SimplePuzzleGameFactory(Provider { repository.repeatCount })
    }

    val gameCardsFactory by Once {
        // The card factory consults the per-learning-language statistics, the same repository
        // memoryGameFlow receives.
        BilingualGameTermsFactory(req(perLearningLanguageStatisticsRepository))
    }

    val soundPlayer by Once(SoundPlayerCreator(provided))

    /**
     * After creation the player is passed to SequentialSoundPlayerSetter built from provided,
     * which receives the same instance every other definition here gets.
     */
    val sequentialSoundPlayer by Once(SequentialSoundPlayerCreator(provided, this)).wire(SequentialSoundPlayerSetter(provided))

    /**
     * The provider is an object with no constructor arguments, so it needs nothing from either
     * graph.
     */
    val memoryGameScoreCalculator by Once(MemoryGameScoreCalculatorProvider)

    // Passing true centers the camera, putting world (0, 0) at the bottom-left corner.
    val contentViewport by Once(ContentViewportProvider).wire {
        // Once returns one Graphics instance for both reqs; width and height are the size at the
        // moment of wiring.
        it.update(req<Graphics>(provided.graphics()).width, req<Graphics>(provided.graphics()).height, true)
        // Builds a listener from provided and invokes it with the viewport, right after the
        // viewport is sized.
        ContentViewportListener(provided)(it)
    }

    val sentenceSoundPlayer by Once(SentenceSoundPlayerCreator(provided))

    /**
     * Holds the result of GDXDialogsSystem.install(); quizModeSelectionScreenFactory requires it,
     * so the dialog system is installed before that factory exists.
     */
    val installDialogs by Once { GDXDialogsSystem.install() }

    val perLearningLanguageStatisticsRepository by Once {
        // Statistics are kept per learning language, so the repository takes the category finder
        // and the learning language repository together.
        PerLearningLanguageStatisticsRepository(
            req(categoryFinder),
            req(provided.learningLanguageRepository())
        )
    }

    val testResultRepository by Once(FileTestResultRepositoryProvider(provided))

    val mustAutoRestorePurchases by Once(MustAutoRestorePurchasesProvider(provided))

    /**
     * Shared by many screens and tklBaseScreenConfiguration, so all of them use one gate instance.
     */
    val parentalGate by Once(ParentalGateProvider(provided, this))

    val disposables by Once {
        // Disposables this graph creates itself, beyond those the parent provides as
        // startupDisposables.
        val result = mutableListOf<Disposable>()
        // The generator comes before the pixmap it draws into; disposing in list order stops the
        // generator before its pixmap is freed.
        result.add(req(asyncBlurredBackgroundGenerator))
        result.add(req(blurredBackgroundPixmap))
        result
    }

    val articleFinder by Once(ArticleFinderCreator)

    val inviteFriendsScreenFactory by Once {
        // Like the other parent-facing screen factories, it starts with the base configuration,
        // native language repository, adults-menu flag and adults menu factory.
        InviteFriendsScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(provided.mustShowAdultsMenu()),
            req(adultsMenuFactory),
            req(provided.shareComponent()),
            req(provided.application())
        )
    }

    val appStoreRateScreenFactory by Once {
        // The rate screen also requires parentalGate, since it leads out to the platform's rating
        // component.
        AppStoreRateScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(provided.mustShowAdultsMenu()),
            req(adultsMenuFactory),
            req(buttonFactory),
            req(labelFactory),
            req(provided.rateComponent()),
            req(appStoreName),
            req(parentalGate)
        )
    }

    val settingsScreenFactory by Once {
        // Captures the default locale's language when created, next to the names of languages in
        // their own language.
        ChooseLanguagesScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(provided.mustShowAdultsMenu()),
            req(adultsMenuFactory),
            Locale.getDefault().language,
            req(languageNameInItsOwnLanguage)
        )
    }

    val settingsFlow by Once {
        // Wires the language settings screen to both language change services, so choices on that
        // screen apply through them.
        SettingsUiFlowImpl(
            req(settingsScreenFactory),
            req(provided.screenDisplay()),
            req(provided.changeNativeLanguageService()),
            req(provided.changeLearningLanguageService())
        )
    }

    /**
     * One emitter shared by both first-launch language screens, the notification toggle screen and
     * the onboarding-skip listener, so a skip raised anywhere reaches all of them.
     */
    val skipOnboardingEmitter by Once { SkipOnboardingEmitter() }

    // Skips the initial language choice when the device gets activated without user interaction.
    val closeInitialLanguageChoiceOnAutomaticRegistrationListener by Once {
        // The explicit types make req return the concrete holder and emitters that
        // CloseInitialLanguageChoiceListener expects.
        val languagesChoiceEverDisplayedHolder = req<BooleanPreferenceUpdatableHolder>(languagesChoiceEverDisplayed)
        val onboardingEmitter = req<SkipOnboardingEmitter>(skipOnboardingEmitter)
        val refreshEmitter = req<CategorySelectionRefreshEmitter>(categorySelectionScreenRefreshEmitter)
        CloseInitialLanguageChoiceListener(languagesChoiceEverDisplayedHolder, onboardingEmitter, refreshEmitter)
    }

    val initialLearningLanguagesChoiceSettingsScreenFactory by Once {
        // Same arguments as the instruction language factory below, so both first-launch screens
        // use the same locale and language names and raise skips on the same emitter.
        ChooseLearningLanguageScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            Locale.getDefault().language,
            req(languageNameInItsOwnLanguage),
            req(skipOnboardingEmitter)
        )
    }

    val initialInstructionLanguagesChoiceSettingsScreenFactory by Once {
        ChooseInstructionLanguageScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            Locale.getDefault().language,
            req(languageNameInItsOwnLanguage),
            req(skipOnboardingEmitter)
        )
    }

    val initialLanguagesChoiceSettingsFlow by Once {
        // The first-launch flow chains the instruction and learning language screens with
        // activation, payment, notification permission, downloads and the free-trial screen; it
        // reads subscriptionType as the Provider defined above.
        FirstLaunchUiFlowImpl(
            req(initialInstructionLanguagesChoiceSettingsScreenFactory),
            req(initialLearningLanguagesChoiceSettingsScreenFactory),
            req(codeActivationManager),
            req(freeCategoryRepository),
            req(provided.paymentManager()),
            req(provided.changeLearningLanguageService()),
            req(provided.changeNativeLanguageService()),
            req(provided.notificationPermissionManager()),
            req(notificationToggleScreenFactory),
            req(queueDownloadOfLanguageTermSetSoundFilesService),
            req(provided.screenDisplay()),
            req(startFreeTrialScreenFactory),
            req(subscriptionType),
            req(themeActivationManager)
        )
    }

    val testResultsScreenFactory by Once {
        // Keep this argument list in step with noAdultsMenuTestResultsScreenFactory below; only
        // the third and fourth arguments differ.
        TestResultsScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(provided.mustShowAdultsMenu()),
            req(adultsMenuFactory),
            req(testResultRepository),
            req(categoryForLanguageFinder),
            req(termTestResultFactory),
            req(testResultsScreenFilterContentFactory),
            req(testResultsScreenHelpContentFactory),
            req(clearTestResultsConfirmationContentFactory),
            req(isPaidContentAvailableRepository),
            req(appStoreName),
            req(provided.screenCloserHolder()),
            req(rateRequestNeededRepository),
            req(provided.rateComponent()),
            req(parentalGate),
            req(codeActivationManager)
        )
    }

    val noAdultsMenuTestResultsScreenFactory by Once {
        // Same as testResultsScreenFactory except that the adults menu is off and an
        // EmptyAdultsMenuFactory built from the resource provider and applicationBundle replaces
        // the shared menu factory.
        TestResultsScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            false,
            EmptyAdultsMenuFactory(req(provided.resourceProvider()), req(applicationBundle)),
            req(testResultRepository),
            req(categoryForLanguageFinder),
            req(termTestResultFactory),
            req(testResultsScreenFilterContentFactory),
            req(testResultsScreenHelpContentFactory),
            req(clearTestResultsConfirmationContentFactory),
            req(isPaidContentAvailableRepository),
            req(appStoreName),
            req(provided.screenCloserHolder()),
            req(rateRequestNeededRepository),
            req(provided.rateComponent()),
            req(parentalGate),
            req(codeActivationManager)
        )
    }

    val termTestResultFactory by Once {
        // Takes the bar width as a Provider, so it reads the width through get() instead of
        // holding a plain number.
        TermTestResultFactoryImpl(
            req(termTestResultBarWidthInSeconds),
            req(provided.resourceProvider())
        )
    }

    /**
     * These three content factories are built with this graph and feed the test result screens
     * above.
     */
    val testResultsScreenFilterContentFactory by Once(TestResultsScreenFilterContentFactoryProvider(provided, this))

    val testResultsScreenHelpContentFactory by Once(TestResultsScreenHelpContentFactoryProvider(provided, this))

    val clearTestResultsConfirmationContentFactory by Once(ClearTestResultsConfirmationContentFactoryProvider(provided, this))

    /**
     * A Provider whose get() always returns 60.
     */
    val termTestResultBarWidthInSeconds by Once { Provider { 60 } }

    val cardAndTextContainerFactory by Once {
        // Cards play sound through sequentialSoundPlayer and use articleFinder, the same instances
        // the game screens receive.
        CardAndTextContainerFactoryImpl(
            req(sequentialSoundPlayer),
            req(provided.trackingService()),
            req(provided.resourceProvider()),
            req(articleFinder)
        )
    }

    val slideshowButtonFactory by Once(SlideshowButtonFactoryCreator(provided))

    val quizButtonFactory by Once(QuizButtonFactoryCreator(provided))

    val puzzleButtonFactory by Once(PuzzleButtonFactoryProvider(provided, this))

    val puzzlePieceGraphicsFactory by Once(PuzzlePieceGraphicsFactoryProvider(provided))

    val aboutContentFactory by Once(AboutContentFactoryCreator(provided, this))

    /**
     * Built from an object with no arguments, so it depends on nothing in either graph.
     */
    val contributorRepository by Once(ContributorRepositoryProvider)

    val opinionContentFactory by Once(OpinionContentFactoryProvider(provided))

    val sorryContentFactory by Once(SorryContentFactoryCreator(provided, this))

    val variousParentContentsScreenFactory by Once {
        // Combines the rate screen factory with the about, opinion and sorry content factories,
        // under the same adults menu.
        VariousParentContentsScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(provided.mustShowAdultsMenu()),
            req(adultsMenuFactory),
            req(provided.appLogoResourceName()),
            req(provided.screenDisplay()),
            req(appStoreRateScreenFactory),
            req(aboutContentFactory),
            req(opinionContentFactory),
            req(sorryContentFactory)
        )
    }

    val purchaseCategoryScreenFactory by Once {
        // Requested through two entries: subscribeDeeplinkCommand and the adult menu listener both
        // receive this one factory.
        SubscribeAllOffersScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(provided.mustShowAdultsMenu()),
            req(adultsMenuFactory),
            req(provided.graphics()),
            req(provided.activityIndicator()),
            req(provided.canMakePayments()),
            req(purchaseContentFactory),
            req(purchaseAndRestoreControllerFactory),
            req(askForHelpPlayer),
            req(parentalGate)
        )
    }

    val upgradeToProNagScreenFactory by Once {
        // Uses the category finder and the free categories together with stored preferences and
        // the clock.
        UpgradeToProNagScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(provided.mustShowAdultsMenu()),
            req(adultsMenuFactory),
            req(categoryFinder),
            req(freeCategoryRepository),
            req(provided.preferencesRepository()),
            req(provided.screenCloserHolder()),
            req(provided.clock())
        )
    }

    val gameFinishedPopupWindowFactory by Once(GameFinishedPopupWindowFactoryProvider(provided, this))

    val parentalGatePopupFactory by Once(ParentalGatePopupFactoryProvider(provided, this))

    val matchPopupFactory by Once(MatchPopupFactoryProvider(provided, this))

    val balloonOverlayEffectFactory by Once(BalloonOverlayEffectFactoryCreator(provided, this))

    val childAndGroupSelectionStatusBarFactory by Once {
        // Builds the status bar from controls bar, labels and the shared content viewport, so it
        // lays out in the same coordinates as the screens.
        ChildAndGroupSelectionStatusBarFactory(
            req(controlsBarFactory),
            req(labelFactory),
            req(contentViewport)
        )
    }

    val controlsBarFactory by Once(ControlsBarFactoryProvider(provided))

    val wordImageActorFactory by Once(WordImageActorFactoryProvider(provided))

    val repeatCountRepository by Once(RepeatCountRepositoryCreator(provided))

    val playSentencesRepository by Once(PlaySentencesRepositoryProvider(provided))

    val wordRepeatSettingsFactory by Once {
        // Shows and edits the repeat count stored in repeatCountRepository, the value the game
        // factories and flows read on each use.
        WordRepeatSettingsFactoryImpl(
            req(labelFactory),
            req(buttonFactory),
            req(repeatCountRepository)
        )
    }

    val playSentencesSettingsFactory by Once {
        // Reads and writes the sentence setting through playSentencesRepository, the one the
        // memory game and slideshow screens also receive.
        PlaySentencesSettingsFactoryImpl(
            req(labelFactory),
            req(buttonFactory),
            req(provided.nativeLanguageRepository()),
            req(playSentencesRepository)
        )
    }

    val themeGlossaryScreenFactory by Once {
        // Shows the word list from themeGlossaryCreator, with images from wordImageActorFactory
        // and sound through sequentialSoundPlayer.
        ThemeWordsScreenFactory(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(themeGlossaryCreator),
            req(wordImageActorFactory),
            req(sequentialSoundPlayer)
        )
    }

    val gameSelectionScreenFactory by Once {
        // The widest factory here: besides the four game buttons it needs the download status and
        // queue, network state, payment and paid availability, and both setting factories.
        GameSelectionScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.resourceProvider()),
            req(sequentialSoundPlayer),
            req(sentenceSoundPlayer),
            req(provided.nativeLanguageRepository()),
            req(provided.paymentManager()),
            req(slideshowButtonFactory),
            req(quizButtonFactory),
            req(puzzleButtonFactory),
            req(memoryButtonFactory),
            req(cachingBlurredBackgroundGenerator),
            req(freeCategoryRepository),
            req(soundPlayer),
            req(gameAvailableForCategoryRepository),
            req(wordRepeatSettingsFactory),
            req(playSentencesSettingsFactory),
            req(haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService),
            req(contentViewport),
            req(queueDownloadOfLanguageTermSetSoundFilesService),
            req(provided.application()),
            req(provided.learningLanguageRepository()),
            req(provided.networkStateRegistry()),
            req(isPaidContentAvailableRepository)
        )
    }

    /**
     * Built from an object with no arguments, so which games a category offers depends on nothing
     * else in the graph.
     */
    val gameAvailableForCategoryRepository by Once(GameAvailableForCategoryRepositoryProvider)

    val quizModeSelectionScreenFactory by Once {
        // Requires installDialogs, which installs the dialog system before this factory exists.
        QuizModeSelectionScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.resourceProvider()),
            req(provided.nativeLanguageRepository()),
            req(soundPlayer),
            req(installDialogs),
            req(childRepository)
        )
    }

    val purchaseContentFactory by Once(PurchaseContentFactoryProvider(provided, this))

    val purchaseAndRestoreControllerFactory by Once {
        // Purchase and restore actions go through the parental gate and the payment manager.
        PurchaseAndRestoreControllerFactoryImpl(
            req(parentalGate),
            req(provided.paymentManager()),
            req(provided.canMakePayments())
        )
    }

    val encouragementSoundPlayer by Once(EncouragementSoundPlayerProvider(provided, this))

    /**
     * One emitter shared by categorySelectionScreenFactory and the onboarding-skip listener, so a
     * refresh the listener emits reaches the category selection screen.
     */
    val categorySelectionScreenRefreshEmitter by Once { CategorySelectionRefreshEmitter() }

    val themeTilesScreenFactory by Once {
        ThemeTilesScreenFactory(
            req(tklBaseScreenConfiguration),
            req(categoryFinder)
        )
    }

    /**
     * Eager, so the logger exists from graph start even though nothing here requires it.
     */
    val notificationResumeDeviceStatusTrackingServiceEventLogger by Once(NotificationResumeDeviceStatusTrackingServiceEventLoggerProvider(provided)).eager()

    val categorySelectionScreenFactory by Once {
        // Reads subscriptionType as a Provider and takes the shared refresh emitter, so a refresh
        // raised elsewhere reaches the same emitter.
        CategorySelectionScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.application()),
            req(themeActivationManager),
            req(provided.backgroundMusicPlayer()),
            req(provided.resourceProvider()),
            req(isPaidContentAvailableRepository),
            req(provided.nativeLanguageRepository()),
            req(provided.learningLanguageRepository()),
            req(provided.idleListenerRegistry()),
            req(provided.appLogoResourceName()),
            req(parentButtonTypes),
            req(appTitleAirplaneFactory),
            req(notificationsAirplaneFactory),
            req(freeCategoryRepository),
            req(parentalGate),
            req(categorySelectionScreenRefreshEmitter),
            req(adultsMenuFactory),
            req(childRepository),
            req(childButtonFactory),
            req(provided.notificationPermissionManager()),
            req(provided.preferencesRepository()),
            req(subscriptionType)
        )
    }

    val childGroupSelectionScreenFactory by Once {
        // The group screen checks codeActivationManager and the preferences repository along with
        // the children stored in childRepository.
        ChildGroupSelectionScreenFactoryImpl(
            req(childAndGroupSelectionStatusBarFactory),
            req(childRepository),
            req(tklBaseScreenConfiguration),
            req(codeActivationManager),
            req(provided.preferencesRepository())
        )
    }

    val childSelectionScreenFactory by Once {
        ChildSelectionScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(childButtonFactory),
            req(childAndGroupSelectionStatusBarFactory),
            req(codeActivationManager),
            req(provided.preferencesRepository()),
            req(childRepository)
        )
    }

    /**
     * Built with this graph, so the child buttons can reach its definitions; both child selection
     * screens and the category selection screen share it.
     */
    val childButtonFactory by Once(ChildButtonFactoryProvider(provided, this))

    val activePeriodsDirectory by Once(ActivePeriodsDirectoryCreator(provided))

    val activePeriodsStore by Once {
        // Stores active periods as files in the directory from activePeriodsDirectory.
        FileActivePeriodStore(req(activePeriodsDirectory))
    }

    val childActionRegistrationService by Once {
        // Every game screen factory requires this service, so child actions from all games are
        // written to the same activePeriodsStore.
        ChildActionRegistrationServiceImpl(
            req(activePeriodsStore),
            req(provided.application()),
            req(childRepository),
            req(provided.clock()),
            req(provided.nativeLanguageRepository())
        )
    }

    // The system property tkl.portalBaseUri, when set; else the portal identifier holds the
    // Base64-encoded web server URL prefix.
    val webserverUrlPrefix by Once {
        // Only a null property falls through; a set but empty property is still returned as is.
        // Base64Coder.decodeLines skips line breaks in the identifier and throws
        // IllegalArgumentException on invalid Base64.
        System.getProperty("tkl.portalBaseUri") ?: String(Base64Coder.decodeLines(req(portalSgd.portalIdentifier)), Charsets.UTF_8)
    }

    val activePeriodsUploader by Once {
        // Eager, so the uploader, and with it webserverUrlPrefix and subscriptionType, is built
        // when the graph starts; it reads from the same activePeriodsStore that
        // childActionRegistrationService writes.
        LibgdxHttpRequestActivePeriodsUploader(
            req(activePeriodsStore),
            req(provided.application()),
            req(provided.preferencesRepository()),
            req(webserverUrlPrefix),
            req(subscriptionType)
        )
    }.eager()

    val memoryGameScreenFactory by Once {
        // Uses the sound files hash service and the learning language repository along with the
        // shared game parts and childActionRegistrationService.
        MemoryGameScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(matchPopupFactory),
            req(wordImageActorFactory),
            req(articleFinder),
            req(cachingBlurredBackgroundGenerator),
            req(encouragementSoundPlayer),
            req(provided.clock()),
            req(languageTermSetSoundFilesHashService),
            req(provided.learningLanguageRepository()),
            req(sequentialSoundPlayer),
            req(playSentencesRepository),
            req(childActionRegistrationService)
        )
    }

    val quizGameScreenFactory by Once {
        // Quiz screens take both sentence and sequential sound players, plus the shared blurred
        // background cache.
        QuizGameScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(sentenceSoundPlayer),
            req(sequentialSoundPlayer),
            req(wordImageActorFactory),
            req(encouragementSoundPlayer),
            req(articleFinder),
            req(cachingBlurredBackgroundGenerator),
            req(childActionRegistrationService)
        )
    }

    val puzzleGameScreenFactory by Once {
        // Puzzle screens need the parent's shader and puzzlePieceGraphicsFactory along with the
        // shared game parts.
        PuzzleGameScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(soundPlayer),
            req(articleFinder),
            req(provided.shader()),
            req(cachingBlurredBackgroundGenerator),
            req(puzzlePieceGraphicsFactory),
            req(sequentialSoundPlayer),
            req(childActionRegistrationService)
        )
    }

    val slideshowScreenFactory by Once {
        // The repeat count repository is resolved once, and the wrapping Provider reads
        // repeatCount on every get(), like the puzzle factory.
        SlideshowScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(provided.screenMultiplexer()),
            req(sequentialSoundPlayer),
            req(sentenceSoundPlayer),
            req(articleFinder),
            req(cachingBlurredBackgroundGenerator),
            req<RepeatCountRepository>(repeatCountRepository).let { Provider { it.repeatCount } },
            req(playSentencesRepository),
            req(childActionRegistrationService)
        )
    }

    val memoryButtonFactory by Once(MemoryButtonFactoryProvider(provided))

    val askForRatingLaunchOperationRunner by Once(AskForRatingLaunchOperationRunnerCreator(provided, this))

    val appDeeplinkLaunchOperationRunner by Once(AppDeeplinkLaunchOperationRunnerCreator(provided, this))

    /**
     * Subscription deeplinks may show the free-trial screen or the all-offers purchase screen,
     * checking payment and paid availability.
     */
    val subscribeDeeplinkCommand by Once {
        SubscribeDeeplinkCommandImpl(
            req(categorySelectionScreenFlow),
            req(provided.screenDisplay()),
            req(startFreeTrialScreenFactory),
            req(purchaseCategoryScreenFactory),
            req(provided.paymentManager()),
            req(isPaidContentAvailableRepository)
        )
    }

    val enterActivationCodeDeeplinkCommand by Once {
        // Only delegates to activateCodeFlow, the same flow the adult menu opens.
        EnterActivationCodeDeeplinkCommandImpl(req(activateCodeFlow))
    }

    val openThemeDeeplinkCommandImpl by Once {
        // Opening a theme by deeplink needs category lookup, the game workflow, the category
        // selection flow and the download queue.
        OpenThemeDeeplinkCommandImpl(
            req(categoryFinder),
            req(gameWorkflow),
            req(categorySelectionScreenFlow),
            req(queueDownloadOfLanguageTermSetSoundFilesService),
            req(provided.learningLanguageRepository())
        )
    }

    val launchOperationRunner by Once {
        // Given the first-screen flow, the parent's launch operation, the deeplink and rating
        // runners and the popup stack.
        ResumeSupportingLaunchOperationService(
            req(initialLearningLanguageChoiceScreenFlow),
            req(provided.application()),
            req(provided.launchOperation()),
            req(appDeeplinkLaunchOperationRunner),
            req(askForRatingLaunchOperationRunner),
            req(provided.popupStack())
        )
    }

    val tklBaseScreenConfiguration by Once {
        // Almost every screen factory takes this one configuration, so they share viewport, sprite
        // batch, popup stack, resources, label and button factories and the parental gate.
        TklBaseScreenConfiguration(
            req(contentViewport),
            req(provided.trackingService()),
            req(provided.spriteBatch()),
            req(provided.popupStack()),
            req(provided.resourceManager()),
            req(provided.resourceProvider()),
            req(provided.screenMultiplexer()),
            req(labelFactory),
            req(buttonFactory),
            req(provided.backLinkInfo()),
            req(parentalGate)
        )
    }

    val versionRepository by Once(VersionRepositoryProvider(provided))

    /**
     * Built with this graph, so the application object can require any of its definitions.
     */
    val teachKidsLanguageApplication by Once(TeachKidsLanguageApplicationProvider(provided, this))

    val adultsMenuFactory by Once(AdultsMenuFactoryCreator(provided))

    val notificationToggleScreenFactory by Once {
        NotificationsToggleScreenFactoryImpl(
            req(adultsMenuFactory),
            req(provided.nativeLanguageRepository()),
            req(provided.notificationPermissionManager()),
            req(skipOnboardingEmitter),
            req(tklBaseScreenConfiguration)
        )
    }

    val startFreeTrialScreenFactory by Once(StartFreeTrialScreenFactoryCreator(provided, this))

    /**
     * Eager, and after creation handed to AdultMenuItemProviderListenerSetter built from provided,
     * so the listener exists as soon as the graph starts even though nothing here requires it.
     */
    val adultMenuItemProviderListener by Once {
        AdultMenuItemProviderListenerImpl(
            req(categorySelectionScreenFlow),
            req(provided.screenDisplay()),
            req(inviteFriendsScreenFactory),
            req(notificationToggleScreenFactory),
            req(appStoreRateScreenFactory),
            req(variousParentContentsScreenFactory),
            req(settingsFlow),
            req(testResultsScreenFactory),
            req(purchaseCategoryScreenFactory),
            req(activateCodeFlow),
            req(provided.screenCloserHolder())
        )
    }.wire(AdultMenuItemProviderListenerSetter(provided)).eager()

    val activateCodeFlow by Once {
        // Besides activation screens it takes unsentGameResultsUploader, which posts to
        // webserverUrlPrefix.
        ActiveCodeFlow(
            req(codeActivationManager),
            req(activateCodeScreenFactory),
            req(alreadyActiveScreenFactory),
            req(categorySelectionScreenFlow),
            req(provided.preferencesRepository()),
            req(provided.screenDisplay()),
            req(unsentGameResultsUploader)
        )
    }

    val applicationName by Once(ApplicationNameCreator(provided))

    val applicationSlogan by Once(ApplicationSloganCreator(provided))

    val appTitleAirplaneFactory by Once(AppTitleAirplaneFactoryCreator(provided, this))

    val notificationsAirplaneFactory by Once(NotificationsAirplaneFactoryProvider(provided))

    val applicationBundlePath by Once(ApplicationBundlePathCreator(provided))

    val applicationBundleFactory by Once {
        // Builds bundles from the path produced by ApplicationBundlePathCreator; applicationBundle
        // and the empty adults menu use it.
        FallbackToEnglishForUntranslatedTklBundleFactory(req(applicationBundlePath))
    }

    val languageNameInItsOwnLanguage by Once(LanguageNameInItsOwnLanguageProvider(provided))

    /**
     * 978 by 734 pixels, 4 bytes each in RGBA8888. A Pixmap is native memory, which is why it
     * also appears in disposables.
     */
    val blurredBackgroundPixmap by Once(BlurredBackgroundPixmapCreator)

    val asyncBlurredBackgroundGenerator by Once {
        // Shares the one blurredBackgroundPixmap with the disposables list; both hold the same
        // instance.
        AsyncBlurredBackgroundGenerator(req(blurredBackgroundPixmap))
    }

    /**
     * The game screens and game selection read blurred backgrounds through this provider, built
     * with this graph.
     */
    val cachingBlurredBackgroundGenerator by Once(CachingBlurredBackgroundGeneratorProvider(provided, this))

    val freeCategoryRepository by Once {
        // Built on categoryFinder, so its answers follow the current learning language.
        ConstantFreeCategoryRepository(req(categoryFinder))
    }

    val askForHelpPlayer by Once {
        // Passes FIVE_MINUTES_IN_MILLIS as the period and plays through sentenceSoundPlayer, timed
        // by the provided clock.
        OnceInPeriodAskForHelpPlayer(
            FIVE_MINUTES_IN_MILLIS,
            req(sentenceSoundPlayer),
            req(provided.clock())
        )
    }

    val soundDurationsInSeconds by Once(SoundDurationsInSecondsLoader(provided))

    val childRepository by Once(ChildRepositoryProvider(provided))

    val lastRateRequestAtResultsDismissalTimestampHolder by Once(LastRateRequestAtResultsDismissalTimestampHolderProvider(provided))

    val rateRequestNeededRepository by Once {
        // Decides on a rate request from paid availability, stored test results, the last
        // dismissal timestamp, the clock and app usage duration.
        RateRequestNeededRepositoryImpl(
            req(isPaidContentAvailableRepository),
            req(testResultRepository),
            req(lastRateRequestAtResultsDismissalTimestampHolder),
            req(provided.clock()),
            req(provided.appUsageDuration())
        )
    }

    val activationCodeToFirebaseDefaultParameterForwarder by Once(ActivationCodeToFirebaseForwarderCreator(provided))

    /**
     * Eager, like the other forwarders and listeners that nothing here requires.
     */
    val persistDeviceNameOnDeviceActivationRefresh by Once(PersistDeviceNameOnDeviceActivationRefreshProvider(provided, this)).eager()

    val refreshDeviceActionApi by Once(RefreshDeviceActionApiCreator(provided, this))

    /**
     * Built with this graph; freeContentToFullContentDownloadRequestService requires it to be a
     * CodeActivationManagerImpl, since addListener is called on that type.
     */
    val codeActivationManager by Once(CodeActivationManagerProvider(provided, this))

    // Requests the download of the full content as soon as a code gets activated.
    val freeContentToFullContentDownloadRequestService by Once {
        // Wraps the download service so a conversion from free to full content can start a theme
        // download.
        val service = FreeContentToFullContentConversionEventDownloadRequestService(req(downloadThemesForLearningLanguageService))
        // The cast makes a CodeActivationManagerProvider result of any other type throw
        // ClassCastException; eager creation registers the listener once, when the graph starts.
        req<CodeActivationManagerImpl>(codeActivationManager).addListener(service)
        service
    }.eager()

    val groupsOfChildrenDeviceActivationResponseHandler by Once {
        // Passes activation responses about groups of children to childRepository.
        GroupsOfChildrenDeviceActivationEventListener(req(childRepository))
    }

    val themeEnablednessResponseHandler by Once {
        // Passes theme enabledness from activation responses to themeActivationManager.
        ThemeEnablednessDeviceActivationEventListener(req(themeActivationManager))
    }

    val themeActivationManager by Once {
        // Resolved once, but the Provider below calls get() on each use, so the manager follows
        // changes of the learning language.
        val learningLanguageRepository = req<LearningLanguageRepository>(provided.learningLanguageRepository())
        // Two string preferences with null defaults: enabledThemes and userEnabledThemes, read
        // through separate holders.
        ThemesEnabledForLanguageManagerImpl(
            StringPreferenceUpdatableHolder(req(provided.preferences()), "enabledThemes", null),
            StringPreferenceUpdatableHolder(req(provided.preferences()), "userEnabledThemes", null),
            req(categoryFinder),
            Provider { learningLanguageRepository.get() }
        )
    }

    val clipboard by Once(ClipboardProvider(provided))

    val activateCodeScreenFactory by Once {
        // The code entry screen takes the clipboard, so the screen can use it while a code is
        // entered.
        ActivateCodeScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(adultsMenuFactory),
            req(clipboard)
        )
    }

    val alreadyActiveScreenFactory by Once {
        // Shows the already-active state from childRepository and stored preferences.
        AlreadyActiveScreenFactoryImpl(
            req(adultsMenuFactory),
            req(childRepository),
            req(provided.nativeLanguageRepository()),
            req(provided.preferencesRepository()),
            req(tklBaseScreenConfiguration)
        )
    }

    val unsentGameResultsUploader by Once {
        // Uploads results from testResultRepository to webserverUrlPrefix and records uploads in
        // resultsUploadHistoryRepository.
        LibgdxHttpRequestUnsentGameResultsUploader(
            req(testResultRepository),
            req(resultsUploadHistoryRepository),
            req(provided.preferencesRepository()),
            req(provided.application()),
            req(webserverUrlPrefix)
        )
    }

    val resultsUploadHistoryRepository by Once(ResultsUploadHistoryRepositoryCreator(provided))

    val memorySizeSelectionScreenFactory by Once {
        // Same shape as the quiz mode factory, without dialogs or children.
        MemorySizeSelectionScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.resourceProvider()),
            req(provided.nativeLanguageRepository()),
            req(soundPlayer)
        )
    }

    /**
     * A plain LocalFileHandleResolver resolves names against local storage, where the download
     * check looks for resources.
     */
    val localFileHandleResolver by Once { LocalFileHandleResolver() }

    val languageTermSetSoundFilesHashService by Once(LanguageTermSetSoundFilesHashServiceProvider(provided))

    val haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService by Once {
        // Checks downloads by local file, sound hash and both language repositories, with term
        // sets looked up by name through termSetMap.
        HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedServiceImpl(
            req(localFileHandleResolver),
            req(languageTermSetSoundFilesHashService),
            req(provided.learningLanguageRepository()),
            req(provided.nativeLanguageRepository()),
            req(termSetMap)
        )
    }

    /**
     * Built with this graph; the download services, game selection, first launch and theme
     * deeplink all share this one queue.
     */
    val queueDownloadOfLanguageTermSetSoundFilesService by Once(QueueDownloadOfLanguageTermSetSoundFilesServiceProvider(provided, this))
}
