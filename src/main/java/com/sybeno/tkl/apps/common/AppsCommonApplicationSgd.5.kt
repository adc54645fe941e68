/*
 * Builds the app's shared objects as a SubGraphDefinition. It passes its Provided definitions on
 * to a nested PortalSgd, loads the term sets from a Kryo file bundled with the app, and defines
 * the repositories, sound players, button factories and screen factories the screens are built
 * from. The definitions refer to one another by name, so one may use another declared further
 * down, as themeEnablednessResponseHandler does with themeActivationManager. Among the
 * ...ScreenFactory definitions, only slideshowScreenFactory is a single object; each of the others
 * holds a lambda that builds a new screen from its argument on every call. BuildConfig values
 * choose the subscription type, the URL tracking suffix and the screen geometry used throughout.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Application
import com.badlogic.gdx.Audio
import com.badlogic.gdx.Files
import com.badlogic.gdx.Graphics
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.graphics.g2d.Batch
import com.badlogic.gdx.math.Rectangle
import com.esotericsoftware.kryo.Kryo
import com.esotericsoftware.kryo.io.Input
import com.sybeno.tkl.standard.library.closeQuietly
import com.sybeno.tkl.termset.api.TermSet
import com.sybeno.tkl.termset.api.TermSetDependencies
import java.util.concurrent.TimeUnit
import org.ooverkommelig.Definition
import org.ooverkommelig.Once
import org.ooverkommelig.SubGraphDefinition

class AppsCommonApplicationSgd(provided: Provided) : SubGraphDefinition(provided) {

    /**
     * Each override returns the Definition of the same name from provided, so this graph and the
     * portal graph resolve the same Definition instances. A new member in PortalSgd.Provided needs
     * a matching member in Provided and a forwarding line here, or the anonymous object will not
     * compile.
     */
    val portalSgd = PortalSgd(object : PortalSgd.Provided {
        override fun application() = provided.application()
        override fun appIdentity() = provided.appIdentity()
        override fun rateUsDialogPolicy() = provided.rateUsDialogPolicy()
        override fun nativeLanguageRepository() = provided.nativeLanguageRepository()
        override fun learningLanguageRepository() = provided.learningLanguageRepository()
        override fun preferences() = provided.preferences()
        override fun preferencesRepository() = provided.preferencesRepository()
        override fun mustShowAppStoreRateButtonOnSorryScreen() = provided.mustShowAppStoreRateButtonOnSorryScreen()
        override fun maxAgeToShowProvider() = provided.maxAgeToShowProvider()
        override fun appUsageDuration() = provided.appUsageDuration()
        override fun platformSpecificVersionRepository() = provided.platformSpecificVersionRepository()
        override fun resourceManager() = provided.resourceManager()
        override fun assetManager() = provided.assetManager()
        override fun shader() = provided.shader()
        override fun screenMultiplexer() = provided.screenMultiplexer()
        override fun screenCloserHolder() = provided.screenCloserHolder()
        override fun popupStack() = provided.popupStack()
        override fun adultMenuItemProvider() = provided.adultMenuItemProvider()
        override fun aboutButtonsProvider() = provided.aboutButtonsProvider()
        override fun networkStateRegistry() = provided.networkStateRegistry()
        override fun spriteBatch() = provided.spriteBatch()
        override fun idleListenerRegistry() = provided.idleListenerRegistry()
        override fun changeNativeLanguageService() = provided.changeNativeLanguageService()
        override fun rateComponent() = provided.rateComponent()
        override fun shareComponent() = provided.shareComponent()
        override fun contributorLineActorFactory() = provided.contributorLineActorFactory()
        override fun audio() = provided.audio()
        override fun resourceProvider() = provided.resourceProvider()
        override fun graphics() = provided.graphics()
        override fun openglContext() = provided.openglContext()
        override fun files() = provided.files()
        override fun deviceIdentifierProvider() = provided.deviceIdentifierProvider()
        override fun canMakePayments() = provided.canMakePayments()
        override fun paymentManager() = provided.paymentManager()
        override fun launchOperation() = provided.launchOperation()
        override fun clock() = provided.clock()
        override fun timer() = provided.timer()
        override fun screenDisplay() = provided.screenDisplay()
        override fun interfaceBundleFactory() = provided.interfaceBundleFactory()
        override fun notificationScheduler() = provided.notificationScheduler()
        override fun notificationPermissionManager() = provided.notificationPermissionManager()
        override fun notificationTokenHolder() = provided.notificationTokenHolder()
        override fun changeLearningLanguageService() = provided.changeLearningLanguageService()
        override fun facebookUrl() = provided.facebookUrl()
        override fun backLinkInfo() = provided.backLinkInfo()
        override fun loadingScreenFactory() = provided.loadingScreenFactory()
        override fun activityIndicator() = provided.activityIndicator()
        override fun trackingService() = provided.trackingService()
        override fun startupDisposables() = provided.startupDisposables()
        override fun backgroundMusicPlayer() = provided.backgroundMusicPlayer()
        override fun appLogoResourceName() = provided.appLogoResourceName()
        override fun isInPresentationMode() = provided.isInPresentationMode()
        override fun isParentalGateProtectionEnabled() = provided.isParentalGateProtectionEnabled()
        override fun mustShowAdultsMenu() = provided.mustShowAdultsMenu()
        override fun purchaseNotAvailableKey() = provided.purchaseNotAvailableKey()
        override fun inAppPurchaseInfoRepository() = provided.inAppPurchaseInfoRepository()
    })

    /**
     * Reads the complete term set list from the internal Kryo file, with req resolving the
     * provided Files definition. termSetMap, the theme selection data, the parent and free trial
     * screens, the theme activation manager and the sound download service all take their term
     * sets from this list.
     */
    val termSets by Once<List<TermSet>> { getTermSetsFromKryoFile(req(provided.files())) }

    /**
     * associateBy keeps the last term set for each code, so if two term sets share a code, the
     * earlier one in file order can't be reached through this map.
     */
    val termSetMap by Once<Map<TermSetCode, TermSet>> { termSets.associateBy(TermSet::code) }

    /**
     * themeGlossaryCreator receives this no-op repository as its paid-content source.
     */
    val isPaidContentAvailableRepository by Once<IsPaidContentAvailableRepository> { NoOpIsPaidContentAvailableRepository() }

    val themeGlossaryCreator by Once { ThemeGlossaryCreator(isPaidContentAvailableRepository, webserverUrlPrefix) }

    /**
     * The Once value is a lambda, so the graph keeps one factory while every call builds a new
     * ThemeSelectionScreen. Tiles opened from here pass false to themeTilesScreenFactory, and the
     * glossary screen passes true.
     */
    val themeSelectionScreenFactory by Once {
        {
            // The same empty set goes to the screen, to its interfaceSounds call and to the
            // sign-in popup's interfaceSounds call, so all three agree on which sounds are needed.
            val neededSoundNames = emptySet<SoundName>()
            // The feature flag list is spread into the trailing vararg, so the order of the flags
            // in CommonFeatureFlags.featureFlags is the order the screen receives them.
            ThemeSelectionScreen(neededSoundNames,
                themeGlossaryCreator,
                interfaceSounds(neededSoundNames),
                quizButtonFactory.softComplexSplashCutaway(contextImage(), quiz3x3Interface(), false),
                puzzleButtonFactory.softComplexSplashCutaway(contextImage(), puzzle3x3Interface(), false),
                { themeTilesScreenFactory(it, false) },
                tklBaseScreenConfiguration.serviceScreenWidth.toFloat(),
                termSets.groupBy { termSet -> termSet.language }.filter { it.value.isNotEmpty() }
                    .map {
                        // Each outer group already holds a single language, so grouping it again
                        // by language gives one (language, term sets) pair per entry. Term sets
                        // sort by name, except the one with code "color", which sorts under the
                        // key "a disney". String comparison is case-sensitive, so "a disney" sorts
                        // after "Disney" and "Zoo" (uppercase sorts before lowercase) but before
                        // "animals", because a space sorts before "n". The pairs are then sorted
                        // by the key's name in its native language.
                        Pair(it.key,
                            it.value.groupBy { termSet -> termSet.language }
                                .map { languagedTermSet ->
                                    Pair(languagedTermSet.key,
                                        languagedTermSet.value.sortedBy { termSet ->
                                            when (termSet.code) {
                                                //Avoid appearing before "Disney"
                                                TermSetCode("color") -> "a disney"
                                                else -> termSet.name
                                            }
                                        })
                                }
                                .sortedBy { termSetList -> termSetList.first.getNameIn(termSetList.first.native) }
                        )
                    }
                    .toMap(),
                { themes -> LanguageTermSetStateSynchronizer(themes) },
                { themes -> SignInPopupFactory(themes, interfaceSounds(neededSoundNames), labelImages()) },
                *CommonFeatureFlags.featureFlags.toTypedArray())
        }
    }

    /**
     * A debug build with forceMAXSubscription enabled always gets MAX, whatever the device
     * reports. Every other case maps deviceInfo.subscriptionName through valueOfOrDefault, which
     * decides how unknown names are handled.
     */
    val subscriptionType by Once {
        if (BuildConfig.DEBUG && CommonFeatureFlags.forceMAXSubscription.isEnabled) {
            SubscriptionType.MAX
        } else {
            SubscriptionType.valueOfOrDefault(deviceInfo.subscriptionName)
        }
    }

    /**
     * The forwarder receives subscriptionType as it was first resolved, so the tracker's default
     * parameter follows the same debug override.
     */
    val subscriptionTypeToTrackingServiceDefaultParameterForwarder by Once { SubscriptionTypeToTrackingServiceDefaultParameterForwarder(tracker, subscriptionType) }

    /**
     * With subscription MAX and the flag on in a debug-or-staging build, this yields
     * "?app_type=MAX_DEBUG&utm_campaign=app&utm_medium=referral&utm_source=" followed by
     * appIdentifierForWebsites; with the flag off, it yields "?app_type=MAX&...". The test here is
     * DEBUG_OR_STAGING, while subscriptionType tests DEBUG. Because the suffix starts with "?", it
     * is only well formed on base URLs that have no query string yet.
     */
    val urlTrackingSuffix by Once { "?app_type=${if (BuildConfig.DEBUG_OR_STAGING && CommonFeatureFlags.forceMAXSubscription.isEnabled) {
        "${subscriptionType.name}_DEBUG"
    } else {
        subscriptionType.name
    }}&utm_campaign=app&utm_medium=referral&utm_source=${appIdentity.appIdentifierForWebsites}" }

    /**
     * Each tracked URL is its fixed base constant followed by the same tracking suffix.
     */
    val trackedFacebookUrl by Once { FACEBOOK_URL + urlTrackingSuffix }

    val trackedWebsiteUrl by Once { WEBSITE_URL + urlTrackingSuffix }

    val trackedPrivacyUrl by Once { PRIVACY_URL + urlTrackingSuffix }

    val trackedHelpUrl by Once { HELP_URL + urlTrackingSuffix }

    /**
     * Lists every ParentButtonType in declaration order.
     */
    val parentButtonTypes by Once { ParentButtonType.values().toList() }

    /**
     * Shared text embeds trackedWebsiteUrl, so a shared link carries the subscription type and
     * campaign parameters.
     */
    val shareText by Once { ShareText(trackedWebsiteUrl) }

    val periodFormatter by Once { PeriodFormatter() }

    /**
     * gameStatsRepository and the needed sound names of both interface providers are wrapped in
     * Provider lambdas. Their bodies run only when the factory invokes them, not while the factory
     * is being built. The quiz factory receives the puzzle provider's sound names as well as its
     * own.
     */
    val quizGameFactory by Once {
        QuizGameFactory(
            Provider { gameStatsRepository },
            tkLanguageSoundService,
            topTenTokenStorage,
            timer,
            CommonFeatureFlags.featureFlags,
            gameResultSerializer,
            rateRequestedRepository,
            audioStream,
            Provider { quizInterfaceProvider.neededSoundNames },
            Provider { puzzleInterfaceProvider.neededSoundNames }
        )
    }

    /**
     * Shares tkLanguageSoundService, gameResultSerializer, rateRequestedRepository and audioStream
     * with quizGameFactory. The puzzle provider's sound names and european() are deferred through
     * Provider lambdas in the same way.
     */
    val puzzleGameFactory by Once {
        PuzzleGameFactory(
            repeatCountRepository,
            sentenceChallenger,
            topTentViewModelFactory,
            tkLanguageSoundService,
            gameResultSerializer,
            rateRequestedRepository,
            audioStream,
            Provider { puzzleInterfaceProvider.neededSoundNames },
            Provider { puzzleInterfaceProvider.european() },
            sequentialSoundPlayer)
    }

    /**
     * The sound players form a stack. SoundPlayer wraps the provided Audio, SequentialSoundPlayer
     * wraps that SoundPlayer, and SentenceSoundPlayer wraps the sequential player together with
     * playSentencesRepository, so all three end in one SoundPlayer.
     */
    val soundPlayer by Once { SoundPlayer(audio) }

    val sequentialSoundPlayer by Once { SequentialSoundPlayer(soundPlayer) }

    val sentenceSoundPlayer by Once { SentenceSoundPlayer(sequentialSoundPlayer, playSentencesRepository) }

    /**
     * No-op repositories back the per-language statistics and the test results;
     * TestResultBarWidthProvider in the test results screen reads testResultRepository.
     */
    val perLearningLanguageStatisticsRepository by Once { NoOpPerLearningLanguageStatisticsRepository() }

    val testResultRepository by Once { NoOpTestResultRepository() }

    /**
     * Combines the popup stack, the provided enable flag and the Spriter popup factory defined
     * further down.
     */
    val parentalGate by Once { ParentalGate(popupStack, isParentalGateProtectionEnabled, parentalGatePopupFactory) }

    /**
     * Each call builds a new SettingsScreen for the argument it. The screen receives
     * settingsScreenFactory itself, so it can build further settings screens. The tracking lambda
     * sends the SETTINGSSCREEN event only when the screen calls it.
     */
    val settingsScreenFactory by Once {
        {
            // The version name and the error-reporting switch are read from constants, not from
            // the graph, so they are fixed when the app is built.
            SettingsScreen(BuildConfig.VERSION_NAME, ErrorReporter.ERROR_REPORTING_ENABLED, parentalGateProtection, sentenceSoundPlayer, settingsFlow, tklBaseScreenConfiguration.serviceScreenWidth.toFloat(),
                themeSelectionScreen,
                CommonInterfaceSounds.getCommonInterfaceSounds(),
                CommonLabelImages.getCommonLabelImages(),
                backgroundsFactory,
                it,
                skipOnboardingEmitter,
                settingsScreenFactory,
                abstractGameScreenFactory,
                mustShowAppStoreRateButtonOnSorryScreen,
                deleteData,
                shareComponent,
                CommonFeatureFlags.featureFlags,
                { tracker.trackEntireAppEvent(TrackingEntireAppEvent.SETTINGSSCREEN) },
                mustShowAdultsMenu)
        }
    }

    /**
     * languageRepository fills two separate parameters. The website and privacy links carry the
     * tracking suffix, while facebookUrl is the provided definition, passed as given.
     */
    val settingsFlow by Once {
        SettingsFlow(preferencesRepository,
            languageRepository,
            languageRepository,
            subscriptionRepository,
            facebookUrl,
            trackedWebsiteUrl,
            queueDownloadOfLanguageTermSetSoundFilesService,
            tkLanguageSoundService,
            trackedPrivacyUrl)
    }

    /**
     * The emitter is given a lambda that picks the language preferences out of the main flow menu
     * preferences of whatever app state it is passed.
     */
    val skipOnboardingEmitter by Once { SkipOnBoardingEmitter({ appState -> appState.mainFlowMenuPreferences.languagePreferences }) }

    /**
     * Each call wraps a new TestResultsScreen in AddScreenSizeMatchingBackground. Its interface
     * sounds are the names testResultsScreenTypeProvider reports as needed, the same provider the
     * screen itself receives.
     */
    val testResultsScreenFactory by Once {
        {
            // A new TestResultBarWidthProvider is built on each call, reading the no-op
            // testResultRepository and termSetMap.
            AddScreenSizeMatchingBackground(TestResultsScreen(sequentialSoundPlayer,
                backButtonTrigger(),
                backgroundsFactory,
                termTestResultFactory,
                topKPerLanguage,
                testResultsScreenFilterContentFactory,
                parentalGateProtection,
                termTestResultBarWidthInSeconds,
                TestResultBarWidthProvider(testResultRepository, termSetMap),
                it,
                testResultsScreenHelpContentFactory,
                termSetPictureFactory,
                soundService,
                interfaceSounds(testResultsScreenTypeProvider.neededSoundNames()),
                testResultsScreenTypeProvider,
                termTestResultTextElements,
                labelImages()))
        }
    }

    val termTestResultFactory by Once {
        // The animation name is looked up for TermTestResult.SOURCE. The !! throws
        // NullPointerException when this factory is first built if the map has no entry for that
        // key.
        TermTestResultFactory(soundService,
            TermTestResult.DEFAULT_TERM_TEST_RESULT_ID_TO_ANIMATION_NAME[TermTestResult.SOURCE]!!,
            labelImages(),
            baseTextElements.termChallengeTranslationTextProvider,
            termSetPictureFactory)
    }

    val testResultsScreenFilterContentFactory by Once {
        {
            // colorGlossaryUnsorted is cast to AddCoreulenTextProvider and scoped to
            // CoreulenScreen.TEST_FILTERS; any other runtime type throws ClassCastException on
            // each call.
            TestResultsScreenFilterContentFactory(termColorSelectorBallFactory,
                it,
                (baseTextElements.colorGlossaryUnsorted as AddCoreulenTextProvider).textProviderIn(CoreulenScreen.TEST_FILTERS),
                interfaceSounds())
        }
    }

    val testResultsScreenHelpContentFactory by Once {
        {
            // The same cast applies to challengeProgressHelpText, here scoped to
            // CoreulenScreen.TEST_HELP.
            TestResultsScreenHelpContentFactory(labelImages(),
                it,
                (baseTextElements.challengeProgressHelpText as AddCoreulenTextProvider).textProviderIn(CoreulenScreen.TEST_HELP))
        }
    }

    /**
     * queue = true is passed by name to TestResultBarWidthInSeconds.
     */
    val termTestResultBarWidthInSeconds by Once { TestResultBarWidthInSeconds(soundService, queue = true) }

    /**
     * The three button factories differ in what they preload for each item. The slideshow preloads
     * the source through sequentialSoundPlayer, the quiz preloads source and target through the
     * same player, and the puzzle preloads the source through sentenceSoundPlayer.
     */
    val slideshowButtonFactory by Once {
        SlideshowButtonFactory(
            buttonSounds(), { ExplicitSoundPreLoader.SoundInfo(listOf(it.source), sequentialSoundPlayer) }, tklBaseScreenConfiguration)
    }

    val quizButtonFactory by Once {
        QuizButtonFactory(QuizButtonFactory.QuizButtonCreator(),
            buttonSounds(),
            { ExplicitSoundPreLoader.SoundInfo(listOf(it.source, it.target), sequentialSoundPlayer) },
            tklBaseScreenConfiguration)
    }

    val puzzleButtonFactory by Once {
        PuzzleButtonFactory(
            PuzzleButtonFactory.PuzzleButtonCreator(), buttonSounds(), { ExplicitSoundPreLoader.SoundInfo(listOf(it.source), sentenceSoundPlayer) }, tklBaseScreenConfiguration)
    }

    /**
     * The language comes from topTentPayload when this factory is first built, and the factory
     * keeps it from then on.
     */
    val puzzlePieceGraphicsFactory by Once { PuzzlePieceGraphicsFactory.getRegularPuzzlePieceGraphicsFactory(topTentPayload.language, puzzleBalloonGraphicsProvider) }

    /**
     * Uses the same game screen factory, rate-button flag and deleteData as the settings screen,
     * so the sorry content and settings act on the same objects.
     */
    val sorryContentFactory by Once { SorryContentFactory(abstractGameScreenFactory, mustShowAppStoreRateButtonOnSorryScreen, deleteData) }

    val variousParentContentsScreenFactory by Once {
        {
            // Each call receives the whole term set list and the single settingsScreen object
            // together with the argument it.
            VariousParentContentsScreen(abstractGameScreenFactory,
                termSets,
                settingsScreen,
                characterSoundPlayer,
                interfaceSounds(),
                labelImages(),
                proStatusInfoFactory,
                mustShowAppStoreRateButtonOnSorryScreen,
                it,
                rateToken,
                appLanguageService)
        }
    }

    val purchaseCategoryScreenFactory by Once {
        {
            // TypicalPrices is constructed twice, so the screen gets two separate instances for
            // its two price parameters.
            PurchaseCategoryScreen(purchaseAndRestoreControllerFactory,
                it,
                characterSoundPlayer,
                ant(),
                PurchaseCategoryScreen.InteractableAnimals(scaledDuration(1L),
                    Provider {
                        // This chain runs only when the Provider lambda is invoked, so each
                        // invocation builds a new interaction setup from credits(), character()
                        // and the decor lists.
                        credits().throughSofa("idle")
                            .back(decorsInFront())
                            .clickToStayFrontDelta(character())
                            .touchForever(character())
                            .clickForever(character()).touchToStayBack(decorsBehind())
                    }),
                PurchaseCategoryScreen.PriceLabelFactory(),
                InteractiveSpriterSkeletonTouchBackKeepingFront.PriceLabelFactory(),
                PurchaseCategoryScreen.TypicalPrices(),
                PurchaseCategoryScreen.TypicalPrices(),
                labelImages(),
                interfaceSounds(),
                tklBaseScreenConfiguration.serviceScreenWidth.toFloat())
        }
    }

    val upgradeToProNagScreenFactory by Once {
        {
            // Its content comes from freeTrialNag on purchaseCategoryScreenFactory with the same
            // argument, so the nag and the purchase category screen share one purchase setup.
            UpgradeToAppsProNagScreen(purchaseCategoryScreenFactory.freeTrialNag(it),
                robot(),
                robotSounds(),
                sounderPresentationMode,
                faceSounds(),
                doubleApp(),
                appsPurchaseValidator(),
                ant(),
                appsTrialStatus(),
                purchaseIdentification())
        }
    }

    /**
     * The popup shown by parentalGate takes the robot and its sounds, label images, font style and
     * interface sounds.
     */
    val parentalGatePopupFactory by Once { SpriterParentalGatePopupFactory(robot(), robotSounds(), labelImages(), fontStyle(), interfaceSounds()) }

    val wordImageActorFactory by Once { WordImageActorFactory(soundService, characterSoundPlayer, assetManager, assetResourceName) }

    /**
     * These two no-op repositories are single objects shared by puzzleGameFactory,
     * wordRepeatSettingsFactory, playSentencesSettingsFactory and slideshowScreenFactory.
     */
    val repeatCountRepository by Once { NoOpRepeatCountRepository() }

    val playSentencesRepository by Once { NoOpPlaySentencesRepository() }

    val wordRepeatSettingsFactory by Once {
        {
            // wordRepeatScreenSettings(it) is called again on each call, so every settings factory
            // gets its own settings for its argument.
            WordRepeatSettingsFactory(sentenceSoundPlayer, characterSoundPlayer, wordRepeatScreenSettings(it), labelImages(), interfaceSounds(), repeatCountRepository, playSentencesRepository)
        }
    }

    val playSentencesSettingsFactory by Once {
        {
            PlaySentencesSettingsFactory(wordRepeatScreenSettings(it), labelImages(), interfaceSounds())
        }
    }

    val themeGlossaryScreenFactory by Once {
        {
            // The three needed... values of themeGlossaryTypeProvider go both to the screen and to
            // the full version cutaway, so the screen and its cutaway request the same image,
            // sounds and colors. Tiles opened from here pass true.
            ThemeGlossaryScreen(themeGlossaryTypeProvider.neededContextImage(),
                themeGlossaryTypeProvider.neededSoundNames(),
                themeGlossaryCreator,
                it,
                { themeTilesScreenFactory(it, true) },
                purchaseCategoryScreenFactory.fullVersionCutaway(themeGlossaryTypeProvider.neededContextImage(),
                    themeGlossaryTypeProvider.neededSoundNames(),
                    themeGlossaryTypeProvider.neededColors()),
                upgradeToProNagScreenFactory,
                *CommonFeatureFlags.featureFlags.toTypedArray())
        }
    }

    val quizModeSelectionScreenFactory by Once {
        {
            // The bundle is created for the argument with an empty asset set; the three quiz
            // cutaways are built from its type.
            val languageSpecificBundle = quizInterfaceProvider.quizScreenLanguageSpecificBundleFactory.create(it, setOf())
            // semiHardCutaway() is called twice, once for each of two parameters.
            QuizModeSelectionScreen(quizButtonFactory.hardCutaway(languageSpecificBundle.type),
                quizButtonFactory.complexSplashCutaway(languageSpecificBundle.type, false),
                quizButtonFactory.softComplexSplashCutaway(languageSpecificBundle.type, false),
                semiHardCutaway(),
                semiHardCutaway(),
                labelImages(),
                run {
                    // run creates the animations bundle once per screen and returns a lambda that
                    // captures it. The lambda's explicit it: Sounder shadows the outer it, so
                    // inside it, it is the sounder and not the factory argument.
                    val bundle = quizInterfaceProvider.quizModeSelectionAnimationsFactory.create(it, setOf())
                    { it: Sounder -> bundle.roundCompleteAnimation(it) }
                },
                SpriterLabelFactory(),
                topTenTokenStorage,
                tklBaseScreenConfiguration.serviceScreenWidth.toFloat())
        }
    }

    /**
     * purchaseContentFactory and purchaseCategoryScreenFactory take the same
     * PurchaseAndRestoreControllerFactory, so both reach one payment manager and one popup stack.
     */
    val purchaseContentFactory by Once { PurchaseContentFactory(purchaseAndRestoreControllerFactory) }

    val purchaseAndRestoreControllerFactory by Once { PurchaseAndRestoreControllerFactory(paymentManager, canMakePayments, popupStack) }

    /**
     * Takes two arguments, the term set and isOpenedFromGlossary; the glossary passes true, and
     * theme selection passes false.
     */
    val themeTilesScreenFactory by Once {
        { termSet: TermSet, isOpenedFromGlossary: Boolean ->
            ThemeTilesScreen(termSet, isOpenedFromGlossary, soundPlayer, labelImages(), interfaceSounds())
        }
    }

    /**
     * Read from BuildConfig, so it is fixed per build; themeGlossaryCreator is its user here.
     */
    val webserverUrlPrefix by Once { BuildConfig.WEBSERVER_URL_PREFIX }

    /**
     * Per game, the game's learning language and needed assets select the language bundle and the
     * interface sounds. quizModeSelectionAnimationsFactory.create is called with the same two
     * values, so each screen gets its own animations bundle.
     */
    val quizGameScreenFactory by Once {
        { quizGame: QuizGame ->
            val quizScreenLanguageSpecificBundle = quizInterfaceProvider.quizScreenLanguageSpecificBundleFactory.create(quizGame.learningLanguage, quizGame.neededGameAssets)
            QuizGameScreen(quizGame,
                quizScreenLanguageSpecificBundle.popups,
                errorReporter,
                tklBaseScreenConfiguration.serviceScreenWidth.toFloat(),
                abstractGameScreenFactory,
                interfaceSounds(quizGame.neededGameAssets),
                labelImages(),
                quizScreenLanguageSpecificBundle.type,
                quizInterfaceProvider.quizModeSelectionAnimationsFactory.create(quizGame.learningLanguage, quizGame.neededGameAssets),
                tklBaseScreenConfiguration.horizontalIndexOfVisibleBitInWideScreen,
                GameScreenFactory.DEFAULT_MAXIMUM_RATIO_OF_SCREEN_SIZED_ACTORS_ON_SCREEN,
                timer
            )
        }
    }

    /**
     * Popups come from puzzlePopupsFactory for the same game, so each puzzle screen gets buttons
     * for that game's learning language.
     */
    val puzzleGameScreenFactory by Once {
        { puzzleGame: PuzzleGame ->
            PuzzleGameScreen(puzzleGame,
                puzzlePopupsFactory(puzzleGame),
                abstractGameScreenFactory,
                labelImages(),
                timer)
        }
    }

    val puzzlePopupsFactory by Once {
        { puzzleGame: PuzzleGame ->
            PuzzleGamePopupsFactory(errorReporter,
                abstractGameScreenFactory,
                materialImageActorFactory,
                tklBaseScreenConfiguration.serviceScreenWidth.toFloat(),
                tklBaseScreenConfiguration.serviceScreenHeight.toFloat(),
                topTenRabbit(),
                firstPuzzlePieceIsUsedGotUnlockedPopupFactory,
                { execute ->
                    endTutorialButton(puzzleGame.learningLanguage, execute)
                },
                onlyReverseButton(puzzleGame.learningLanguage),
                proStatusInfoFactory,
                puzzleGame.learningLanguage,
                puzzleFailureFactory,
                tryAgainButton(puzzleGame.learningLanguage))
        }
    }

    /**
     * This one is not a lambda, so the whole graph uses one StandardSlideshowScreenFactory.
     */
    val slideshowScreenFactory by Once {
        // The Rectangle covers the service screen from the origin; with a width of 1920 and a
        // height of 1080, for example, it is (0, 0, 1920, 1080). Each lambda passes its arguments
        // unchanged, in the same order, to the function of the same name.
        StandardSlideshowScreenFactory(errorReporter,
            tklBaseScreenConfiguration.serviceScreenWidth.toFloat(),
            abstractGameScreenFactory,
            Rectangle(0f,
                0f,
                tklBaseScreenConfiguration.serviceScreenWidth.toFloat(),
                tklBaseScreenConfiguration.serviceScreenHeight.toFloat()),
            quizButtonFactory,
            puzzleButtonFactory,
            labelImages(),
            buttonSounds(),
            language(),
            { pieceSettler, neededSoundNames -> ballFactory(pieceSettler, neededSoundNames) },
            { ballDropper, neededSoundNames -> alphabetChallengeFactory(ballDropper, neededSoundNames) },
            { neededSoundNames, frameBuffer, popupStack, execute -> hearEmAllStep(neededSoundNames, frameBuffer, popupStack, execute) },
            { neededSoundNames, popupStack, satisfied, speller, execute -> seeEmAllStep(neededSoundNames, popupStack, satisfied, speller, execute) },
            sentenceChallenger,
            { spellerTyper, neededSoundNames -> typeItOutStep(spellerTyper, neededSoundNames) },
            topTentViewModelFactory,
            { wouldNeedUpgrade, execute -> upgradeOfferFactory(wouldNeedUpgrade, execute) },
            theRestChooser,
            executorAmenton,
            audioStream,
            tkLanguageSoundService, { neededSoundNames ->
                upgradeNagScreen(
                    neededSoundNames)
            },
            recommendationsHolder,
            completeReporter,
            repeatCountRepository,
            playSentencesRepository,
            subscriptionStateRepository)
    }

    /**
     * ClickedBuyProSubscriptionEventCreator.create(deeplink) runs only when the handler calls the
     * lambda, so the event is created for each handled deeplink rather than once.
     */
    val subscribeDeeplinkCommand by Once {
        SubscribeCommandDeeplinkHandler(
            application,
            { ClickedBuyProSubscriptionEventCreator.create(deeplink) },
            overlayStack)
    }

    /**
     * Every width and height passed as a float elsewhere in this graph comes from here, so a
     * change to these BuildConfig constants reaches every screen and factory that takes them.
     */
    val tklBaseScreenConfiguration by Once {
        TklBaseScreenConfiguration(serviceScreenWidth = BuildConfig.SCREEN_WIDTH,
            visibleLeftBorderInWideScreen = BuildConfig.LEFT_BORDER,
            visibleRightBorderInWideScreen = BuildConfig.RIGHT_BORDER,
            visibleBottomBorderInWideScreen = BuildConfig.BOTTOM_BORDER,
            visibleTopBorderInWideScreen = BuildConfig.TOP_BORDER,
            serviceScreenVisibleMargin = BuildConfig.SCREEN_MARGIN)
    }

    /**
     * Pattern.asPredicate matches when the regular expression is found anywhere in the string, not
     * only when the whole string matches.
     */
    val versionRepository by Once {
        DefaultVersionRepository(preferences,
            libGDXVersion.pattern().asPredicate(),
            scheduleUpgradeLocalNotification)
    }

    /**
     * Built from the provided screen multiplexer, startup disposables and launch operation.
     */
    val teachKidsLanguageApplication by Once { TeachKidsLanguageApplication(screenMultiplexer, startupDisposables, launchOperation) }

    val startFreeTrialScreenFactory by Once {
        {
            // scaledFloat(1) is evaluated twice, once for each parameter, and one callback is the
            // empty lambda, so that callback does nothing.
            StartFreeTrialScreen({ isUserProTrialRunningOut() },
                purchaseCategoryScreenFactory,
                termSets,
                { expandObjectMenuButtons() },
                purchaseContentFactory(FREETRIAL, it),
                scaledFloat(1),
                interfaceSounds(),
                scaledFloat(1),
                ant(), ManHelpNewTemplate(), ManHelpUpdateTemplate(), tklInputFactory(), subscriptionRepository, { }, subscriptionManager, idleManager, audio)
        }
    }

    /**
     * Reads through the same provided Files as the term set loading and the download service.
     */
    val soundDurationsInSeconds by Once { SoundDurationsInSeconds(files) }

    /**
     * This repository, the results upload history and the theme activation manager are all backed
     * by the same provided Preferences.
     */
    val rateRequestNeededRepository by Once { PreferencesRateRequestNeededRepository(preferences) }

    val refreshDeviceActionApi by Once { RefreshDeviceActionApi(deviceIdentifierProvider, networkStateRegistry) }

    /**
     * Its block reads themeActivationManager, which is declared further down.
     */
    val themeEnablednessResponseHandler by Once { ThemeEnablednessResponseHandler(themeActivationManager) }

    /**
     * Uses termSetMap, so a term set whose code was shadowed by a later duplicate is not known to
     * it.
     */
    val themeActivationManager by Once { ThemeActivationManager(preferences, termSetMap) }

    /**
     * Takes the history repository declared further down and the shared network state registry.
     */
    val unsentGameResultsUploader by Once { UnsentGameResultsUploader(resultsUploadHistoryRepository, networkStateRegistry) }

    val resultsUploadHistoryRepository by Once { PreferencesResultsUploadHistoryRepository(preferences) }

    /**
     * Receives the complete term set list, not a filtered one, together with the provided Files.
     */
    val queueDownloadOfLanguageTermSetSoundFilesService by Once { QueueDownloadOfLanguageTermSetSoundFilesService(termSets, files) }

    companion object {
        /**
         * 14 × 24 × 60 × 60 × 1000 = 1,209,600,000 milliseconds.
         */
        val FOURTEEN_DAYS_IN_MILLIS = TimeUnit.DAYS.toMillis(14)

        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds.
         */
        val TWENTY_FOUR_HOURS_IN_MILLIS = TimeUnit.HOURS.toMillis(24)

        /**
         * Opens list-termset.kryo from the internal files, reads one ArrayList with the restricted
         * Kryo from makeKryo, and returns a read-only copy of it. Any read or deserialization
         * exception propagates to the caller after the input is closed.
         */
        private fun getTermSetsFromKryoFile(files: Files): List<TermSet> {
            val kryo = makeKryo()
            // Declared outside try so that finally can reach it; it is still null if opening the
            // file throws.
            var input: Input? = null
            try {
                input = Input(files.internal("list-termset.kryo").read())
                // At runtime, ArrayList<TermSet>().javaClass is the raw ArrayList class, so the
                // element type is not checked by the cast and is only enforced where elements are
                // used.
                @Suppress("UNCHECKED_CAST")
                return (kryo.readObject(input, ArrayList<TermSet>().javaClass) as MutableList<TermSet>).toList()
            } finally {
                // Runs after the return value has been built, and also when an exception is
                // thrown.
                input.closeQuietly()
            }
        }

        /**
         * Registers the classes from TermSetDependencies in list order. Kryo assigns registration
         * IDs in that order, so it must match the order used when the file was written. The
         * function is public, so other code can build a Kryo configured the same way.
         */
        fun makeKryo(): Kryo {
            val kryo = Kryo()
            // Only the classes a term set is made of may be read from the file.
            kryo.isRegistrationRequired = true
            val termSetDependencies = ArrayList(TermSetDependencies.termSetDependencies())
            // The list is copied, then each class is registered by index in its original order.
            termSetDependencies.indices.map { termSetDependencies[it] }.forEach { kryo.register(it) }
            return kryo
        }
    }

    interface Provided {
        @JvmSuppressWildcards
        fun application(): Definition<Application>

        @JvmSuppressWildcards
        fun appIdentity(): Definition<AppIdentity>

        @JvmSuppressWildcards
        fun rateUsDialogPolicy(): Definition<RateUsDialogPolicy>

        @JvmSuppressWildcards
        fun nativeLanguageRepository(): Definition<NativeLanguageRepository>

        @JvmSuppressWildcards
        fun learningLanguageRepository(): Definition<LearningLanguageRepository>

        @JvmSuppressWildcards
        fun preferences(): Definition<Preferences>

        @JvmSuppressWildcards
        fun preferencesRepository(): Definition<PreferencesRepository>

        /**
         * This flag, like the other Boolean definitions, is resolved from the outer graph. The
         * same definition reaches the sorry content, the settings screen and the parent contents
         * screen.
         */
        @JvmSuppressWildcards
        fun mustShowAppStoreRateButtonOnSorryScreen(): Definition<Boolean>

        @JvmSuppressWildcards
        fun maxAgeToShowProvider(): Definition<MaxAgeToShowProvider>

        @JvmSuppressWildcards
        fun appUsageDuration(): Definition<AppUsageDuration>

        @JvmSuppressWildcards
        fun platformSpecificVersionRepository(): Definition<PlatformSpecificVersionRepository>

        @JvmSuppressWildcards
        fun resourceManager(): Definition<ResourceManager<Any, ResourceProvider<Any>>>

        @JvmSuppressWildcards
        fun assetManager(): Definition<AssetFilenameHandleResolver>

        @JvmSuppressWildcards
        fun shader(): Definition<Shader>

        @JvmSuppressWildcards
        fun screenMultiplexer(): Definition<ScreenMultiplexer>

        @JvmSuppressWildcards
        fun screenCloserHolder(): Definition<ScreenCloserHolder>

        @JvmSuppressWildcards
        fun popupStack(): Definition<PopupStack>

        @JvmSuppressWildcards
        fun adultMenuItemProvider(): Definition<AdultMenuItemProvider>

        @JvmSuppressWildcards
        fun aboutButtonsProvider(): Definition<AboutButtonsProvider>

        @JvmSuppressWildcards
        fun networkStateRegistry(): Definition<NetworkStateRegistry>

        @JvmSuppressWildcards
        fun spriteBatch(): Definition<Batch>

        @JvmSuppressWildcards
        fun idleListenerRegistry(): Definition<IdleListenerRegistry>

        @JvmSuppressWildcards
        fun changeNativeLanguageService(): Definition<ChangeNativeLanguageService>

        @JvmSuppressWildcards
        fun rateComponent(): Definition<RateComponent>

        @JvmSuppressWildcards
        fun shareComponent(): Definition<ShareComponent>

        @JvmSuppressWildcards
        fun contributorLineActorFactory(): Definition<ContributorLineActorFactory>

        @JvmSuppressWildcards
        fun audio(): Definition<Audio>

        @JvmSuppressWildcards
        fun resourceProvider(): Definition<ResourceProvider<Batch>>

        @JvmSuppressWildcards
        fun graphics(): Definition<Graphics>

        @JvmSuppressWildcards
        fun openglContext(): Definition<OpenglContextReader>

        @JvmSuppressWildcards
        fun files(): Definition<Files>

        @JvmSuppressWildcards
        fun deviceIdentifierProvider(): Definition<DeviceIdentifierProvider>

        @JvmSuppressWildcards
        fun canMakePayments(): Definition<CanMakePayments>

        @JvmSuppressWildcards
        fun paymentManager(): Definition<PaymentManager>

        @JvmSuppressWildcards
        fun launchOperation(): Definition<LaunchOperation>

        @JvmSuppressWildcards
        fun clock(): Definition<Clock>

        @JvmSuppressWildcards
        fun timer(): Definition<Timer>

        @JvmSuppressWildcards
        fun screenDisplay(): Definition<ScreenDisplay>

        @JvmSuppressWildcards
        fun interfaceBundleFactory(): Definition<InterfaceBundleFactory>

        @JvmSuppressWildcards
        fun notificationScheduler(): Definition<NotificationScheduler>

        @JvmSuppressWildcards
        fun notificationPermissionManager(): Definition<NotificationPermissionManager>

        @JvmSuppressWildcards
        fun notificationTokenHolder(): Definition<NotificationTokenHolder>

        @JvmSuppressWildcards
        fun changeLearningLanguageService(): Definition<ChangeLearningLanguageService>

        @JvmSuppressWildcards
        fun facebookUrl(): Definition<Url>

        @JvmSuppressWildcards
        fun backLinkInfo(): Definition<BackLinkInfo>

        @JvmSuppressWildcards
        fun loadingScreenFactory(): Definition<LoadingScreenFactory>

        @JvmSuppressWildcards
        fun activityIndicator(): Definition<ActivityIndicator>

        @JvmSuppressWildcards
        fun trackingService(): Definition<TrackingService>

        @JvmSuppressWildcards
        fun startupDisposables(): Definition<StartupDisposables>

        @JvmSuppressWildcards
        fun backgroundMusicPlayer(): Definition<BackgroundMusicPlayer>

        @JvmSuppressWildcards
        fun appLogoResourceName(): Definition<AssetResourceName<GameGraphicsResource>>

        @JvmSuppressWildcards
        fun isInPresentationMode(): Definition<Boolean>

        @JvmSuppressWildcards
        fun isParentalGateProtectionEnabled(): Definition<Boolean>

        @JvmSuppressWildcards
        fun mustShowAdultsMenu(): Definition<Boolean>

        @JvmSuppressWildcards
        fun purchaseNotAvailableKey(): Definition<ContentKey>

        @JvmSuppressWildcards
        fun inAppPurchaseInfoRepository(): Definition<InAppPurchaseInfoRepository>
    }
}
