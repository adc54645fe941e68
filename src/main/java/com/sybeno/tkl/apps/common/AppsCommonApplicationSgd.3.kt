package com.sybeno.tkl.apps.common

import com.badlogic.gdx.assets.loaders.resolvers.LocalFileHandleResolver
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.utils.Base64Coder
import com.badlogic.gdx.utils.Disposable
import com.badlogic.gdx.utils.viewport.ScreenViewport
import com.sybeno.tkl.service.BilingualGameTermsFactory
import com.sybeno.tkl.service.CategoryForLanguageFinderImpl
import com.sybeno.tkl.service.activation.GroupsOfChildrenDeviceActivationEventListener
import com.sybeno.tkl.service.activation.ThemeEnablednessDeviceActivationEventListener
import com.sybeno.tkl.service.api.activation.DeviceActivationEventListener
import com.sybeno.tkl.service.api.category.GameAvailableForCategoryRepository
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.memory.MemoryGameScoreCalculator
import com.sybeno.tkl.service.api.raterequest.RateRequestNeededRepositoryImpl
import com.sybeno.tkl.service.api.subs.SubscriptionType
import com.sybeno.tkl.service.bilingual_term_puzzle_game.SimplePuzzleGameFactory
import com.sybeno.tkl.service.blurred_category_background.asyncgenerator.AsyncBlurredBackgroundGenerator
import com.sybeno.tkl.service.category.ConstantFreeCategoryRepository
import com.sybeno.tkl.service.category.TermSetAndLearningLanguageOnlyCategoryFinder
import com.sybeno.tkl.service.child_activity.ChildActionRegistrationServiceImpl
import com.sybeno.tkl.service.child_activity.FileActivePeriodStore
import com.sybeno.tkl.service.child_activity.LibgdxHttpRequestActivePeriodsUploader
import com.sybeno.tkl.service.language_and_sound.FreeContentToFullContentConversionEventDownloadRequestService
import com.sybeno.tkl.service.language_and_sound.QueueingDownloadThemesForLearningLanguageService
import com.sybeno.tkl.service.learning_language_term_memory_game.LearningLanguageMemoryGameFactory
import com.sybeno.tkl.service.paid_content_available.PurchaseOrActivationCodeIsPaidContentAvailableRepository
import com.sybeno.tkl.service.results_upload.libgdxhttprequest.LibgdxHttpRequestUnsentGameResultsUploader
import com.sybeno.tkl.service.sound.HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedServiceImpl
import com.sybeno.tkl.service.statistics.demo.PerLearningLanguageStatisticsRepository
import com.sybeno.tkl.service.theme_word_list.ThemeWordListCreatorImpl
import com.sybeno.tkl.standard.library.language.FallbackToEnglishForUntranslatedTklBundleFactory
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
import com.sybeno.tkl.ui.parent.various.ContributorRepository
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
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.Once
import org.ooverkommelig.SubGraphDefinition
import org.ooverkommelig.req
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Provider

/**
 * Wires the shared application object graph. Each Once definition is created on its first req and
 * then reused, so a definition may req one declared further down; platform-specific parts come
 * from provided.
 */
class AppsCommonApplicationSgd(
    provided: Provided,
    objectGraphConfiguration: ObjectGraphConfiguration
) : SubGraphDefinition(objectGraphConfiguration) {
    companion object {
        /**
         * 5 * 60 * 1000 = 300000 ms, passed as the period of askForHelpPlayer.
         */
        private val FIVE_MINUTES_IN_MILLIS = TimeUnit.MINUTES.toMillis(5L)
    }

    /**
     * Added as a child sub-graph; its portalIdentifier supplies the encoded web server URL prefix.
     */
    val portalSgd = add(PortalSgd(objectGraphConfiguration))

    val termSets by Once { req(provided.termSets()) }

    val termSetMap by Once {
        // With duplicate term set names, the last one in termSets wins and the earlier ones are
        // unreachable through this map.
        req(termSets).associateBy { it.name }
    }

    /**
     * Combines the activation manager and the payment manager; many screens and the subscription
     * type read paid availability from this one instance.
     */
    val isPaidContentAvailableRepository by Once {
        PurchaseOrActivationCodeIsPaidContentAvailableRepository(
            req(codeActivationManager),
            req(provided.paymentManager())
        )
    }

    val themeGlossaryCreator by Once {
        ThemeWordListCreatorImpl(req(termSetMap), req(themeActivationManager))
    }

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

    val themeSelectionScreenFactory by Once {
        SelectThemesScreenFactory(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()).bundle,
            req(provided.mustShowAdultsMenu()),
            req(adultsMenuFactory),
            req(themeActivationManager),
            req(provided.screenCloserHolder())
        )
    }

    // A code activation takes precedence over a purchase when determining the subscription type.
    val subscriptionType by Once {
        // Both repositories are resolved once here, but the Provider body runs on every get(), so
        // a later activation or purchase is reflected without rebuilding the graph.
        val activationManager = req(codeActivationManager)
        val paidContentAvailableRepository = req(isPaidContentAvailableRepository)
        Provider<SubscriptionType> {
            // Order matters: with both an activation and a purchase, the result is PORTAL; with
            // neither, it is NONE.
            when {
                activationManager.hasBeenActivated() -> SubscriptionType.PORTAL
                paidContentAvailableRepository.isPaidContentAvailable() -> SubscriptionType.IN_APP
                else -> SubscriptionType.NONE
            }
        }
    }

    val subscriptionTypeToTrackingServiceDefaultParameterForwarder by Once {
        // Marked eager because nothing else here reqs it; its effect comes only from being
        // created.
        req(provided.subscriptionTypeToTrackingServiceDefaultParameterForwarder())
    }.eager()

    val urlTrackingSuffix by Once { req(provided.urlTrackingSuffix()) }

    val trackedFacebookUrl by Once { req(provided.trackedFacebookUrl()) }

    val trackedWebsiteUrl by Once { req(provided.trackedWebsiteUrl()) }

    val trackedPrivacyUrl by Once { req(provided.trackedPrivacyUrl()) }

    val trackedHelpUrl by Once { req(provided.trackedHelpUrl()) }

    /**
     * Every ParentButtonType, in declaration order; a new enum constant is picked up without
     * changing this line.
     */
    val parentButtonTypes by Once { ParentButtonType.values().toList() }

    val shareText by Once { req(provided.shareText()) }

    val askedForReviewNotificationSend by Once { req(provided.askedForReviewNotificationSend()) }

    val applicationDisposer by Once { req(provided.applicationDisposer()) }

    val languageLocalizer by Once { req(provided.languageLocalizer()) }

    val buttonFactory by Once { req(provided.buttonFactory()) }

    val labelFactory by Once { req(provided.labelFactory()) }

    val applicationBundle by Once {
        // Locale.getDefault().language gives a lowercase ISO 639 code, for example "nl" for a
        // Dutch device. It is read only once, so a later locale change does not affect this
        // bundle.
        req(applicationBundleFactory).create(Locale.getDefault().language)
    }

    val appStoreName by Once { req(provided.appStoreName()) }

    val initialLearningLanguageChoiceScreenFlow by Once {
        ChooseLearningLanguageOrCategoryApplicationFirstScreenFlowImpl(
            req(sentenceSoundPlayer),
            req(categorySelectionScreenFlow),
            req(initialLanguagesChoiceSettingsFlow),
            req(languagesChoiceEverDisplayed)
        )
    }

    /**
     * Read by the first-screen flow and the download service, and set to true by the activation
     * listener.
     */
    val languagesChoiceEverDisplayed by Once { req(provided.languagesChoiceEverDisplayed()) }

    val childSelectionFlow by Once {
        ChildSelectionFlowImpl(
            req(childGroupSelectionScreenFactory),
            req(childSelectionScreenFactory),
            req(provided.screenDisplay()),
            req(childRepository),
            req(provided.screenCloserHolder())
        )
    }

    val categorySelectionScreenFlow by Once { req(provided.categorySelectionScreenFlow()) }

    val gameFinishWorkflow by Once { req(provided.gameFinishWorkflow()) }

    val nagScreenController by Once { req(provided.nagScreenController()) }

    val periodFormatter by Once { req(provided.periodFormatter()) }

    val gameWorkflow by Once { req(provided.gameWorkflow()) }

    val memoryGameFlow by Once {
        FixedJavaMemoryGameFlow(
            req(memoryGameFactory),
            req(memoryGameScoreCalculator),
            req(perLearningLanguageStatisticsRepository),
            req(provided.screenDisplay()),
            req(memoryGameScreenFactory)
        ) { req(repeatCountRepository).repeatCount }
    }

    val categoryFinder by Once {
        TermSetAndLearningLanguageOnlyCategoryFinder(
            req(termSets),
            req(provided.learningLanguageRepository())
        )
    }

    val categoryForLanguageFinder by Once {
        CategoryForLanguageFinderImpl(req(termSets))
    }

    val memoryGameFactory by Once {
        LearningLanguageMemoryGameFactory(req(gameCardsFactory))
    }

    val quizGameFactory by Once { req(provided.quizGameFactory()) }

    val puzzleGameFactory by Once {
        // The repository is resolved once, but the bound property reference reads repeatCount on
        // every call.
        SimplePuzzleGameFactory(req(repeatCountRepository)::repeatCount)
    }

    val gameCardsFactory by Once {
        BilingualGameTermsFactory(req(perLearningLanguageStatisticsRepository))
    }

    val soundPlayer by Once { req(provided.soundPlayer()) }

    val sequentialSoundPlayer by Once {
        req(provided.sequentialSoundPlayer())
    }.wire { req(provided.application()).addLifecycleListener(it) }

    val memoryGameScoreCalculator by Once { MemoryGameScoreCalculator() }

    val contentViewport by Once {
        // ScreenViewport maps one world unit to one pixel, so a 1920 by 1080 screen gives a 1920
        // by 1080 world. Passing true centers the camera, putting world (0, 0) at the bottom-left
        // corner.
        ScreenViewport()
    }.wire { it.update(req(provided.graphics()).width, req(provided.graphics()).height, true) }

    val sentenceSoundPlayer by Once { req(provided.sentenceSoundPlayer()) }

    /**
     * Kept as a definition so the dialogs system is installed once and before the quiz mode
     * selection screen factory that reqs it.
     */
    val installDialogs by Once { GDXDialogsSystem.install() }

    val perLearningLanguageStatisticsRepository by Once {
        PerLearningLanguageStatisticsRepository(
            req(categoryFinder),
            req(provided.learningLanguageRepository())
        )
    }

    val testResultRepository by Once { req(provided.testResultRepository()) }

    val mustAutoRestorePurchases by Once { req(provided.mustAutoRestorePurchases()) }

    val parentalGate by Once { req(provided.parentalGate()) }

    /**
     * The generator is listed before the pixmap it was built from, so disposing in list order
     * releases the generator before the pixmap it uses. Both hold native memory, so a new
     * definition of that kind belongs here too.
     */
    val disposables by Once {
        val result = mutableListOf<Disposable>()
        result.add(req(asyncBlurredBackgroundGenerator))
        result.add(req(blurredBackgroundPixmap))
        result
    }

    val articleFinder by Once { ArticleFinder() }

    val inviteFriendsScreenFactory by Once {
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
        SettingsUiFlowImpl(
            req(settingsScreenFactory),
            req(provided.screenDisplay()),
            req(provided.changeNativeLanguageService()),
            req(provided.changeLearningLanguageService())
        )
    }

    /**
     * One shared instance: the first-launch screen factories, the notifications toggle screen and
     * the activation listener must emit on the same object for subscribers to be reached.
     */
    val skipOnboardingEmitter by Once { SkipOnboardingEmitter() }

    // Skips the initial language choice when the device gets activated without user interaction.
    val closeInitialLanguageChoiceOnAutomaticRegistrationListener by Once {
        // Resolved up front so the callback only uses instances that were already created with the
        // graph.
        val languagesChoiceEverDisplayedHolder = req(languagesChoiceEverDisplayed)
        val onboardingEmitter = req(skipOnboardingEmitter)
        val refreshEmitter = req(categorySelectionScreenRefreshEmitter)
        object : DeviceActivationEventListener {
            override fun onDeviceActivated() {
                // The flag is set before emitting, so code reacting to either emit already sees
                // the languages choice as displayed.
                languagesChoiceEverDisplayedHolder.update(true)
                onboardingEmitter.emit()
                refreshEmitter.emit()
            }
        }
    }

    val initialLearningLanguagesChoiceSettingsScreenFactory by Once {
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

    /**
     * Same arguments as testResultsScreenFactory except that the adults menu is never shown and an
     * empty menu factory is used; both lists must be kept in step when a parameter is added.
     */
    val noAdultsMenuTestResultsScreenFactory by Once {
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
        TermTestResultFactoryImpl(
            req(termTestResultBarWidthInSeconds),
            req(provided.resourceProvider())
        )
    }

    val testResultsScreenFilterContentFactory by Once { req(provided.testResultsScreenFilterContentFactory()) }

    val testResultsScreenHelpContentFactory by Once { req(provided.testResultsScreenHelpContentFactory()) }

    val clearTestResultsConfirmationContentFactory by Once { req(provided.clearTestResultsConfirmationContentFactory()) }

    /**
     * A Provider so the width is read when needed; the value is 60 seconds.
     */
    val termTestResultBarWidthInSeconds by Once { Provider { 60 } }

    val cardAndTextContainerFactory by Once {
        CardAndTextContainerFactoryImpl(
            req(sequentialSoundPlayer),
            req(provided.trackingService()),
            req(provided.resourceProvider()),
            req(articleFinder)
        )
    }

    val slideshowButtonFactory by Once { req(provided.slideshowButtonFactory()) }

    val quizButtonFactory by Once { req(provided.quizButtonFactory()) }

    val puzzleButtonFactory by Once { req(provided.puzzleButtonFactory()) }

    val puzzlePieceGraphicsFactory by Once { req(provided.puzzlePieceGraphicsFactory()) }

    val aboutContentFactory by Once { req(provided.aboutContentFactory()) }

    val contributorRepository by Once { ContributorRepository() }

    val opinionContentFactory by Once { req(provided.opinionContentFactory()) }

    val sorryContentFactory by Once { req(provided.sorryContentFactory()) }

    val variousParentContentsScreenFactory by Once {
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

    val gameFinishedPopupWindowFactory by Once { req(provided.gameFinishedPopupWindowFactory()) }

    val parentalGatePopupFactory by Once { req(provided.parentalGatePopupFactory()) }

    val matchPopupFactory by Once { req(provided.matchPopupFactory()) }

    val balloonOverlayEffectFactory by Once { req(provided.balloonOverlayEffectFactory()) }

    val childAndGroupSelectionStatusBarFactory by Once {
        ChildAndGroupSelectionStatusBarFactory(
            req(controlsBarFactory),
            req(labelFactory),
            req(contentViewport)
        )
    }

    val controlsBarFactory by Once { req(provided.controlsBarFactory()) }

    val wordImageActorFactory by Once { req(provided.wordImageActorFactory()) }

    val repeatCountRepository by Once { req(provided.repeatCountRepository()) }

    val playSentencesRepository by Once { req(provided.playSentencesRepository()) }

    val wordRepeatSettingsFactory by Once {
        WordRepeatSettingsFactoryImpl(
            req(labelFactory),
            req(buttonFactory),
            req(repeatCountRepository)
        )
    }

    val playSentencesSettingsFactory by Once {
        PlaySentencesSettingsFactoryImpl(
            req(labelFactory),
            req(buttonFactory),
            req(provided.nativeLanguageRepository()),
            req(playSentencesRepository)
        )
    }

    val themeGlossaryScreenFactory by Once {
        ThemeWordsScreenFactory(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(themeGlossaryCreator),
            req(wordImageActorFactory),
            req(sequentialSoundPlayer)
        )
    }

    val gameSelectionScreenFactory by Once {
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

    val gameAvailableForCategoryRepository by Once { GameAvailableForCategoryRepository() }

    val quizModeSelectionScreenFactory by Once {
        QuizModeSelectionScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.resourceProvider()),
            req(provided.nativeLanguageRepository()),
            req(soundPlayer),
            req(installDialogs),
            req(childRepository)
        )
    }

    val purchaseContentFactory by Once { req(provided.purchaseContentFactory()) }

    val purchaseAndRestoreControllerFactory by Once {
        PurchaseAndRestoreControllerFactoryImpl(
            req(parentalGate),
            req(provided.paymentManager()),
            req(provided.canMakePayments())
        )
    }

    val encouragementSoundPlayer by Once { req(provided.encouragementSoundPlayer()) }

    /**
     * Shared by the category selection screen factory and the activation listener; a separate
     * instance would make the listener's refresh go unnoticed.
     */
    val categorySelectionScreenRefreshEmitter by Once { CategorySelectionRefreshEmitter() }

    val themeTilesScreenFactory by Once {
        ThemeTilesScreenFactory(
            req(tklBaseScreenConfiguration),
            req(categoryFinder)
        )
    }

    val notificationResumeDeviceStatusTrackingServiceEventLogger by Once {
        // Marked eager because nothing else here reqs it; created when the graph starts.
        req(provided.notificationResumeDeviceStatusTrackingServiceEventLogger())
    }.eager()

    val categorySelectionScreenFactory by Once {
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

    val childButtonFactory by Once { req(provided.childButtonFactory()) }

    val activePeriodsDirectory by Once { req(provided.activePeriodsDirectory()) }

    val activePeriodsStore by Once {
        FileActivePeriodStore(req(activePeriodsDirectory))
    }

    val childActionRegistrationService by Once {
        ChildActionRegistrationServiceImpl(
            req(activePeriodsStore),
            req(provided.application()),
            req(childRepository),
            req(provided.clock()),
            req(provided.nativeLanguageRepository())
        )
    }

    // The portal identifier holds the Base64-encoded web server URL prefix.
    val webserverUrlPrefix by Once {
        // Base64Coder rejects malformed input with IllegalArgumentException on the first req of
        // this value, which fails every uploader that needs it. Line breaks in the identifier are
        // tolerated by decodeLines, and the decoded bytes are read as UTF-8.
        String(Base64Coder.decodeLines(req(portalSgd.portalIdentifier)), Charsets.UTF_8)
    }

    val activePeriodsUploader by Once {
        LibgdxHttpRequestActivePeriodsUploader(
            req(activePeriodsStore),
            req(provided.application()),
            req(provided.preferencesRepository()),
            req(webserverUrlPrefix),
            req(subscriptionType)
        )
    }.eager()

    val memoryGameScreenFactory by Once {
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
        SlideshowScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(provided.screenMultiplexer()),
            req(sequentialSoundPlayer),
            req(sentenceSoundPlayer),
            req(articleFinder),
            req(cachingBlurredBackgroundGenerator),
            req(repeatCountRepository)::repeatCount,
            req(playSentencesRepository),
            req(childActionRegistrationService)
        )
    }

    val memoryButtonFactory by Once { req(provided.memoryButtonFactory()) }

    val askForRatingLaunchOperationRunner by Once { req(provided.askForRatingLaunchOperationRunner()) }

    val appDeeplinkLaunchOperationRunner by Once { req(provided.appDeeplinkLaunchOperationRunner()) }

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
        EnterActivationCodeDeeplinkCommandImpl(req(activateCodeFlow))
    }

    val openThemeDeeplinkCommandImpl by Once {
        OpenThemeDeeplinkCommandImpl(
            req(categoryFinder),
            req(gameWorkflow),
            req(categorySelectionScreenFlow),
            req(queueDownloadOfLanguageTermSetSoundFilesService),
            req(provided.learningLanguageRepository())
        )
    }

    val launchOperationRunner by Once {
        ResumeSupportingLaunchOperationService(
            req(initialLearningLanguageChoiceScreenFlow),
            req(provided.application()),
            req(provided.launchOperation()),
            req(appDeeplinkLaunchOperationRunner),
            req(askForRatingLaunchOperationRunner),
            req(provided.popupStack())
        )
    }

    /**
     * Passed to nearly every screen factory, so all screens share the same viewport, sprite batch
     * and popup stack.
     */
    val tklBaseScreenConfiguration by Once {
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

    val versionRepository by Once { req(provided.versionRepository()) }

    val teachKidsLanguageApplication by Once { req(provided.teachKidsLanguageApplication()) }

    val adultsMenuFactory by Once { req(provided.adultsMenuFactory()) }

    val notificationToggleScreenFactory by Once {
        NotificationsToggleScreenFactoryImpl(
            req(adultsMenuFactory),
            req(provided.nativeLanguageRepository()),
            req(provided.notificationPermissionManager()),
            req(skipOnboardingEmitter),
            req(tklBaseScreenConfiguration)
        )
    }

    val startFreeTrialScreenFactory by Once { req(provided.startFreeTrialScreenFactory()) }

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
            req(activateCodeFlow)
        )
    }.wire { req(provided.adultMenuItemProvider()).listener = it }.eager()

    val activateCodeFlow by Once {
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

    val applicationName by Once { req(provided.applicationName()) }

    val applicationSlogan by Once { req(provided.applicationSlogan()) }

    val appTitleAirplaneFactory by Once { req(provided.appTitleAirplaneFactory()) }

    val notificationsAirplaneFactory by Once { req(provided.notificationsAirplaneFactory()) }

    val applicationBundlePath by Once { req(provided.applicationBundlePath()) }

    val applicationBundleFactory by Once {
        FallbackToEnglishForUntranslatedTklBundleFactory(req(applicationBundlePath))
    }

    val languageNameInItsOwnLanguage by Once { req(provided.languageNameInItsOwnLanguage()) }

    /**
     * 1 by 1 pixels, 4 bytes each in RGBA8888. A Pixmap is native memory, which is why it also
     * appears in disposables.
     */
    val blurredBackgroundPixmap by Once { Pixmap(1, 1, Pixmap.Format.RGBA8888) }

    val asyncBlurredBackgroundGenerator by Once {
        AsyncBlurredBackgroundGenerator(req(blurredBackgroundPixmap))
    }

    val cachingBlurredBackgroundGenerator by Once { req(provided.cachingBlurredBackgroundGenerator()) }

    val freeCategoryRepository by Once {
        ConstantFreeCategoryRepository(req(categoryFinder))
    }

    val askForHelpPlayer by Once {
        // The first argument is the period in milliseconds; a change to the constant changes this
        // player only.
        OnceInPeriodAskForHelpPlayer(
            FIVE_MINUTES_IN_MILLIS,
            req(sentenceSoundPlayer),
            req(provided.clock())
        )
    }

    val soundDurationsInSeconds by Once { req(provided.soundDurationsInSeconds()) }

    val childRepository by Once { req(provided.childRepository()) }

    val lastRateRequestAtResultsDismissalTimestampHolder by Once {
        req(provided.lastRateRequestAtResultsDismissalTimestampHolder())
    }

    val rateRequestNeededRepository by Once {
        RateRequestNeededRepositoryImpl(
            req(isPaidContentAvailableRepository),
            req(testResultRepository),
            req(lastRateRequestAtResultsDismissalTimestampHolder),
            req(provided.clock()),
            req(provided.appUsageDuration())
        )
    }

    val activationCodeToFirebaseDefaultParameterForwarder by Once {
        req(provided.activationCodeToFirebaseDefaultParameterForwarder())
    }

    val persistDeviceNameOnDeviceActivationRefresh by Once {
        // Marked eager because nothing else here reqs it.
        req(provided.persistDeviceNameOnDeviceActivationRefresh())
    }.eager()

    val refreshDeviceActionApi by Once { req(provided.refreshDeviceActionApi()) }

    val codeActivationManager by Once { req(provided.codeActivationManager()) }

    // Requests the download of the full content as soon as a code gets activated.
    val freeContentToFullContentDownloadRequestService by Once {
        val service = FreeContentToFullContentConversionEventDownloadRequestService(req(downloadThemesForLearningLanguageService))
        req(codeActivationManager).addListener(service)
        service
    }.eager()

    val groupsOfChildrenDeviceActivationResponseHandler by Once {
        GroupsOfChildrenDeviceActivationEventListener(req(childRepository))
    }

    val themeEnablednessResponseHandler by Once {
        ThemeEnablednessDeviceActivationEventListener(req(themeActivationManager))
    }

    val themeActivationManager by Once { req(provided.themeActivationManager()) }

    val clipboard by Once { req(provided.clipboard()) }

    val activateCodeScreenFactory by Once {
        ActivateCodeScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.nativeLanguageRepository()),
            req(adultsMenuFactory),
            req(clipboard)
        )
    }

    val alreadyActiveScreenFactory by Once {
        AlreadyActiveScreenFactoryImpl(
            req(adultsMenuFactory),
            req(childRepository),
            req(provided.nativeLanguageRepository()),
            req(provided.preferencesRepository()),
            req(tklBaseScreenConfiguration)
        )
    }

    val unsentGameResultsUploader by Once {
        LibgdxHttpRequestUnsentGameResultsUploader(
            req(testResultRepository),
            req(resultsUploadHistoryRepository),
            req(provided.preferencesRepository()),
            req(provided.application()),
            req(webserverUrlPrefix)
        )
    }

    val resultsUploadHistoryRepository by Once { req(provided.resultsUploadHistoryRepository()) }

    val memorySizeSelectionScreenFactory by Once {
        MemorySizeSelectionScreenFactoryImpl(
            req(tklBaseScreenConfiguration),
            req(provided.resourceProvider()),
            req(provided.nativeLanguageRepository()),
            req(soundPlayer)
        )
    }

    /**
     * Resolves asset paths against libGDX local storage, where downloaded files are checked for.
     */
    val localFileHandleResolver by Once { LocalFileHandleResolver() }

    val languageTermSetSoundFilesHashService by Once { req(provided.languageTermSetSoundFilesHashService()) }

    val haveResourcesOfLearningLanguageAndCategoryBeenDownloadedService by Once {
        HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedServiceImpl(
            req(localFileHandleResolver),
            req(languageTermSetSoundFilesHashService),
            req(provided.learningLanguageRepository()),
            req(provided.nativeLanguageRepository()),
            req(termSetMap)
        )
    }

    val queueDownloadOfLanguageTermSetSoundFilesService by Once {
        req(provided.queueDownloadOfLanguageTermSetSoundFilesService())
    }
}
