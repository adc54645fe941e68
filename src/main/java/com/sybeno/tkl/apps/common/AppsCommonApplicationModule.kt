/*
 * Assembles the application's object graph from libGDX services, preferences, bundled files and
 * one another: nearly every method takes its collaborators as parameters and returns one
 * configured object, so whoever calls these methods decides the wiring and the instance lifetimes.
 * Several builders share state through libGDX Preferences keys, the device's default Locale, the
 * presentation-mode flag that swaps real sound players for no-op ones, and the Base64-encoded
 * portal identifier that is decoded independently for activation and for results upload. Term sets
 * come from a Kryo file in the companion object and feed the category finders, the parental gate
 * and the game factories. Objects built here get their late-bound properties set by wire, which
 * must run after they exist and before they are used.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Application
import com.badlogic.gdx.Application.ApplicationType
import com.badlogic.gdx.Audio
import com.badlogic.gdx.Files
import com.badlogic.gdx.Graphics
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.Pixmap
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.utils.Base64Coder
import com.badlogic.gdx.utils.Clipboard
import com.badlogic.gdx.utils.Disposable
import com.badlogic.gdx.utils.viewport.ExtendViewport
import com.badlogic.gdx.utils.viewport.Viewport
import com.esotericsoftware.kryo.Kryo
import com.esotericsoftware.kryo.io.Input
import com.sybeno.tkl.service.BilingualGameTermsFactory
import com.sybeno.tkl.service.CategoryForLanguageFinderImpl
import com.sybeno.tkl.service.TermSetAndLearningLanguageOnlyCategoryFinder
import com.sybeno.tkl.service.activation.CodeActivationManagerImpl
import com.sybeno.tkl.service.activation.GroupsOfChildrenDeviceActivationResponseHandler
import com.sybeno.tkl.service.activation.ThemeEnablednessDeviceActivationResponseHandler
import com.sybeno.tkl.service.api.CategoryFinder
import com.sybeno.tkl.service.api.CategoryForLanguageFinder
import com.sybeno.tkl.service.api.GameTermsFactory
import com.sybeno.tkl.service.api.LanguageLocalizer
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.RateComponent
import com.sybeno.tkl.service.api.ShareComponent
import com.sybeno.tkl.service.api.activation.AutomaticActivationOrActiveThemeUpdateListener
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.activation.DeviceIdentifierProvider
import com.sybeno.tkl.service.api.blurredcategorybackground.BlurredCategoryBackgroundProvider
import com.sybeno.tkl.service.api.category.FreeCategoryRepository
import com.sybeno.tkl.service.api.category.GameAvailableForCategoryRepository
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager
import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.service.api.contributor.ContributorRepository
import com.sybeno.tkl.service.api.dispose.ApplicationDisposer
import com.sybeno.tkl.service.api.iap.FreeTrialAvailable
import com.sybeno.tkl.service.api.iap.PaymentManager
import com.sybeno.tkl.service.api.language.ArticleFinder
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.MutableLearningLanguageRepository
import com.sybeno.tkl.service.api.language.MutableNativeLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.memory.MemoryGameFactory
import com.sybeno.tkl.service.api.memory.MemoryGameScoreCalculator
import com.sybeno.tkl.service.api.notification.DeviceNotificationToken
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager
import com.sybeno.tkl.service.api.notification.NotificationScheduler
import com.sybeno.tkl.service.api.puzzle.PuzzleGameFactory
import com.sybeno.tkl.service.api.quiz.QuizGameFactory
import com.sybeno.tkl.service.api.raterequest.RateRequestNeededRepository
import com.sybeno.tkl.service.api.raterequest.RateRequestNeededRepositoryImpl
import com.sybeno.tkl.service.api.repeat.RepeatCountRepository
import com.sybeno.tkl.service.api.resultsupload.ResultsUploadHistoryRepository
import com.sybeno.tkl.service.api.resultsupload.UnsentGameResultsUploader
import com.sybeno.tkl.service.api.statistics.MutableStatisticsRepository
import com.sybeno.tkl.service.api.statistics.StatisticsRepository
import com.sybeno.tkl.service.api.subs.SubscriptionType
import com.sybeno.tkl.service.api.testresult.TestResultRepository
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.service.api.usage.AppUsageDuration
import com.sybeno.tkl.service.api.version.VersionRepository
import com.sybeno.tkl.service.bilingualtermpuzzlegame.SimplePuzzleGameFactory
import com.sybeno.tkl.service.bilingualtermquizgame.SimpleQuizGameFactory
import com.sybeno.tkl.service.blurredcategorybackground.asyncgenerator.AsyncBlurredBackgroundGenerator
import com.sybeno.tkl.service.blurredcategorybackground.caching.CachingBlurredBackgroundGenerator
import com.sybeno.tkl.service.category.ConstantFreeCategoryRepository
import com.sybeno.tkl.service.category.ConstantGameAvailableForCategoryRepository
import com.sybeno.tkl.service.child.PreferenceChildRepository
import com.sybeno.tkl.service.contributor.HardCodedContributorRepository
import com.sybeno.tkl.service.converter.termset.LanguageConverter
import com.sybeno.tkl.service.dispose.GdxApplicationDisposer
import com.sybeno.tkl.service.impl.repeat.PreferencesRepeatCountRepositoryImpl
import com.sybeno.tkl.service.impl.themes.ThemesEnabledForLanguageManagerImpl
import com.sybeno.tkl.service.learninglanguagetermmemorygame.LearningLanguageMemoryGameFactory
import com.sybeno.tkl.service.localisation.BundleLanguageLocalizer
import com.sybeno.tkl.service.memorygame.memorygamescore.MovesVersusSetsMemoryGameScoreCalculator
import com.sybeno.tkl.service.resultsupload.file.FileResultsUploadHistoryRepository
import com.sybeno.tkl.service.resultsupload.libgdxhttprequest.LibgdxHttpRequestUnsentGameResultsUploader
import com.sybeno.tkl.service.statistics.demo.PerLearningLanguageStatisticsRepository
import com.sybeno.tkl.service.testresult.file.FileTestResultRepository
import com.sybeno.tkl.service.version.GdxInternalFileVersionRepository
import com.sybeno.tkl.standard.library.BooleanPreferenceUpdatableHolder
import com.sybeno.tkl.standard.library.Holder
import com.sybeno.tkl.standard.library.LongPreferenceUpdatableHolder
import com.sybeno.tkl.standard.library.StringPreferenceUpdatableHolder
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.standard.library.closeQuietly
import com.sybeno.tkl.standard.library.language.FallbackToEnglishForUntranslatedTklBundleFactory
import com.sybeno.tkl.standard.library.language.TklBundle
import com.sybeno.tkl.standard.library.language.TklBundleFactory
import com.sybeno.tkl.standard.library.time.Clock
import com.sybeno.tkl.termset.api.TermSet
import com.sybeno.tkl.termset.api.TermSetDependencies
import com.sybeno.tkl.termset.api.TsLanguage
import com.sybeno.tkl.ui.activation.ActivateCodeScreenFactory
import com.sybeno.tkl.ui.activation.ActivateCodeScreenFactoryImpl
import com.sybeno.tkl.ui.activation.ActiveCodeFlow
import com.sybeno.tkl.ui.application.TeachKidsLanguageApplication
import com.sybeno.tkl.ui.applink.BackLinkInfo
import com.sybeno.tkl.ui.assets.ResourceManager
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.assets.SmallTermImageResourceName
import com.sybeno.tkl.ui.category.CategorySelectionRefreshEmitter
import com.sybeno.tkl.ui.category.CategorySelectionScreenFactory
import com.sybeno.tkl.ui.category.CategorySelectionScreenFactoryImpl
import com.sybeno.tkl.ui.category.CategorySelectionUiFlow
import com.sybeno.tkl.ui.category.FixedCategorySelectionUiFlow
import com.sybeno.tkl.ui.category.ParentButtonType
import com.sybeno.tkl.ui.category.RateUsDialogPolicy
import com.sybeno.tkl.ui.category.components.AirplaneFactory
import com.sybeno.tkl.ui.category.components.AirplaneFactoryImpl
import com.sybeno.tkl.ui.child.ChildButtonFactory
import com.sybeno.tkl.ui.child.ChildButtonFactoryImpl
import com.sybeno.tkl.ui.child.ChildGroupSelectionScreenFactory
import com.sybeno.tkl.ui.child.ChildGroupSelectionScreenFactoryImpl
import com.sybeno.tkl.ui.child.ChildSelectionFlow
import com.sybeno.tkl.ui.child.ChildSelectionFlowImpl
import com.sybeno.tkl.ui.child.ChildSelectionScreenFactory
import com.sybeno.tkl.ui.child.ChildSelectionScreenFactoryImpl
import com.sybeno.tkl.ui.commons.ButtonFactory
import com.sybeno.tkl.ui.commons.LabelFactory
import com.sybeno.tkl.ui.commons.LibGdxButtonFactory
import com.sybeno.tkl.ui.commons.LibGdxLabelFactory
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactory
import com.sybeno.tkl.ui.commons.cards.WordImageActorFactoryImpl
import com.sybeno.tkl.ui.commons.effects.BalloonOverlayEffectFactory
import com.sybeno.tkl.ui.commons.effects.BalloonOverlayEffectFactoryImpl
import com.sybeno.tkl.ui.commons.indicators.ActivityIndicator
import com.sybeno.tkl.ui.commons.popups.MatchPopupFactory
import com.sybeno.tkl.ui.commons.popups.MatchPopupFactoryImpl
import com.sybeno.tkl.ui.commons.popups.PopupStack
import com.sybeno.tkl.ui.commons.popups.components.CardAndTextContainerFactory
import com.sybeno.tkl.ui.commons.popups.components.CardAndTextContainerFactoryImpl
import com.sybeno.tkl.ui.commons.soundplayers.AskForHelpPlayer
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.EncouragementSoundPlayerImpl
import com.sybeno.tkl.ui.commons.soundplayers.GameWordSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.GameWordSoundPlayerImpl
import com.sybeno.tkl.ui.commons.soundplayers.NoOperationEncouragementSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.NoOperationGameWordSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.NoOperationSentenceSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.NoOperationSequentialSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.OnceInPeriodAskForHelpPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SentenceSoundPlayerImpl
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayer
import com.sybeno.tkl.ui.commons.soundplayers.SequentialSoundPlayerImpl
import com.sybeno.tkl.ui.di.CanMakePayments
import com.sybeno.tkl.ui.di.main.MainObjectGraph
import com.sybeno.tkl.ui.di.main.WiredMainObjectGraph
import com.sybeno.tkl.ui.finish.FixedJavaGameFinishWorkflow
import com.sybeno.tkl.ui.finish.GameFinishWorkflow
import com.sybeno.tkl.ui.finish.GameFinishedPopupWindowFactory
import com.sybeno.tkl.ui.finish.GameFinishedPopupWindowFactoryImpl
import com.sybeno.tkl.ui.finish.nag.NagScreenController
import com.sybeno.tkl.ui.finish.nag.NagScreenControllerImpl
import com.sybeno.tkl.ui.first_launch.FirstLaunchUiFlow
import com.sybeno.tkl.ui.first_launch.FirstLaunchUiFlowImpl
import com.sybeno.tkl.ui.first_launch.InitialLearningAndInstructionLanguageCloseEmitter
import com.sybeno.tkl.ui.first_launch.instruction_language.ChooseInstructionLanguageScreenFactory
import com.sybeno.tkl.ui.first_launch.instruction_language.ChooseInstructionLanguageScreenFactoryImpl
import com.sybeno.tkl.ui.first_launch.learning_language.ChooseLearningLanguageScreenFactory
import com.sybeno.tkl.ui.first_launch.learning_language.ChooseLearningLanguageScreenFactoryImpl
import com.sybeno.tkl.ui.firstscreen.ApplicationFirstScreenFlow
import com.sybeno.tkl.ui.firstscreen.ChooseLearningLanguageOrCategoryApplicationFirstScreenFlowImpl
import com.sybeno.tkl.ui.game.FixedJavaGameSelectionWorkflowImpl
import com.sybeno.tkl.ui.game.GameSelectionWorkflow
import com.sybeno.tkl.ui.idle.IdleListenerRegistry
import com.sybeno.tkl.ui.language.WordArticleFinder
import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage
import com.sybeno.tkl.ui.launch.AppDeeplinkLaunchOperationRunner
import com.sybeno.tkl.ui.launch.AskForRatingLaunchOperationRunner
import com.sybeno.tkl.ui.launch.EnterActivationCodeDeeplinkCommandImpl
import com.sybeno.tkl.ui.launch.LaunchOperation
import com.sybeno.tkl.ui.launch.LaunchOperationService
import com.sybeno.tkl.ui.launch.OpenThemeDeeplinkCommandImpl
import com.sybeno.tkl.ui.launch.ResumeSupportingLaunchOperationService
import com.sybeno.tkl.ui.loading.LoadingScreenFactoryImpl
import com.sybeno.tkl.ui.localisation.PeriodFormatter
import com.sybeno.tkl.ui.memory.FixedJavaMemoryGameFlow
import com.sybeno.tkl.ui.memory.MemoryGameFlow
import com.sybeno.tkl.ui.memory.MemoryGameScreenFactory
import com.sybeno.tkl.ui.memory.MemoryGameScreenFactoryImpl
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactory
import com.sybeno.tkl.ui.parent.appstorerate.AppStoreRateScreenFactoryImpl
import com.sybeno.tkl.ui.parent.invitefriends.InviteFriendsScreenFactory
import com.sybeno.tkl.ui.parent.invitefriends.InviteFriendsScreenFactoryImpl
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProvider
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProviderListener
import com.sybeno.tkl.ui.parent.menu.AdultMenuItemProviderListenerImpl
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactoryImpl
import com.sybeno.tkl.ui.parent.menu.EmptyAdultsMenuFactory
import com.sybeno.tkl.ui.parent.notifications.NotificationsToggleScreenFactory
import com.sybeno.tkl.ui.parent.notifications.NotificationsToggleScreenFactoryImpl
import com.sybeno.tkl.ui.parent.select_themes.SelectThemesScreenFactory
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesScreenFactory
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesScreenFactoryImpl
import com.sybeno.tkl.ui.parent.settings.ChooseLanguagesUiFlow
import com.sybeno.tkl.ui.parent.settings.SettingsUiFlowImpl
import com.sybeno.tkl.ui.parent.testresult.ClearTestResultsConfirmationContentFactory
import com.sybeno.tkl.ui.parent.testresult.ClearTestResultsConfirmationContentFactoryImpl
import com.sybeno.tkl.ui.parent.testresult.TermTestResultFactory
import com.sybeno.tkl.ui.parent.testresult.TermTestResultFactoryImpl
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactory
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFactoryImpl
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFilterContentFactory
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFilterContentFactoryImpl
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenHelpContentFactory
import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenHelpContentFactoryImpl
import com.sybeno.tkl.ui.parent.various.AboutButtonsProvider
import com.sybeno.tkl.ui.parent.various.AboutContentFactory
import com.sybeno.tkl.ui.parent.various.AboutContentFactoryImpl
import com.sybeno.tkl.ui.parent.various.ContributorLineActorFactory
import com.sybeno.tkl.ui.parent.various.OpinionContentFactory
import com.sybeno.tkl.ui.parent.various.OpinionContentFactoryImpl
import com.sybeno.tkl.ui.parent.various.SorryContentFactory
import com.sybeno.tkl.ui.parent.various.SorryContentFactoryImpl
import com.sybeno.tkl.ui.parent.various.VariousParentContentsScreenFactory
import com.sybeno.tkl.ui.parent.various.VariousParentContentsScreenFactoryImpl
import com.sybeno.tkl.ui.parentalgate.DisabledParentalGate
import com.sybeno.tkl.ui.parentalgate.ParentalGate
import com.sybeno.tkl.ui.parentalgate.ParentalGatePopupFactory
import com.sybeno.tkl.ui.parentalgate.ParentalGatePopupFactoryImpl
import com.sybeno.tkl.ui.parentalgate.ParentalGateTerm
import com.sybeno.tkl.ui.parentalgate.PopupParentalGate
import com.sybeno.tkl.ui.puzzle.PuzzleGameScreenFactory
import com.sybeno.tkl.ui.puzzle.PuzzleGameScreenFactoryImpl
import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphicsFactory
import com.sybeno.tkl.ui.puzzle.PuzzlePieceGraphicsFactoryImpl
import com.sybeno.tkl.ui.quiz.QuizGameScreenFactory
import com.sybeno.tkl.ui.quiz.QuizGameScreenFactoryImpl
import com.sybeno.tkl.ui.screen.ScreenDisplay
import com.sybeno.tkl.ui.screen.ScreenDisplayConfigurator
import com.sybeno.tkl.ui.screen.ScreenSwitchListener
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration
import com.sybeno.tkl.ui.select.game.GameSelectionScreenFactory
import com.sybeno.tkl.ui.select.game.GameSelectionScreenFactoryImpl
import com.sybeno.tkl.ui.select.game.components.MemoryButtonFactory
import com.sybeno.tkl.ui.select.game.components.MemoryButtonFactoryImpl
import com.sybeno.tkl.ui.select.game.components.PuzzleButtonFactory
import com.sybeno.tkl.ui.select.game.components.PuzzleButtonFactoryImpl
import com.sybeno.tkl.ui.select.game.components.QuizButtonFactory
import com.sybeno.tkl.ui.select.game.components.QuizButtonFactoryImpl
import com.sybeno.tkl.ui.select.game.components.SlideshowButtonFactory
import com.sybeno.tkl.ui.select.game.components.SlideshowButtonFactoryImpl
import com.sybeno.tkl.ui.select.game.components.WordRepeatSettingsFactory
import com.sybeno.tkl.ui.select.game.components.WordRepeatSettingsFactoryImpl
import com.sybeno.tkl.ui.select.memorysize.MemorySizeSelectionScreenFactory
import com.sybeno.tkl.ui.select.memorysize.MemorySizeSelectionScreenFactoryImpl
import com.sybeno.tkl.ui.select.quizmode.QuizModeSelectionScreenFactory
import com.sybeno.tkl.ui.select.quizmode.QuizModeSelectionScreenFactoryImpl
import com.sybeno.tkl.ui.slideshow.SlideshowScreenFactory
import com.sybeno.tkl.ui.slideshow.SlideshowScreenFactoryImpl
import com.sybeno.tkl.ui.sound.AsynchronousSoundPlayer
import com.sybeno.tkl.ui.sound.NoOperationSoundPlayer
import com.sybeno.tkl.ui.sound.SoundPlayer
import com.sybeno.tkl.ui.start_free_trail.StartFreeTrialScreenFactory
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseAndRestoreControllerFactory
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseAndRestoreControllerFactoryImpl
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseContentFactory
import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseContentFactoryImpl
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactory
import com.sybeno.tkl.ui.subscribe_all_offers.SubscribeAllOffersScreenFactoryImpl
import com.sybeno.tkl.ui.theme_tiles.ThemeTilesScreenFactory
import com.sybeno.tkl.ui.upgradetopronag.UpgradeToProNagScreenFactory
import com.sybeno.tkl.ui.upgradetopronag.UpgradeToProNagScreenFactoryImpl

import de.tomgrill.gdxdialogs.core.GDXDialogs
import de.tomgrill.gdxdialogs.core.GDXDialogsSystem

import java.nio.charset.Charset
import java.util.Locale
import java.util.Properties
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import kotlin.text.Charsets

/**
 * Has no instance properties, so a single instance can serve every builder call; the only shared
 * values are the companion's constants and its Kryo helpers.
 */
class AppsCommonApplicationModule {

    /**
     * Delegates to the companion's Kryo reader and does not cache anything, so each call opens and
     * deserializes the term-set file again and returns a fresh list.
     */
    fun termSets(files: Files): List<TermSet> {
        return getTermSetsFromKryoFile(files)
    }

    /**
     * Hands the factory the bundle object that nativeLanguageRepository returns at this moment,
     * not the repository itself, unlike most other screen factories in this module, which take the
     * repository and can look the language up later.
     */
    fun themeSelectionScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        mustShowAdultsMenu: Boolean,
        adultsMenuFactory: AdultsMenuFactory,
        themesEnabledForLanguageManager: ThemesEnabledForLanguageManager
    ): SelectThemesScreenFactory {
        return SelectThemesScreenFactory(
            tklBaseScreenConfiguration,
            nativeLanguageRepository.bundle,
            mustShowAdultsMenu,
            adultsMenuFactory,
            themesEnabledForLanguageManager
        )
    }

    /**
     * Picks one subscription kind from the two sources of paid access; the when-branches are
     * tested top to bottom, so their order sets the priority.
     */
    fun subscriptionType(
        paymentManager: PaymentManager,
        codeActivationManager: CodeActivationManager
    ): SubscriptionType {
        return when {
            // Code activation is checked before the in-app purchase, so a device that has both
            // been activated and purchased reports PORTAL, never IN_APP.
            codeActivationManager.hasBeenActivated() -> SubscriptionType.PORTAL
            // Reached only when no activation exists; if neither check holds the result is NONE.
            paymentManager.isPurchased -> SubscriptionType.IN_APP
            else -> SubscriptionType.NONE
        }
    }

    /**
     * Both providers are resolved inside the call, so the suffix reflects the identity and
     * subscription state at the moment it is requested, not when the provider graph was built.
     */
    fun urlTrackingSuffix(
        appIdentity: Provider<String>,
        subscriptionType: Provider<SubscriptionType>
    ): String {
        // Builds a query string that starts with "?"; for an identity value "kids" and IN_APP it
        // yields "?utm_source=kids&utm_medium=app&subscription_type=in_app", because the enum name
        // is lower-cased with its underscore kept.
        return "?utm_source=${appIdentity.get()}&utm_medium=app&subscription_type=${subscriptionType.get().name.lowercase()}"
    }

    /**
     * Plain concatenation of the two provider values, resolved on each call; the suffix already
     * carries its leading "?".
     */
    fun trackedFacebookUrl(
        facebookUrl: Provider<String>,
        trackingSuffix: Provider<String>
    ): String {
        return "${facebookUrl.get()}${trackingSuffix.get()}"
    }

    /**
     * The website address comes from the native-language bundle, so the tracked URL can differ per
     * instruction language.
     */
    fun trackedWebsiteUrl(
        nativeLanguageRepository: NativeLanguageRepository,
        trackingSuffix: Provider<String>
    ): String {
        // The bundle is looked up on every call under the key "websiteUri", and the tracking
        // suffix is appended unchanged.
        return "${nativeLanguageRepository.bundle["websiteUri"]}${trackingSuffix.get()}"
    }

    /**
     * Same construction as the website URL, but with the bundle key "privacyUri".
     */
    fun trackedPrivacyUrl(
        nativeLanguageRepository: NativeLanguageRepository,
        trackingSuffix: Provider<String>
    ): String {
        return "${nativeLanguageRepository.bundle["privacyUri"]}${trackingSuffix.get()}"
    }

    /**
     * Same construction again with the bundle key "helpUri"; the category-selection flow receives
     * this through a Provider, so the bundle is read when the flow asks.
     */
    fun trackedHelpUrl(
        nativeLanguageRepository: NativeLanguageRepository,
        trackingSuffix: Provider<String>
    ): String {
        return "${nativeLanguageRepository.bundle["helpUri"]}${trackingSuffix.get()}"
    }

    /**
     * Fixes both which parent buttons exist and their order: test results, then about, then help.
     */
    fun parentButtonTypes(): List<ParentButtonType> {
        // Returned as a mutable list, so a consumer holding it can add or remove entries after it
        // is built.
        return mutableListOf(
            ParentButtonType.TEST_RESULTS,
            ParentButtonType.ABOUT,
            ParentButtonType.HELP
        )
    }

    /**
     * Produces the localized share message by formatting a bundle template with the app name and
     * website address.
     */
    fun shareText(
        nativeLanguageRepository: NativeLanguageRepository,
        applicationName: Provider<String>
    ): String {
        // Reads the raw website address without the tracking suffix, unlike trackedWebsiteUrl.
        val web = nativeLanguageRepository.bundle["websiteUri"]
        // The template "share.shareText" receives the application name as its first argument and
        // the website as its second, so the template's placeholders must follow that order.
        return nativeLanguageRepository.bundle.format("share.shareText", applicationName.get(), web)
    }

    /**
     * A persisted flag under the preference key "askedForReviewNotificationSend"; it reads false
     * until something stores true.
     */
    fun askedForReviewNotificationSend(preferences: Preferences): UpdatableHolder<Boolean> {
        return BooleanPreferenceUpdatableHolder(preferences, "askedForReviewNotificationSend", false)
    }

    /**
     * Gives the disposer one list holding every disposable from both collections.
     */
    fun applicationDisposer(
        startupDisposables: Collection<Disposable>,
        mainDisposables: Collection<Disposable>
    ): ApplicationDisposer {
        // The collections are copied into a new ArrayList, so later changes to the passed
        // collections do not reach the disposer.
        return GdxApplicationDisposer(ArrayList<Disposable>().apply {
            // Startup disposables are added first and main ones after them, so that is their order
            // inside the list.
            addAll(startupDisposables)
            addAll(mainDisposables)
        })
    }

    /**
     * The localizer gets both language repositories, so it can look up the learning language and
     * the native language when asked rather than at build time.
     */
    fun languageLocalizer(
        learningLanguageRepository: LearningLanguageRepository,
        nativeLanguageRepository: NativeLanguageRepository
    ): LanguageLocalizer {
        return BundleLanguageLocalizer(learningLanguageRepository, nativeLanguageRepository)
    }

    /**
     * The button factory receives the shared content viewport, so any sizing it does against that
     * viewport follows the same world units as the screens.
     */
    fun buttonFactory(
        nativeLanguageRepository: NativeLanguageRepository,
        resourceProvider: ResourceProvider,
        contentViewport: Viewport
    ): ButtonFactory {
        return LibGdxButtonFactory(nativeLanguageRepository, resourceProvider, contentViewport)
    }

    /**
     * Label factory over the same native-language repository and resource provider as the button
     * factory.
     */
    fun labelFactory(
        nativeLanguageRepository: NativeLanguageRepository,
        resourceProvider: ResourceProvider
    ): LabelFactory {
        return LibGdxLabelFactory(nativeLanguageRepository, resourceProvider)
    }

    /**
     * Chooses the bundle language from the JVM default Locale at call time; a device set to German
     * passes "de".
     */
    fun applicationBundle(applicationBundleFactory: TklBundleFactory): TklBundle {
        // Only the language code is used; country and variant such as "DE" in de_DE are dropped.
        val language = Locale.getDefault().language
        return applicationBundleFactory.create(language)
    }

    /**
     * Derives the store name shown in text from the running platform.
     */
    fun appStoreName(application: Application): String {
        val isAndroid = application.type == ApplicationType.Android
        // Only Android maps to "Play Store"; every other application type, including Desktop and
        // WebGL, maps to "App Store".
        return if (isAndroid) "Play Store" else "App Store"
    }

    /**
     * The first-screen flow shares languagesChoiceEverDisplayed with the close listener built
     * further down, so both see the same persisted flag.
     */
    fun initialLearningLanguageChoiceScreenFlow(
        sentenceSoundPlayer: SentenceSoundPlayer,
        categorySelectionUiFlow: CategorySelectionUiFlow,
        firstLaunchUiFlow: FirstLaunchUiFlow,
        languagesChoiceEverDisplayed: UpdatableHolder<Boolean>
    ): ApplicationFirstScreenFlow {
        return ChooseLearningLanguageOrCategoryApplicationFirstScreenFlowImpl(
            sentenceSoundPlayer,
            categorySelectionUiFlow,
            firstLaunchUiFlow,
            languagesChoiceEverDisplayed
        )
    }

    /**
     * Persisted under "languagesChoiceEverDisplayed" with default false; the same key is read by
     * every holder built from these preferences.
     */
    fun languagesChoiceEverDisplayed(preferences: Preferences): UpdatableHolder<Boolean> {
        return BooleanPreferenceUpdatableHolder(preferences, "languagesChoiceEverDisplayed", false)
    }

    /**
     * The child-selection flow shares screenCloserHolder with the other flows, so they all read
     * and replace the same pending screen closer.
     */
    fun childSelectionFlow(
        groupSelectionScreenFactory: ChildGroupSelectionScreenFactory,
        childSelectionScreenFactory: ChildSelectionScreenFactory,
        screenDisplay: ScreenDisplay,
        childRepository: ChildRepository,
        screenCloserHolder: UpdatableHolder<Runnable>
    ): ChildSelectionFlow {
        return ChildSelectionFlowImpl(
            groupSelectionScreenFactory,
            childSelectionScreenFactory,
            screenDisplay,
            childRepository,
            screenCloserHolder
        )
    }

    /**
     * Collects every screen factory and flow reachable from the category screen; helpUrl is passed
     * as a Provider, so the URL is computed when needed.
     */
    fun categorySelectionScreenFlow(
        screenCloserHolder: UpdatableHolder<Runnable>,
        paymentManager: PaymentManager,
        screenDisplay: ScreenDisplay,
        application: Application,
        parentalGate: ParentalGate,
        gameSelectionWorkflow: GameSelectionWorkflow,
        rateUsDialogPolicy: RateUsDialogPolicy,
        variousParentContentsScreenFactory: VariousParentContentsScreenFactory,
        subscribeAllOffersScreenFactory: SubscribeAllOffersScreenFactory,
        categorySelectionScreenFactory: CategorySelectionScreenFactory,
        tilesScreenFactory: ThemeTilesScreenFactory,
        inviteFriendsScreenFactory: InviteFriendsScreenFactory,
        appStoreRateScreenFactory: AppStoreRateScreenFactory,
        settingsUiFlow: ChooseLanguagesUiFlow,
        testResultsScreenFactory: TestResultsScreenFactory,
        freeCategoryRepository: FreeCategoryRepository,
        unsentGameResultsUploader: UnsentGameResultsUploader,
        helpUrl: Provider<String>,
        childSelectionFlow: ChildSelectionFlow,
        selectThemesScreenFactory: SelectThemesScreenFactory
    ): CategorySelectionUiFlow {
        // Arguments are passed by position, so the order here, not the parameter order above,
        // decides which constructor slot each one fills.
        return FixedCategorySelectionUiFlow(
            screenCloserHolder,
            paymentManager,
            screenDisplay,
            application,
            parentalGate,
            gameSelectionWorkflow,
            rateUsDialogPolicy,
            variousParentContentsScreenFactory,
            subscribeAllOffersScreenFactory,
            categorySelectionScreenFactory,
            tilesScreenFactory,
            inviteFriendsScreenFactory,
            appStoreRateScreenFactory,
            settingsUiFlow,
            testResultsScreenFactory,
            freeCategoryRepository,
            unsentGameResultsUploader,
            helpUrl,
            childSelectionFlow,
            selectThemesScreenFactory
        )
    }

    /**
     * The finish workflow combines the popup stack, the nag controller and the finished-popup
     * factory.
     */
    fun gameFinishWorkflow(
        popupStack: PopupStack,
        controller: NagScreenController,
        gameFinishedPopupWindowFactory: GameFinishedPopupWindowFactory
    ): GameFinishWorkflow {
        return FixedJavaGameFinishWorkflow(popupStack, controller, gameFinishedPopupWindowFactory)
    }

    /**
     * The nag controller can open either the full offers screen or the upgrade nag screen.
     */
    fun nagScreenController(
        paymentManager: PaymentManager,
        display: ScreenDisplay,
        subscribeAllOffersScreenFactory: SubscribeAllOffersScreenFactory,
        upgradeToProNagScreenFactory: UpgradeToProNagScreenFactory
    ): NagScreenController {
        // The screen display is passed first and the payment manager second, the reverse of this
        // method's parameter order; the constructor's positions are what count.
        return NagScreenControllerImpl(display, paymentManager, subscribeAllOffersScreenFactory, upgradeToProNagScreenFactory)
    }

    /**
     * The formatter keeps the repository rather than a bundle, so it can read the current native
     * language whenever it formats.
     */
    fun periodFormatter(nativeLanguageRepository: NativeLanguageRepository): PeriodFormatter {
        return PeriodFormatter(nativeLanguageRepository)
    }

    /**
     * Builds the central game-selection workflow from every game factory, screen factory and
     * repository that a game session uses.
     */
    fun gameWorkflow(
        screenCloserHolder: UpdatableHolder<Runnable>,
        gameTermsFactory: GameTermsFactory,
        sentenceSoundPlayer: SentenceSoundPlayer,
        quizGameFactory: QuizGameFactory,
        puzzleGameFactory: PuzzleGameFactory,
        statisticsRepository: MutableStatisticsRepository,
        testResultRepository: TestResultRepository,
        screenDisplay: ScreenDisplay,
        gameFinishWorkflow: GameFinishWorkflow,
        memoryGameFlow: MemoryGameFlow,
        memorySizeSelectionScreenFactory: MemorySizeSelectionScreenFactory,
        subscribeAllOffersScreenFactory: SubscribeAllOffersScreenFactory,
        gameSelectionScreenFactory: GameSelectionScreenFactory,
        quizModeSelectionScreenFactory: QuizModeSelectionScreenFactory,
        quizGameScreenFactory: QuizGameScreenFactory,
        puzzleGameScreenFactory: PuzzleGameScreenFactory,
        slideshowScreenFactory: SlideshowScreenFactory,
        testResultsScreenFactory: TestResultsScreenFactory,
        parentalGate: ParentalGate,
        clock: Clock,
        learningLanguageRepository: LearningLanguageRepository,
        unsentGameResultsUploader: UnsentGameResultsUploader,
        childRepository: ChildRepository,
        startFreeTrialScreenFactory: StartFreeTrialScreenFactory
    ): GameSelectionWorkflow {
        // Passed positionally; memorySizeSelectionScreenFactory goes before memoryGameFlow here,
        // the reverse of the parameter list, so reordering either side changes which slot each
        // fills.
        return FixedJavaGameSelectionWorkflowImpl(
            screenCloserHolder,
            gameTermsFactory,
            sentenceSoundPlayer,
            quizGameFactory,
            puzzleGameFactory,
            statisticsRepository,
            testResultRepository,
            screenDisplay,
            gameFinishWorkflow,
            memorySizeSelectionScreenFactory,
            memoryGameFlow,
            subscribeAllOffersScreenFactory,
            gameSelectionScreenFactory,
            quizModeSelectionScreenFactory,
            quizGameScreenFactory,
            puzzleGameScreenFactory,
            slideshowScreenFactory,
            testResultsScreenFactory,
            parentalGate,
            clock,
            learningLanguageRepository,
            unsentGameResultsUploader,
            childRepository,
            startFreeTrialScreenFactory
        )
    }

    /**
     * The memory game flow gets the repeat count as a lambda, not as a number.
     */
    fun memoryGameFlow(
        memoryGameFactory: MemoryGameFactory,
        memoryGameScoreCalculator: MemoryGameScoreCalculator,
        statisticsRepository: MutableStatisticsRepository,
        screenDisplay: ScreenDisplay,
        memoryGameScreenFactory: MemoryGameScreenFactory,
        repeatCountRepository: RepeatCountRepository
    ): MemoryGameFlow {
        // The trailing lambda reads repeatCountRepository.repeatCount each time it is invoked, so
        // a count changed in settings after construction is picked up by the next game.
        return FixedJavaMemoryGameFlow(
            memoryGameFactory,
            memoryGameScoreCalculator,
            statisticsRepository,
            screenDisplay,
            memoryGameScreenFactory,
            { repeatCountRepository.repeatCount }
        )
    }

    /**
     * The finder is built from the full term-set list together with the learning-language
     * repository.
     */
    fun categoryFinder(
        termSets: List<TermSet>,
        learningLanguageRepository: LearningLanguageRepository
    ): CategoryFinder {
        return TermSetAndLearningLanguageOnlyCategoryFinder(termSets, learningLanguageRepository)
    }

    /**
     * Unlike categoryFinder, this finder receives only the term sets and no language repository.
     */
    fun categoryForLanguageFinder(termSets: List<TermSet>): CategoryForLanguageFinder {
        return CategoryForLanguageFinderImpl(termSets)
    }

    /**
     * The memory game factory draws its terms from the shared game-terms factory.
     */
    fun memoryGameFactory(gameTermsFactory: GameTermsFactory): MemoryGameFactory {
        return LearningLanguageMemoryGameFactory(gameTermsFactory)
    }

    /**
     * The clock is the quiz factory's only dependency.
     */
    fun quizGameFactory(clock: Clock): QuizGameFactory {
        return SimpleQuizGameFactory(clock)
    }

    /**
     * Passes a bound property reference, so the factory reads the current repeat count at each
     * call instead of a value fixed at build time.
     */
    fun puzzleGameFactory(repeatCountRepository: RepeatCountRepository): PuzzleGameFactory {
        return SimplePuzzleGameFactory(repeatCountRepository::repeatCount)
    }

    /**
     * Despite the name, returns a GameTermsFactory backed by the read-only view of the statistics
     * repository.
     */
    fun gameCardsFactory(statisticsRepository: StatisticsRepository): GameTermsFactory {
        return BilingualGameTermsFactory(statisticsRepository)
    }

    /**
     * Presentation mode replaces sound with a no-op player; the same flag controls every sound
     * player built in this module.
     */
    fun soundPlayer(
        assetManager: AssetManager,
        isInPresentationMode: Boolean
    ): SoundPlayer {
        // Only when presentation mode is off are real assets played, through the AssetManager.
        return if (isInPresentationMode) NoOperationSoundPlayer() else AsynchronousSoundPlayer(
            assetManager
        )
    }

    /**
     * In presentation mode the sequential player is a no-op and ignores the durations map and the
     * other players.
     */
    fun sequentialSoundPlayer(
        soundPlayer: SoundPlayer,
        sentenceSoundPlayer: SentenceSoundPlayer,
        soundDurationsInSeconds: Map<String, Float>,
        isInPresentationMode: Boolean
    ): SequentialSoundPlayer {
        // The real player receives the durations map produced by soundDurationsInSeconds, keyed by
        // sound name with values in seconds.
        return if (isInPresentationMode) NoOperationSequentialSoundPlayer()
        else SequentialSoundPlayerImpl(
            soundPlayer,
            soundDurationsInSeconds,
            sentenceSoundPlayer
        )
    }

    /**
     * The word player depends on the sequential player, so with presentation mode on the whole
     * chain is silent even if one link were real.
     */
    fun gameWordSoundPlayer(
        sequentialSoundPlayer: SequentialSoundPlayer,
        articleFinder: ArticleFinder,
        isInPresentationMode: Boolean
    ): GameWordSoundPlayer {
        // The article finder is passed so the real player can deal with articles for the word it
        // plays.
        return if (isInPresentationMode) NoOperationGameWordSoundPlayer()
        else GameWordSoundPlayerImpl(sequentialSoundPlayer, articleFinder)
    }

    /**
     * Stateless choice of scoring; no dependencies are needed.
     */
    fun memoryGameScoreCalculator(): MemoryGameScoreCalculator {
        return MovesVersusSetsMemoryGameScoreCalculator()
    }

    /**
     * A single viewport shared by the screens and by the button factory.
     */
    fun contentViewport(): Viewport {
        // ExtendViewport keeps at least 2500 by 1500 world units visible and extends one axis to
        // match the screen's aspect ratio instead of letterboxing.
        return ExtendViewport(2500F, 1500F)
    }

    /**
     * With presentation mode off, sentence audio is played through the libGDX Audio with files
     * located via Files and the native-language repository.
     */
    fun sentenceSoundPlayer(
        audio: Audio,
        nativeLanguageRepository: NativeLanguageRepository,
        files: Files,
        isInPresentationMode: Boolean
    ): SentenceSoundPlayer {
        // The no-op player stands in for every sentence sound in presentation mode.
        return if (isInPresentationMode) NoOperationSentenceSoundPlayer()
        else SentenceSoundPlayerImpl(audio, nativeLanguageRepository, files)
    }

    /**
     * Installs the dialogs system for the platform and returns its handle; the quiz-mode screen
     * factory receives it.
     */
    fun installDialogs(): GDXDialogs {
        return GDXDialogsSystem.install()
    }

    /**
     * One repository serves both the mutable and the read-only statistics interfaces further down.
     */
    fun perLearningLanguageStatisticsRepository(
        categoryFinder: CategoryFinder, learningLanguageRepository: LearningLanguageRepository
    ): PerLearningLanguageStatisticsRepository {
        return PerLearningLanguageStatisticsRepository(categoryFinder, learningLanguageRepository)
    }

    /**
     * Stores game results as files in local storage, with separate ages for deleting them and for
     * showing them.
     */
    fun testResultRepository(
        files: Files,
        clock: Clock,
        maxAgeToShowProvider: Provider<Long>
    ): TestResultRepository {
        // The directory "game-results" is resolved against the app's local storage.
        return FileTestResultRepository(
            resultsDirectory = files.local("game-results"),
            clock = clock,
            resultFileMaxAgeToKeep = FOURTEEN_DAYS_IN_MILLIS,
            resultFileMaxAgeToShowProvider = maxAgeToShowProvider,
            gameResultReaders = mapOf(
                "CorrectAndIncorrectTermsGameResultV1" to CorrectAndIncorrectTermsGameResultV1Reader
            )
        )
    }

    /**
     * Decides whether purchases are restored without the user asking, by platform.
     */
    fun mustAutoRestorePurchases(application: Application): Boolean {
        val platform = application.type
        // False on iOS and Desktop, true on every other type, for example Android.
        return platform != ApplicationType.iOS && platform != ApplicationType.Desktop
    }

    /**
     * The flag selects between a real popup gate and a disabled one; every consumer receives this
     * one instance.
     */
    fun parentalGate(
        popupStack: PopupStack,
        isParentalGateProtectionEnabled: Boolean,
        parentalGatePopupFactory: ParentalGatePopupFactory,
        resourceManager: ResourceManager
    ): ParentalGate {
        // With protection on, the gate shows a popup built by parentalGatePopupFactory on the
        // shared popup stack.
        return if (isParentalGateProtectionEnabled) {
            PopupParentalGate(popupStack, parentalGatePopupFactory, resourceManager)
        } else {
            // With protection off, the returned gate is DisabledParentalGate.
            DisabledParentalGate()
        }
    }

    /**
     * The pixmap holds native memory, so it goes into this list together with the generator that
     * writes into it.
     */
    fun disposables(
        asyncBlurredBackgroundGenerator: AsyncBlurredBackgroundGenerator,
        blurredBackgroundPixmap: Pixmap
    ): Collection<Disposable> {
        // The list is later merged into the application disposer as part of the startup or main
        // collections.
        return mutableListOf(asyncBlurredBackgroundGenerator, blurredBackgroundPixmap)
    }

    /**
     * No dependencies; the same finder is shared by the sound players, card factory and game
     * screens.
     */
    fun articleFinder(): ArticleFinder {
        return WordArticleFinder()
    }

    /**
     * The invite screen gets the Application alongside the share component.
     */
    fun inviteFriendsScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        mustShowAdultsMenu: Boolean,
        adultsMenuFactory: AdultsMenuFactory,
        shareComponent: ShareComponent,
        application: Application
    ): InviteFriendsScreenFactory {
        return InviteFriendsScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            mustShowAdultsMenu,
            adultsMenuFactory,
            shareComponent,
            application
        )
    }

    /**
     * Receives the platform store name computed by appStoreName and the parental gate.
     */
    fun appStoreRateScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        mustShowAdultsMenu: Boolean,
        adultsMenuFactory: AdultsMenuFactory,
        buttonFactory: ButtonFactory,
        labelFactory: LabelFactory,
        rateComponent: RateComponent,
        appStoreName: String,
        parentalGate: ParentalGate
    ): AppStoreRateScreenFactory {
        return AppStoreRateScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            mustShowAdultsMenu,
            adultsMenuFactory,
            buttonFactory,
            labelFactory,
            rateComponent,
            appStoreName,
            parentalGate
        )
    }

    /**
     * Settings screen factory for choosing languages.
     */
    fun settingsScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        mustShowAdultsMenu: Boolean,
        adultsMenuFactory: AdultsMenuFactory,
        languageNameInItsOwnLanguage: LanguageNameInItsOwnLanguage
    ): ChooseLanguagesScreenFactory {
        // The device's default language is read once at build time and passed as a plain string,
        // so a later Locale change is not seen by this factory.
        return ChooseLanguagesScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            mustShowAdultsMenu,
            adultsMenuFactory,
            Locale.getDefault().language,
            languageNameInItsOwnLanguage
        )
    }

    /**
     * The settings flow uses the mutable repositories, so choices made on the screen change the
     * languages the rest of the graph reads.
     */
    fun settingsFlow(
        chooseLanguagesScreenFactory: ChooseLanguagesScreenFactory,
        screenDisplay: ScreenDisplay,
        mutableNativeLanguageRepository: MutableNativeLanguageRepository,
        mutableLearningLanguageRepository: MutableLearningLanguageRepository
    ): ChooseLanguagesUiFlow {
        return SettingsUiFlowImpl(
            chooseLanguagesScreenFactory,
            screenDisplay,
            mutableNativeLanguageRepository,
            mutableLearningLanguageRepository
        )
    }

    /**
     * A new emitter per call; the listener and the screen factories below must share one instance
     * for a close event to reach the open screen.
     */
    fun initialLanguageChoiceCloseEmitter(): InitialLearningAndInstructionLanguageCloseEmitter {
        return InitialLearningAndInstructionLanguageCloseEmitter()
    }

    /**
     * The listener gets both the initial-choice close emitter and the category refresh emitter
     * along with the persisted flag.
     */
    fun closeInitialLanguageChoiceOnAutomaticRegistrationListener(
        initialLanguageChoiceCloseEmitter: InitialLearningAndInstructionLanguageCloseEmitter,
        categorySelectionScreenRefreshEmitter: CategorySelectionRefreshEmitter,
        languagesChoiceEverDisplayed: UpdatableHolder<Boolean>
    ): AutomaticActivationOrActiveThemeUpdateListener {
        // The flag is passed first here although it is the last parameter; the constructor's own
        // order is what matters.
        return CloseInitialLanguageChoiceOnAutomaticRegistrationListener(
            languagesChoiceEverDisplayed,
            initialLanguageChoiceCloseEmitter,
            categorySelectionScreenRefreshEmitter
        )
    }

    /**
     * Learning-language screen for the first launch; it closes through the shared emitter.
     */
    fun initialLearningLanguagesChoiceSettingsScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        languageNameInItsOwnLanguage: LanguageNameInItsOwnLanguage,
        closeEmitter: InitialLearningAndInstructionLanguageCloseEmitter
    ): ChooseLearningLanguageScreenFactory {
        // Device language is captured at build time, as in the settings screen factory.
        return ChooseLearningLanguageScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            Locale.getDefault().language,
            languageNameInItsOwnLanguage,
            closeEmitter
        )
    }

    /**
     * Instruction-language screen for the first launch; it takes the same close emitter as the
     * learning-language screen.
     */
    fun initialInstructionLanguagesChoiceSettingsScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        languageNameInItsOwnLanguage: LanguageNameInItsOwnLanguage,
        initialLanguageChoiceCloseEmitter: InitialLearningAndInstructionLanguageCloseEmitter
    ): ChooseInstructionLanguageScreenFactory {
        // Same captured device language and shared close emitter as the learning-language screen
        // factory.
        return ChooseInstructionLanguageScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            Locale.getDefault().language,
            languageNameInItsOwnLanguage,
            initialLanguageChoiceCloseEmitter
        )
    }

    /**
     * The first-launch flow combines language choice, the notification permission prompt and the
     * free-trial offer.
     */
    fun initialLanguagesChoiceSettingsFlow(
        chooseLearningLanguageScreenFactory: ChooseLearningLanguageScreenFactory,
        chooseInstructionLanguageScreenFactory: ChooseInstructionLanguageScreenFactory,
        screenDisplay: ScreenDisplay,
        mutableNativeLanguageRepository: MutableNativeLanguageRepository,
        mutableLearningLanguageRepository: MutableLearningLanguageRepository,
        notificationPermissionManager: NotificationPermissionManager,
        notificationsToggleScreenFactory: NotificationsToggleScreenFactory,
        freeTrialAvailable: FreeTrialAvailable,
        startFreeTrialScreenFactory: StartFreeTrialScreenFactory
    ): FirstLaunchUiFlow {
        return FirstLaunchUiFlowImpl(
            chooseLearningLanguageScreenFactory,
            chooseInstructionLanguageScreenFactory,
            screenDisplay,
            mutableNativeLanguageRepository,
            mutableLearningLanguageRepository,
            notificationPermissionManager,
            notificationsToggleScreenFactory,
            freeTrialAvailable,
            startFreeTrialScreenFactory
        )
    }


    /**
     * Test-results screen with the adults menu controlled by mustShowAdultsMenu; the free-edition
     * flag is a Provider read on demand.
     */
    fun testResultsScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        mustShowAdultsMenu: Boolean,
        adultsMenuFactory: AdultsMenuFactory,
        testResultRepository: TestResultRepository,
        categoryFinder: CategoryForLanguageFinder,
        termTestResultFactory: TermTestResultFactory,
        testResultsScreenFilterContentFactory: TestResultsScreenFilterContentFactory,
        testResultsScreenHelpContentFactory: TestResultsScreenHelpContentFactory,
        clearTestResultsConfirmationContentFactory: ClearTestResultsConfirmationContentFactory,
        isFreeEdition: Provider<Boolean>,
        appStoreName: String,
        screenCloserHolder: UpdatableHolder<Runnable>,
        rateRequestNeededRepository: RateRequestNeededRepository,
        rateComponent: RateComponent,
        parentalGate: ParentalGate,
        activationManager: CodeActivationManager
    ): TestResultsScreenFactory {
        return TestResultsScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            mustShowAdultsMenu,
            adultsMenuFactory,
            testResultRepository,
            categoryFinder,
            termTestResultFactory,
            testResultsScreenFilterContentFactory,
            testResultsScreenHelpContentFactory,
            clearTestResultsConfirmationContentFactory,
            isFreeEdition,
            appStoreName,
            screenCloserHolder,
            rateRequestNeededRepository,
            rateComponent,
            parentalGate,
            activationManager
        )
    }

    /**
     * Variant that always hides the adults menu, for a screen that must not offer it.
     */
    fun noAdultsMenuTestResultsScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        resourceProvider: ResourceProvider,
        applicationBundle: TklBundle,
        nativeLanguageRepository: NativeLanguageRepository,
        testResultRepository: TestResultRepository,
        categoryFinder: CategoryForLanguageFinder,
        termTestResultFactory: TermTestResultFactory,
        testResultsScreenFilterContentFactory: TestResultsScreenFilterContentFactory,
        testResultsScreenHelpContentFactory: TestResultsScreenHelpContentFactory,
        clearTestResultsConfirmationContentFactory: ClearTestResultsConfirmationContentFactory,
        isFreeEdition: Provider<Boolean>,
        appStoreName: String,
        screenCloserHolder: UpdatableHolder<Runnable>,
        rateRequestNeededRepository: RateRequestNeededRepository,
        rateComponent: RateComponent,
        parentalGate: ParentalGate,
        activationManager: CodeActivationManager
    ): TestResultsScreenFactory {
        // Built from the resource provider and application bundle instead of using the injected
        // adults menu factory.
        val emptyAdultsMenuFactory = EmptyAdultsMenuFactory(resourceProvider, applicationBundle)
        // Identical to testResultsScreenFactory except mustShowAdultsMenu is fixed to false and
        // the empty menu factory is used.
        return TestResultsScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            false,
            emptyAdultsMenuFactory,
            testResultRepository,
            categoryFinder,
            termTestResultFactory,
            testResultsScreenFilterContentFactory,
            testResultsScreenHelpContentFactory,
            clearTestResultsConfirmationContentFactory,
            isFreeEdition,
            appStoreName,
            screenCloserHolder,
            rateRequestNeededRepository,
            rateComponent,
            parentalGate,
            activationManager
        )
    }

    /**
     * The bar-width value is passed as a Provider; in this module it comes from
     * termTestResultBarWidthInSeconds, which returns 10.
     */
    fun termTestResultFactory(
        resourceProvider: ResourceProvider,
        termTestResultBarWidthInSeconds: Provider<Int>
    ): TermTestResultFactory {
        // The provider is passed first and the resources second, the reverse of the parameter
        // order.
        return TermTestResultFactoryImpl(
            termTestResultBarWidthInSeconds,
            resourceProvider
        )
    }

    /**
     * Filter popup content for the test-results screen; it can check activation and edition when
     * it builds.
     */
    fun testResultsScreenFilterContentFactory(
        resourceProvider: ResourceProvider,
        labelFactory: LabelFactory,
        buttonFactory: ButtonFactory,
        nativeLanguageRepository: NativeLanguageRepository,
        categoryFinder: CategoryFinder,
        appStoreName: String,
        isFreeEdition: Provider<Boolean>,
        activationManager: CodeActivationManager
    ): TestResultsScreenFilterContentFactory {
        return TestResultsScreenFilterContentFactoryImpl(
            resourceProvider,
            labelFactory,
            buttonFactory,
            nativeLanguageRepository,
            categoryFinder,
            appStoreName,
            isFreeEdition,
            activationManager
        )
    }

    /**
     * The help content shares the bar-width provider with termTestResultFactory, so explanations
     * and bars use the same scale.
     */
    fun testResultsScreenHelpContentFactory(
        resourceProvider: ResourceProvider,
        termTestResultFactory: TermTestResultFactory,
        labelFactory: LabelFactory,
        termTestResultBarWidthInSeconds: Provider<Int>
    ): TestResultsScreenHelpContentFactory {
        return TestResultsScreenHelpContentFactoryImpl(
            resourceProvider,
            termTestResultFactory,
            labelFactory,
            termTestResultBarWidthInSeconds
        )
    }

    /**
     * Confirmation content for clearing test results, built from the shared resource, label and
     * button factories.
     */
    fun clearTestResultsConfirmationContentFactory(
        resourceProvider: ResourceProvider,
        labelFactory: LabelFactory,
        buttonFactory: ButtonFactory
    ): ClearTestResultsConfirmationContentFactory {
        return ClearTestResultsConfirmationContentFactoryImpl(
            resourceProvider,
            labelFactory,
            buttonFactory
        )
    }

    /**
     * Cards play through the sequential sound player, so card sounds are silenced in presentation
     * mode as well.
     */
    fun cardAndTextContainerFactory(
        soundPlayer: SequentialSoundPlayer,
        trackingService: TrackingService,
        resourceProvider: ResourceProvider,
        articleFinder: ArticleFinder
    ): CardAndTextContainerFactory {
        return CardAndTextContainerFactoryImpl(
            soundPlayer,
            trackingService,
            resourceProvider,
            articleFinder
        )
    }

    /**
     * Needs only resources to draw the slideshow button.
     */
    fun slideshowButtonFactory(resourceProvider: ResourceProvider): SlideshowButtonFactory {
        return SlideshowButtonFactoryImpl(resourceProvider)
    }

    /**
     * Needs only resources to draw the quiz button.
     */
    fun quizButtonFactory(resourceProvider: ResourceProvider): QuizButtonFactory {
        return QuizButtonFactoryImpl(resourceProvider)
    }

    /**
     * The puzzle button renders through the supplied shader and the puzzle-piece graphics factory.
     */
    fun puzzleButtonFactory(
        resourceProvider: ResourceProvider,
        targetShader: ShaderProgram,
        puzzlePieceGraphicsFactory: PuzzlePieceGraphicsFactory
    ): PuzzleButtonFactory {
        return PuzzleButtonFactoryImpl(
            resourceProvider,
            targetShader,
            puzzlePieceGraphicsFactory
        )
    }

    /**
     * Piece graphics are drawn through the given GL20 context, so this must be built where that
     * context is valid.
     */
    fun puzzlePieceGraphicsFactory(openglContext: GL20): PuzzlePieceGraphicsFactory {
        return PuzzlePieceGraphicsFactoryImpl(openglContext)
    }

    /**
     * About content gathers version, contributors, preferences and the notification token, plus a
     * clipboard.
     */
    fun aboutContentFactory(
        nativeLanguageRepository: NativeLanguageRepository,
        resourceProvider: ResourceProvider,
        languageLocalizer: LanguageLocalizer,
        aboutButtonsProvider: AboutButtonsProvider,
        buttonFactory: ButtonFactory,
        versionRepository: VersionRepository,
        applicationName: Provider<String>,
        contributorRepository: ContributorRepository,
        contributorLineActorFactory: ContributorLineActorFactory,
        preferencesRepository: PreferencesRepository,
        clipboard: Clipboard,
        notificationTokenHolder: Holder<DeviceNotificationToken>
    ): AboutContentFactory {
        // The token holder is passed before the clipboard, the reverse of the parameter order.
        return AboutContentFactoryImpl(
            nativeLanguageRepository,
            resourceProvider,
            languageLocalizer,
            aboutButtonsProvider,
            buttonFactory,
            versionRepository,
            applicationName,
            contributorRepository,
            contributorLineActorFactory,
            preferencesRepository,
            notificationTokenHolder,
            clipboard
        )
    }

    /**
     * Contributors come from a fixed in-code list and need no input.
     */
    fun contributorRepository(): ContributorRepository {
        return HardCodedContributorRepository()
    }

    /**
     * Opinion content shows the app logo resource named by appLogoResourceName.
     */
    fun opinionContentFactory(
        nativeLanguageRepository: NativeLanguageRepository,
        resourceProvider: ResourceProvider,
        appLogoResourceName: String
    ): OpinionContentFactory {
        return OpinionContentFactoryImpl(nativeLanguageRepository, resourceProvider, appLogoResourceName)
    }

    /**
     * Whether the sorry screen offers a store-rating button is decided by the injected flag, not
     * here.
     */
    fun sorryContentFactory(
        nativeLanguageRepository: NativeLanguageRepository,
        resourceProvider: ResourceProvider,
        labelFactory: LabelFactory,
        appStoreName: String,
        buttonFactory: ButtonFactory,
        trackingService: TrackingService,
        rateComponent: RateComponent,
        mustShowAppStoreRateButtonOnSorryScreen: Boolean,
        parentalGate: ParentalGate,
        applicationName: Provider<String>
    ): SorryContentFactory {
        // The app name is passed as a Provider and resolved when the content is built.
        return SorryContentFactoryImpl(
            nativeLanguageRepository,
            resourceProvider,
            labelFactory,
            appStoreName,
            buttonFactory,
            trackingService,
            rateComponent,
            mustShowAppStoreRateButtonOnSorryScreen,
            parentalGate,
            applicationName
        )
    }

    /**
     * One screen factory combining the about, opinion, sorry and rating contents.
     */
    fun variousParentContentsScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        mustShowAdultsMenu: Boolean,
        adultsMenuFactory: AdultsMenuFactory,
        appLogoResourceName: String,
        screenDisplay: ScreenDisplay,
        appStoreRateScreenFactory: AppStoreRateScreenFactory,
        aboutContentFactory: AboutContentFactory,
        opinionContentFactory: OpinionContentFactory,
        sorryContentFactory: SorryContentFactory
    ): VariousParentContentsScreenFactory {
        return VariousParentContentsScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            mustShowAdultsMenu,
            adultsMenuFactory,
            appLogoResourceName,
            screenDisplay,
            appStoreRateScreenFactory,
            aboutContentFactory,
            opinionContentFactory,
            sorryContentFactory
        )
    }

    /**
     * Despite the name, builds the screen offering all subscriptions, with the purchase/restore
     * controller and parental gate.
     */
    fun purchaseCategoryScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        mustShowAdultsMenu: Boolean,
        adultsMenuFactory: AdultsMenuFactory,
        graphics: Graphics,
        activityIndicator: ActivityIndicator,
        canMakePayments: CanMakePayments,
        purchaseContentFactory: PurchaseContentFactory,
        purchaseAndRestoreControllerFactory: PurchaseAndRestoreControllerFactory,
        askForHelpPlayer: AskForHelpPlayer,
        parentalGate: ParentalGate
    ): SubscribeAllOffersScreenFactory {
        return SubscribeAllOffersScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            mustShowAdultsMenu,
            adultsMenuFactory,
            graphics,
            activityIndicator,
            canMakePayments,
            purchaseContentFactory,
            purchaseAndRestoreControllerFactory,
            askForHelpPlayer,
            parentalGate
        )
    }

    /**
     * The nag screen reads free categories, preferences and the clock, and closes screens through
     * the shared closer holder.
     */
    fun upgradeToProNagScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        mustShowAdultsMenu: Boolean,
        adultsMenuFactory: AdultsMenuFactory,
        categoryFinder: CategoryFinder,
        freeCategoryRepository: FreeCategoryRepository,
        preferencesRepository: PreferencesRepository,
        screenCloserHolder: UpdatableHolder<Runnable>,
        clock: Clock
    ): UpgradeToProNagScreenFactory {
        return UpgradeToProNagScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            mustShowAdultsMenu,
            adultsMenuFactory,
            categoryFinder,
            freeCategoryRepository,
            preferencesRepository,
            screenCloserHolder,
            clock
        )
    }

    /**
     * The finished popup receives the input multiplexer and the balloon effect factory.
     */
    fun gameFinishedPopupWindowFactory(
        resourceProvider: ResourceProvider,
        soundPlayer: SentenceSoundPlayer,
        trackingService: TrackingService,
        nativeLanguageRepository: NativeLanguageRepository,
        input: InputMultiplexer,
        balloonOverlayEffectFactory: BalloonOverlayEffectFactory
    ): GameFinishedPopupWindowFactory {
        return GameFinishedPopupWindowFactoryImpl(
            resourceProvider,
            soundPlayer,
            trackingService,
            nativeLanguageRepository,
            input,
            balloonOverlayEffectFactory
        )
    }

    /**
     * Builds the gate popup factory; the trailing lambda supplies the terms from which the gate
     * draws its question.
     */
    fun parentalGatePopupFactory(
        resourceProvider: ResourceProvider,
        nativeLanguageRepository: NativeLanguageRepository,
        trackingService: TrackingService,
        askForHelpPlayer: AskForHelpPlayer,
        wordImageActorFactory: WordImageActorFactory,
        termSets: List<TermSet>
    ): ParentalGatePopupFactory {
        // The lambda is passed to the factory rather than evaluated here, so the native language
        // is read whenever the factory calls it.
        return ParentalGatePopupFactoryImpl(
            resourceProvider,
            nativeLanguageRepository,
            trackingService,
            askForHelpPlayer,
            wordImageActorFactory
        ) {

            // select all terms
            val termsMap = termSets.map {
                // The native language is converted once for each term set in this stage, and again
                // per term in the next.
                val language = LanguageConverter.convertTklLanguageToTermSetLanguage(nativeLanguageRepository.get())
                // Pairs each term set with its terms that support that language, keeping the
                // term-set order.
                it to it.getTermsSupportingLanguage(language as TsLanguage)
            }

            // drop the TRAN terms so they are not presented
            val mapResult = termsMap.map {
                // The term sets are kept; only the terms inside each pair are filtered.
                it.first to it.second.filter { term ->
                    val language = LanguageConverter.convertTklLanguageToTermSetLanguage(nativeLanguageRepository.get())
                    // Exact, case-sensitive match: a term whose localized text is "TRAN" is
                    // removed, while "tran" or "TRAN " stays.
                    term.getLocalizedTerm(language as TsLanguage).text != "TRAN"
                }
            }

            // drop the term set if all terms were dropped
            val nestedTerms = mapResult.filter { it.second.isNotEmpty() }.map { termsInCategory ->
                termsInCategory.second.map { term ->
                    ParentalGateTerm(
                        categoryName = "${termsInCategory.first.name}/${term.name}",
                        label = term.getLocalizedTerm(LanguageConverter.convertTklLanguageToTermSetLanguage(nativeLanguageRepository.get())).text,
                        smallImageResourceName = SmallTermImageResourceName.get(
                            termsInCategory.first.name,
                            term.name
                        )
                    )
                }
            }

            // The lambda's value is one inner list per remaining term set; for sets "animals" with
            // cat and dog and "fruit" with only "TRAN" entries, only animals survives, with
            // categoryName values "animals/cat" and "animals/dog".
            nestedTerms
        }
    }

    /**
     * Match popups reuse the card-and-text container factory, so they show cards the same way
     * other popups do.
     */
    fun matchPopupFactory(
        resourceProvider: ResourceProvider,
        trackingService: TrackingService,
        cardAndTextContainerFactory: CardAndTextContainerFactory
    ): MatchPopupFactory {
        return MatchPopupFactoryImpl(
            resourceProvider,
            trackingService,
            cardAndTextContainerFactory
        )
    }

    /**
     * Balloon effects play through the plain sound player and draw on the shared popup stack.
     */
    fun balloonOverlayEffectFactory(
        resourceProvider: ResourceProvider,
        soundPlayer: SoundPlayer,
        popupStack: PopupStack
    ): BalloonOverlayEffectFactory {
        return BalloonOverlayEffectFactoryImpl(resourceProvider, soundPlayer, popupStack)
    }

    /**
     * Image actors need only the resource provider.
     */
    fun wordImageActorFactory(resourceProvider: ResourceProvider): WordImageActorFactory {
        return WordImageActorFactoryImpl(resourceProvider)
    }

    /**
     * Despite the name, returns the RepeatCountRepository, backed by the app's preferences.
     */
    fun repeatAccountRepository(preferences: Preferences): RepeatCountRepository {
        return PreferencesRepeatCountRepositoryImpl(preferences)
    }

    /**
     * Repeat settings write through the same repository that the game lambdas read, so a changed
     * value reaches later games.
     */
    fun wordRepeatSettingsFactory(
        labelFactory: LabelFactory,
        buttonFactory: ButtonFactory,
        repeatCountRepository: RepeatCountRepository
    ): WordRepeatSettingsFactory {
        return WordRepeatSettingsFactoryImpl(labelFactory, buttonFactory, repeatCountRepository)
    }

    /**
     * The game-selection screen receives one factory per game button plus availability and
     * free-category rules.
     */
    fun gameSelectionScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        resourceProvider: ResourceProvider,
        sequentialSoundPlayer: SequentialSoundPlayer,
        sentenceSoundPlayer: SentenceSoundPlayer,
        nativeLanguageRepository: NativeLanguageRepository,
        paymentManager: PaymentManager,
        slideshowButtonFactory: SlideshowButtonFactory,
        quizButtonFactory: QuizButtonFactory,
        puzzleButtonFactory: PuzzleButtonFactory,
        memoryButtonFactory: MemoryButtonFactory,
        blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
        freeCategoryRepository: FreeCategoryRepository,
        soundPlayer: SoundPlayer,
        gameAvailableForCategoryRepository: GameAvailableForCategoryRepository,
        wordRepeatSettingsFactory: WordRepeatSettingsFactory
    ): GameSelectionScreenFactory {
        // Arguments are passed in the same order as the parameters.
        return GameSelectionScreenFactoryImpl(
            tklBaseScreenConfiguration,
            resourceProvider,
            sequentialSoundPlayer,
            sentenceSoundPlayer,
            nativeLanguageRepository,
            paymentManager,
            slideshowButtonFactory,
            quizButtonFactory,
            puzzleButtonFactory,
            memoryButtonFactory,
            blurredCategoryBackgroundProvider,
            freeCategoryRepository,
            soundPlayer,
            gameAvailableForCategoryRepository,
            wordRepeatSettingsFactory
        )
    }

    /**
     * Game availability per category is fixed and needs no input.
     */
    fun gameAvailableForCategoryRepository(): GameAvailableForCategoryRepository {
        return ConstantGameAvailableForCategoryRepository()
    }

    /**
     * The quiz mode screen receives the installed dialogs and the child repository.
     */
    fun quizModeSelectionScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        resourceProvider: ResourceProvider,
        nativeLanguageRepository: NativeLanguageRepository,
        soundPlayer: SoundPlayer,
        dialogs: GDXDialogs,
        childRepository: ChildRepository
    ): QuizModeSelectionScreenFactory {
        return QuizModeSelectionScreenFactoryImpl(
            tklBaseScreenConfiguration,
            resourceProvider,
            nativeLanguageRepository,
            soundPlayer,
            dialogs,
            childRepository
        )
    }

    /**
     * Purchase content receives the canMakePayments value and the key to show when purchase is
     * unavailable.
     */
    fun purchaseContentFactory(
        canMakePayments: CanMakePayments,
        purchaseNotAvailableKey: String,
        categoryFinder: CategoryFinder,
        freeCategoryRepository: FreeCategoryRepository,
        nativeLanguageRepository: NativeLanguageRepository,
        labelFactory: LabelFactory,
        periodFormatter: PeriodFormatter
    ): PurchaseContentFactory {
        // Periods shown in offers are formatted by the shared PeriodFormatter.
        return PurchaseContentFactoryImpl(
            canMakePayments,
            purchaseNotAvailableKey,
            categoryFinder,
            freeCategoryRepository,
            nativeLanguageRepository,
            labelFactory,
            periodFormatter
        )
    }

    /**
     * Purchases and restores go through the parental gate before reaching the payment manager.
     */
    fun purchaseAndRestoreControllerFactory(
        parentalGate: ParentalGate,
        paymentManager: PaymentManager,
        canMakePayments: CanMakePayments
    ): PurchaseAndRestoreControllerFactory {
        return PurchaseAndRestoreControllerFactoryImpl(parentalGate, paymentManager, canMakePayments)
    }

    /**
     * Encouragement sounds follow the same presentation-mode switch as the other players.
     */
    fun encouragementSoundPlayer(
        resourceManager: ResourceManager,
        nativeLanguageRepository: NativeLanguageRepository,
        sequentialSoundPlayer: SequentialSoundPlayer,
        isInPresentationMode: Boolean
    ): EncouragementSoundPlayer {
        // The real player plays through the sequential player and reads resources for the native
        // language.
        return if (isInPresentationMode) NoOperationEncouragementSoundPlayer()
        else EncouragementSoundPlayerImpl(resourceManager, nativeLanguageRepository, sequentialSoundPlayer)
    }

    /**
     * A new emitter per call; the category screen factory and the close listener must receive the
     * same instance for a refresh to reach the screen.
     */
    fun categorySelectionScreenRefreshEmitter(): CategorySelectionRefreshEmitter {
        return CategorySelectionRefreshEmitter()
    }

    /**
     * The theme tiles screen needs only the base configuration and the category finder.
     */
    fun themeTilesScreenFactory(
        baseScreenConfiguration: TklBaseScreenConfiguration,
        categoryFinder: CategoryFinder
    ): ThemeTilesScreenFactory {
        return ThemeTilesScreenFactory(baseScreenConfiguration, categoryFinder)
    }

    /**
     * The category screen combines the theme manager, music, idle listeners and child buttons,
     * with the refresh emitter to redraw it.
     */
    fun categorySelectionScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        application: Application,
        themesEnabledForLanguageManager: ThemesEnabledForLanguageManager,
        backgroundMusicPlayer: BackgroundMusicPlayer,
        resourceProvider: ResourceProvider,
        paymentManager: PaymentManager,
        nativeLanguageRepository: NativeLanguageRepository,
        learningLanguageRepository: LearningLanguageRepository,
        idleListenerRegistry: IdleListenerRegistry,
        appLogoResourceName: String,
        parentButtonTypes: List<ParentButtonType>,
        airplaneFactory: AirplaneFactory,
        freeCategoryRepository: FreeCategoryRepository,
        refreshEmitter: CategorySelectionRefreshEmitter,
        parentalGate: ParentalGate,
        adultsMenuFactory: AdultsMenuFactory,
        childRepository: ChildRepository,
        childButtonFactory: ChildButtonFactory
    ): CategorySelectionScreenFactory {
        // Positional: parentalGate goes before refreshEmitter here, the reverse of the parameter
        // order.
        return CategorySelectionScreenFactoryImpl(
            tklBaseScreenConfiguration,
            application,
            themesEnabledForLanguageManager,
            backgroundMusicPlayer,
            resourceProvider,
            paymentManager,
            nativeLanguageRepository,
            learningLanguageRepository,
            idleListenerRegistry,
            appLogoResourceName,
            parentButtonTypes,
            airplaneFactory,
            freeCategoryRepository,
            parentalGate,
            refreshEmitter,
            adultsMenuFactory,
            childRepository,
            childButtonFactory
        )
    }

    /**
     * Group selection reads children directly from the repository.
     */
    fun childGroupSelectionScreenFactory(
        childRepository: ChildRepository,
        tklBaseScreenConfiguration: TklBaseScreenConfiguration
    ): ChildGroupSelectionScreenFactory {
        return ChildGroupSelectionScreenFactoryImpl(childRepository, tklBaseScreenConfiguration)
    }

    /**
     * The child screen gets its buttons from the shared child button factory.
     */
    fun childSelectionScreenFactory(
        configuration: TklBaseScreenConfiguration,
        childButtonFactory: ChildButtonFactory
    ): ChildSelectionScreenFactory {
        return ChildSelectionScreenFactoryImpl(configuration, childButtonFactory)
    }

    /**
     * Child buttons are built from resources and the label factory.
     */
    fun childButtonFactory(resourceProvider: ResourceProvider, labelFactory: LabelFactory): ChildButtonFactory {
        return ChildButtonFactoryImpl(resourceProvider, labelFactory)
    }

    /**
     * The memory screen plays words through the game-word player and adds encouragement sounds and
     * the clock.
     */
    fun memoryGameScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        soundPlayer: GameWordSoundPlayer,
        nativeLanguageRepository: NativeLanguageRepository,
        matchPopupFactory: MatchPopupFactory,
        wordImageActorFactory: WordImageActorFactory,
        articleFinder: ArticleFinder,
        encouragementSoundPlayer: EncouragementSoundPlayer,
        blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
        clock: Clock
    ): MemoryGameScreenFactory {
        // blurredCategoryBackgroundProvider comes before encouragementSoundPlayer, the reverse of
        // the parameter order; the trailing comma after clock is allowed Kotlin syntax.
        return MemoryGameScreenFactoryImpl(
            tklBaseScreenConfiguration,
            soundPlayer,
            nativeLanguageRepository,
            matchPopupFactory,
            wordImageActorFactory,
            articleFinder,
            blurredCategoryBackgroundProvider,
            encouragementSoundPlayer,
            clock,

        )
    }

    /**
     * The quiz screen uses both the sentence player and the game-word player.
     */
    fun quizGameScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        sentenceSoundPlayer: SentenceSoundPlayer,
        gameWordSoundPlayer: GameWordSoundPlayer,
        wordImageActorFactory: WordImageActorFactory,
        encouragementSoundPlayer: EncouragementSoundPlayer,
        articleFinder: ArticleFinder,
        blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider
    ): QuizGameScreenFactory {
        // Arguments follow the parameter order exactly.
        return QuizGameScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            sentenceSoundPlayer,
            gameWordSoundPlayer,
            wordImageActorFactory,
            encouragementSoundPlayer,
            articleFinder,
            blurredCategoryBackgroundProvider
        )
    }

    /**
     * The puzzle screen takes the shader and piece graphics factory already shared with the puzzle
     * button.
     */
    fun puzzleGameScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        soundPlayer: SoundPlayer,
        gameWordSoundPlayer: GameWordSoundPlayer,
        articleFinder: ArticleFinder,
        targetShader: ShaderProgram,
        blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
        puzzlePieceGraphicsFactory: PuzzlePieceGraphicsFactory,
        repeatCountRepository: RepeatCountRepository
    ): PuzzleGameScreenFactory {
        // The final lambda reads repeatCount on each call, so the screen sees the current setting.
        return PuzzleGameScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            soundPlayer,
            gameWordSoundPlayer,
            articleFinder,
            targetShader,
            blurredCategoryBackgroundProvider,
            puzzlePieceGraphicsFactory,
            { repeatCountRepository.repeatCount }
        )
    }

    /**
     * The slideshow uses all three sound players and the input multiplexer.
     */
    fun slideshowScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        input: InputMultiplexer,
        gameWordSoundPlayer: GameWordSoundPlayer,
        sequentialSoundPlayer: SequentialSoundPlayer,
        sentenceSoundPlayer: SentenceSoundPlayer,
        articleFinder: ArticleFinder,
        blurredCategoryBackgroundProvider: BlurredCategoryBackgroundProvider,
        repeatCountRepository: RepeatCountRepository
    ): SlideshowScreenFactory {
        // A bound property reference, equivalent to the lambdas used for memory and puzzle: the
        // count is read live.
        return SlideshowScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            input,
            gameWordSoundPlayer,
            sequentialSoundPlayer,
            sentenceSoundPlayer,
            articleFinder,
            blurredCategoryBackgroundProvider,
            repeatCountRepository::repeatCount
        )
    }

    /**
     * Needs only resources to draw the memory button.
     */
    fun memoryButtonFactory(resourceProvider: ResourceProvider): MemoryButtonFactory {
        return MemoryButtonFactoryImpl(resourceProvider)
    }

    /**
     * Shows the rating screen at launch and then returns to the category flow through the shared
     * closer holder.
     */
    fun askForRatingLaunchOperationRunner(
        display: ScreenDisplay,
        screenFactory: AppStoreRateScreenFactory,
        categorySelectionUiFlow: CategorySelectionUiFlow,
        screenCloserHolder: UpdatableHolder<Runnable>
    ): AskForRatingLaunchOperationRunner {
        return AskForRatingLaunchOperationRunner(display, screenFactory, categorySelectionUiFlow, screenCloserHolder)
    }

    /**
     * Handles deep links at launch; it can change the learning language and the active child
     * before running a theme or activation-code command.
     */
    fun appDeeplinkLaunchOperationRunner(
        trackingService: TrackingService,
        openThemeDeeplinkCommandImpl: OpenThemeDeeplinkCommandImpl,
        mutableLearningLanguageRepository: MutableLearningLanguageRepository,
        childRepository: ChildRepository,
        activationCodeDeeplinkCommandImpl: EnterActivationCodeDeeplinkCommandImpl
    ): AppDeeplinkLaunchOperationRunner {
        return AppDeeplinkLaunchOperationRunner(
            trackingService,
            openThemeDeeplinkCommandImpl,
            mutableLearningLanguageRepository,
            childRepository,
            activationCodeDeeplinkCommandImpl
        )
    }

    /**
     * The activation-code command only wraps the activation flow.
     */
    fun enterActivationCodeDeeplinkCommand(activeCodeFlow: ActiveCodeFlow): EnterActivationCodeDeeplinkCommandImpl {
        return EnterActivationCodeDeeplinkCommandImpl(activeCodeFlow)
    }

    /**
     * Opening a theme from a link resolves the category and then enters the game workflow from the
     * category flow.
     */
    fun openThemeDeeplinkCommandImpl(
        categoryFinder: CategoryFinder,
        gameSelectionWorkflow: GameSelectionWorkflow,
        categorySelectionUiFlow: CategorySelectionUiFlow
    ): OpenThemeDeeplinkCommandImpl {
        return OpenThemeDeeplinkCommandImpl(
            categoryFinder,
            gameSelectionWorkflow,
            categorySelectionUiFlow
        )
    }

    /**
     * The launch service sits between the first-screen flow and the two launch runners and reads
     * the pending operation from an updatable holder.
     */
    fun launchOperationRunner(
        applicationFirstScreenFlow: ApplicationFirstScreenFlow,
        application: Application,
        launchOperation: UpdatableHolder<LaunchOperation>,
        appDeeplinkLaunchOperationRunner: AppDeeplinkLaunchOperationRunner,
        askForRatingLaunchOperationRunner: AskForRatingLaunchOperationRunner,
        popupStack: PopupStack
    ): LaunchOperationService {
        // Built as ResumeSupportingLaunchOperationService, given the Application and popup stack
        // along with both runners.
        return ResumeSupportingLaunchOperationService(
            applicationFirstScreenFlow,
            application,
            launchOperation,
            appDeeplinkLaunchOperationRunner,
            askForRatingLaunchOperationRunner,
            popupStack
        )
    }

    /**
     * Bundles the dependencies that nearly every screen factory receives as its first argument.
     */
    fun tklBaseScreenConfiguration(
        contentViewport: Viewport,
        trackingService: TrackingService,
        spriteBatch: SpriteBatch,
        popupStack: PopupStack,
        resourceManager: ResourceManager,
        resourceProvider: ResourceProvider,
        input: InputMultiplexer,
        labelFactory: LabelFactory,
        buttonFactory: ButtonFactory,
        backLinkInfo: Holder<BackLinkInfo>,
        parentalGate: ParentalGate
    ): TklBaseScreenConfiguration {
        // Named arguments make the mapping explicit, so reordering either list cannot swap fields.
        return TklBaseScreenConfiguration(
            contentViewport = contentViewport,
            trackingService = trackingService,
            spriteBatch = spriteBatch,
            popupStack = popupStack,
            resourceManager = resourceManager,
            resourceProvider = resourceProvider,
            input = input,
            labelFactory = labelFactory,
            buttonFactory = buttonFactory,
            backLinkInfo = backLinkInfo,
            parentalGate = parentalGate
        )
    }

    /**
     * The version is read from internal application files through Files.
     */
    fun versionRepository(files: Files): VersionRepository {
        return GdxInternalFileVersionRepository(files)
    }

    /**
     * The root application object receives the disposer, flows and services it drives.
     */
    fun teachKidsLanguageApplication(
        application: Application,
        applicationDisposer: ApplicationDisposer,
        categorySelectionUiFlow: CategorySelectionUiFlow,
        paymentManager: PaymentManager,
        trackingService: TrackingService,
        preferencesRepository: PreferencesRepository,
        screenDisplay: ScreenDisplay,
        canMakePayments: CanMakePayments,
        notificationScheduler: NotificationScheduler,
        appStoreRateScreenFactory: AppStoreRateScreenFactory,
        launchOperationService: LaunchOperationService,
        unsentGameResultsUploader: UnsentGameResultsUploader
    ): TeachKidsLanguageApplication {
        return TeachKidsLanguageApplication(
            application,
            applicationDisposer,
            categorySelectionUiFlow,
            paymentManager,
            trackingService,
            preferencesRepository,
            screenDisplay,
            canMakePayments,
            notificationScheduler,
            appStoreRateScreenFactory,
            launchOperationService,
            unsentGameResultsUploader
        )
    }

    /**
     * Completes the graph by setting properties that the objects expose as mutable fields; this
     * must run before those objects use the properties.
     */
    fun wire(
        graph: MainObjectGraph,
        screenDisplayConfigurator: ScreenDisplayConfigurator,
        screenSwitchListeners: List<ScreenSwitchListener>,
        loadingScreenFactory: LoadingScreenFactoryImpl,
        soundPlayer: SequentialSoundPlayer,
        viewport: Viewport,
        adultsMenuItemProvider: AdultMenuItemProvider,
        adultMenuItemProviderListener: AdultMenuItemProviderListener
    ): WiredMainObjectGraph {
        // The listeners are replaced, not appended: any earlier list on the configurator is
        // discarded.
        screenDisplayConfigurator.screenSwitchListeners = screenSwitchListeners
        // The loading screen factory plays through the sequential player set here.
        loadingScreenFactory.soundPlayer = soundPlayer
        // Without this assignment the loading screen factory has no viewport to lay out with.
        loadingScreenFactory.viewport = viewport
        // Connects menu item clicks to the listener that opens the matching screens.
        adultsMenuItemProvider.listener = adultMenuItemProviderListener
        // The wrapper is returned only after the four assignments, so code that receives it gets a
        // graph whose late properties are already set.
        return WiredMainObjectGraph(graph)
    }

    /**
     * Every adults menu built by this factory lists items from the shared provider, whose listener
     * is set in wire.
     */
    fun adultsMenuFactory(
        resourceProvider: ResourceProvider,
        menuItemProvider: AdultMenuItemProvider,
        nativeLanguageRepository: NativeLanguageRepository
    ): AdultsMenuFactory {
        return AdultsMenuFactoryImpl(resourceProvider, menuItemProvider, nativeLanguageRepository)
    }

    /**
     * The notifications screen talks to the permission manager directly.
     */
    fun notificationToggleScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        adultsMenuFactory: AdultsMenuFactory,
        notificationPermissionManager: NotificationPermissionManager
    ): NotificationsToggleScreenFactory {
        return NotificationsToggleScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            adultsMenuFactory,
            notificationPermissionManager
        )
    }

    /**
     * The free-trial screen reads the offer from the payment manager and formats its period.
     */
    fun startFreeTrialScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        adultsMenuFactory: AdultsMenuFactory,
        paymentManager: PaymentManager,
        periodFormatter: PeriodFormatter,
        activityIndicator: ActivityIndicator,
    ): StartFreeTrialScreenFactory {
        // The trailing comma in the parameter list is allowed Kotlin syntax and changes nothing.
        return StartFreeTrialScreenFactory(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            adultsMenuFactory,
            paymentManager,
            periodFormatter,
            activityIndicator
        )
    }

    /**
     * The listener maps adults menu items to flows and screen factories; wire attaches it to the
     * menu item provider.
     */
    fun adultMenuItemProviderListener(
        categorySelectionUiFlow: CategorySelectionUiFlow,
        screenDisplay: ScreenDisplay,
        inviteFriendsScreenFactory: InviteFriendsScreenFactory,
        notificationsToggleScreenFactory: NotificationsToggleScreenFactory,
        appStoreRateScreenFactory: AppStoreRateScreenFactory,
        variousParentContentsScreenFactory: VariousParentContentsScreenFactory,
        chooseLanguagesUiFlow: ChooseLanguagesUiFlow,
        testResultsScreenFactory: TestResultsScreenFactory,
        subscribeAllOffersScreenFactory: SubscribeAllOffersScreenFactory,
        activeCodeFlow: ActiveCodeFlow
    ): AdultMenuItemProviderListener {
        return AdultMenuItemProviderListenerImpl(
            categorySelectionUiFlow,
            screenDisplay,
            inviteFriendsScreenFactory,
            notificationsToggleScreenFactory,
            appStoreRateScreenFactory,
            variousParentContentsScreenFactory,
            chooseLanguagesUiFlow,
            testResultsScreenFactory,
            subscribeAllOffersScreenFactory,
            activeCodeFlow
        )
    }

    /**
     * The activation flow also receives the uploader, so results can be uploaded around an
     * activation.
     */
    fun activateCodeFlow(
        codeActivationManager: CodeActivationManager,
        activateCodeScreenFactory: ActivateCodeScreenFactory,
        categorySelectionUiFlow: CategorySelectionUiFlow,
        screenDisplay: ScreenDisplay,
        unsentGameResultsUploader: UnsentGameResultsUploader
    ): ActiveCodeFlow {
        // The uploader is passed under the constructor name unsentUploader.
        return ActiveCodeFlow(
            codeActivationManager = codeActivationManager,
            activateCodeScreenFactory = activateCodeScreenFactory,
            categorySelectionUiFlow = categorySelectionUiFlow,
            screenDisplay = screenDisplay,
            unsentUploader = unsentGameResultsUploader
        )
    }

    /**
     * The app name comes from the native-language bundle key "application.name", formatted with no
     * arguments.
     */
    fun applicationName(nativeLanguageRepository: NativeLanguageRepository): String {
        return nativeLanguageRepository.bundle.format("application.name")
    }

    /**
     * The slogan comes from the bundle key "application.slogan", localized like the name.
     */
    fun applicationSlogan(nativeLanguageRepository: NativeLanguageRepository): String {
        return nativeLanguageRepository.bundle.format("application.slogan")
    }

    /**
     * The airplane banner receives name and slogan as Providers, so the texts are resolved when
     * the banner is built.
     */
    fun airplaneFactory(
        resourceProvider: ResourceProvider,
        appLogoAirplaneBannerResourceName: String,
        applicationName: Provider<String>,
        applicationSlogan: Provider<String>
    ): AirplaneFactory {
        return AirplaneFactoryImpl(
            resourceProvider, appLogoAirplaneBannerResourceName,
            applicationName, applicationSlogan
        )
    }

    /**
     * Loads sound lengths from a properties file stored in microseconds and returns them in
     * seconds.
     */
    fun soundDurationsInSeconds(files: Files): Map<String, Float> {
        return mutableMapOf<String, Float>().apply {
            val properties = Properties()
            // Opens the internal file through a stream buffered with 16384 bytes; use closes it
            // even when load throws.
            files.internal("soundDurationsInMicros.properties").read(16384).use(properties::load)
            // stringPropertyNames yields each key once, so each key gets one entry in the map.
            properties.stringPropertyNames().forEach { key ->
                val value = properties.getProperty(key)
                // Integer division is avoided because the divisor is a Float: "2350000" becomes
                // 2.35f; a value that is not an integer makes toLong throw NumberFormatException.
                put(key, value.toLong() / 1_000_000f)
            }
        }
    }

    /**
     * Base path for the application's bundle files inside internal storage.
     */
    fun applicationBundlePath(files: Files): FileHandle {
        return files.internal("bundles/application")
    }

    /**
     * The factory is rooted at that path and uses the fallback-to-English implementation.
     */
    fun applicationBundleFactory(applicationBundlePath: FileHandle): TklBundleFactory {
        return FallbackToEnglishForUntranslatedTklBundleFactory(applicationBundlePath)
    }

    /**
     * Language names are built from the same bundle factory.
     */
    fun languageNameInItsOwnLanguage(tklBundleFactory: TklBundleFactory): LanguageNameInItsOwnLanguage {
        return LanguageNameInItsOwnLanguage(tklBundleFactory)
    }

    /**
     * The target pixmap is allocated once; its native memory stays in use until it is disposed.
     */
    fun blurredBackgroundPixmap(): Pixmap {
        // Allocates a 978 by 734 RGBA8888 pixmap, four bytes per pixel, about 2.9 MB.
        return Pixmap(978, 734, Pixmap.Format.RGBA8888)
    }

    /**
     * The async generator writes into the pixmap it receives, and the caching generator gets the
     * target pixmap too.
     */
    fun asyncBlurredBackgroundGenerator(
        targetPixmap: Pixmap
    ): AsyncBlurredBackgroundGenerator {
        return AsyncBlurredBackgroundGenerator(targetPixmap)
    }

    /**
     * Combines bundled checksums with a local cache directory, falling back to the async
     * generator.
     */
    fun cachingBlurredBackgroundGenerator(
        targetPixmap: Pixmap,
        files: Files,
        asyncBlurredBackgroundGenerator: AsyncBlurredBackgroundGenerator
    ): CachingBlurredBackgroundGenerator {
        // Checksums are read from internal files and blurred images are cached in local storage
        // under "blurred-backgrounds-cache".
        return CachingBlurredBackgroundGenerator(
            targetPixmap = targetPixmap,
            sourceImageCheckSums = files.internal("terms/categoryBackgroundCheckSums.properties"),
            blurredSourceImageCache = files.local("blurred-backgrounds-cache"),
            asyncBlurredBackgroundGenerator = asyncBlurredBackgroundGenerator
        )
    }

    /**
     * Free categories are chosen using the category finder.
     */
    fun freeCategoryRepository(categoryFinder: CategoryFinder): FreeCategoryRepository {
        return ConstantFreeCategoryRepository(categoryFinder = categoryFinder)
    }

    /**
     * Gives the player its period as five minutes in milliseconds, so the help sound can repeat at
     * most once per period.
     */
    fun askForHelpPlayer(
        sentenceSoundPlayer: SentenceSoundPlayer,
        clock: Clock
    ): AskForHelpPlayer {
        return OnceInPeriodAskForHelpPlayer(FIVE_MINUTES_IN_MILLIS, sentenceSoundPlayer, clock)
    }

    /**
     * The child data lives in three string preferences.
     */
    fun childRepository(preferences: Preferences): ChildRepository {
        // child.name defaults to an empty string, while child.active and child.all.groups default
        // to null when unset.
        return PreferenceChildRepository(
            StringPreferenceUpdatableHolder(preferences, "child.name", ""),
            StringPreferenceUpdatableHolder(preferences, "child.active", null),
            StringPreferenceUpdatableHolder(preferences, "child.all.groups", null),
        )
    }

    /**
     * Holds constants and the Kryo helpers, which need no instance.
     */
    companion object {

        /**
         * 14 days is 1,209,600,000 ms; used as the result-file age to keep.
         */
        val FOURTEEN_DAYS_IN_MILLIS: Long = TimeUnit.DAYS.toMillis(14)
        /**
         * 24 hours is 86,400,000 ms.
         */
        val TWENTY_FOUR_HOURS_IN_MILLIS: Long = TimeUnit.HOURS.toMillis(24)
        /**
         * 5 minutes is 300,000 ms.
         */
        private val FIVE_MINUTES_IN_MILLIS: Long = TimeUnit.MINUTES.toMillis(5)

        /**
         * Builds a Kryo instance that can read term sets only.
         */
        fun makeKryo(): Kryo {
            val kryo = Kryo()
            // With registration required, encountering a class not registered below throws instead
            // of reading a class name from the stream.
            kryo.isRegistrationRequired = true
            val classes = TermSetDependencies.termSetDependencies()
            // map is used only for its side effect; Kryo assigns IDs in registration order, so
            // this list's order must match the one used when the file was written.
            classes.map { kryo.register(it) }
            return kryo
        }

        /**
         * Reads the whole term-set list from the bundled Kryo file on each call.
         */
        private fun getTermSetsFromKryoFile(files: Files): List<TermSet> {
            val kryo = makeKryo()
            var input: Input? = null
            try {
                // The internal file "list-termset.kryo" is read through a stream wrapped in a Kryo
                // Input.
                input = Input(files.internal("list-termset.kryo").read())
                // The stored list is read as an ArrayList and cast without checks, then copied
                // into a read-only list.
                return (kryo.readObject(input, ArrayList::class.java) as MutableList<TermSet>).toList()
            } finally {
                // Runs whether reading returns or throws, handing input to closeQuietly.
                closeQuietly(input)
            }
        }
    }

    /**
     * Stored under the key "lastRateRequestAtResultsDismissalTimestampHolder"; -1 means nothing
     * stored yet.
     */
    fun lastRateRequestAtResultsDismissalTimestampHolder(preferences: Preferences): UpdatableHolder<Long> {
        return LongPreferenceUpdatableHolder(
            preferences = preferences,
            key = "lastRateRequestAtResultsDismissalTimestampHolder",
            defaultValue = -1L
        )
    }

    /**
     * The rate-request decision draws on purchases, test results, the stored timestamp, the clock
     * and usage duration.
     */
    fun rateRequestNeededRepository(
        paymentManager: PaymentManager,
        testResultsRepository: TestResultRepository,
        lastRateRequestAtResultsDismissalTimestampHolder: UpdatableHolder<Long>,
        clock: Clock,
        appUsageDuration: AppUsageDuration
    ): RateRequestNeededRepository {
        return RateRequestNeededRepositoryImpl(
            paymentManager,
            testResultsRepository,
            lastRateRequestAtResultsDismissalTimestampHolder,
            clock,
            appUsageDuration
        )
    }

    /**
     * Activation combines the decoded portal identifier, language repositories, a listener and the
     * device ID provider.
     */
    fun codeActivationManager(
        application: Application,
        preferencesRepository: PreferencesRepository,
        portalIdentifier: String,
        clock: Clock,
        mutableNativeLanguageRepository: MutableNativeLanguageRepository,
        mutableLearningLanguageRepository: MutableLearningLanguageRepository,
        automaticActivationOrActiveThemeUpdateListener: AutomaticActivationOrActiveThemeUpdateListener,
        deviceIdentifierProvider: DeviceIdentifierProvider,
        themeEnablednessDeviceActivationResponseHandler: ThemeEnablednessDeviceActivationResponseHandler,
        groupsOfChildrenDeviceActivationResponseHandler: GroupsOfChildrenDeviceActivationResponseHandler,
        deviceNotificationTokenHolder: Holder<DeviceNotificationToken>
    ): CodeActivationManager {
        // The identifier is decoded from Base64 ignoring line breaks and converted to a UTF-8
        // string; malformed Base64 throws here. The handlers are listed theme first, then groups
        // of children.
        return CodeActivationManagerImpl(
            application,
            String(Base64Coder.decodeLines(portalIdentifier), Charset.forName("UTF-8")),
            preferencesRepository,
            clock,
            mutableNativeLanguageRepository,
            mutableLearningLanguageRepository,
            automaticActivationOrActiveThemeUpdateListener,
            deviceIdentifierProvider,
            listOf(
                themeEnablednessDeviceActivationResponseHandler,
                groupsOfChildrenDeviceActivationResponseHandler
            ),
            deviceNotificationTokenHolder
        )
    }

    /**
     * Activation responses about groups are written to the child repository.
     */
    fun groupsOfChildrenDeviceActivationResponseHandler(childRepository: ChildRepository): GroupsOfChildrenDeviceActivationResponseHandler {
        return GroupsOfChildrenDeviceActivationResponseHandler(childRepository)
    }

    /**
     * Activation responses enable or disable themes through the themes manager.
     */
    fun themeEnablednessResponseHandler(
        themesEnabledForLanguageManager: ThemesEnabledForLanguageManager
    ): ThemeEnablednessDeviceActivationResponseHandler {
        return ThemeEnablednessDeviceActivationResponseHandler(themesEnabledForLanguageManager)
    }

    /**
     * Despite its name, returns the manager of enabled themes per learning language.
     */
    fun themeActivationManager(
        categoryFinder: CategoryFinder,
        learningLanguageRepository: LearningLanguageRepository,
        preferences: Preferences
    ): ThemesEnabledForLanguageManager {
        // Two separate string preferences, "enabledThemes" and "userEnabledThemes", both null
        // until set; the lambda reads the current learning language.
        return ThemesEnabledForLanguageManagerImpl(
            activeThemeIdsHolder = StringPreferenceUpdatableHolder(preferences, key = "enabledThemes", null),
            userEnabledThemeIdsHolder = StringPreferenceUpdatableHolder(preferences, key = "userEnabledThemes", null),
            categoryFinder = categoryFinder,
            learningLanguageHolder = { learningLanguageRepository.get() }
        )
    }


    /**
     * Returns the platform's clipboard from the Application.
     */
    fun clipboard(application: Application): Clipboard {
        return application.clipboard
    }

    /**
     * The activation screen gets the clipboard as well, as do the about contents.
     */
    fun activateCodeScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        nativeLanguageRepository: NativeLanguageRepository,
        adultsMenuFactory: AdultsMenuFactory,
        clipboard: Clipboard
    ): ActivateCodeScreenFactory {
        return ActivateCodeScreenFactoryImpl(
            tklBaseScreenConfiguration,
            nativeLanguageRepository,
            adultsMenuFactory,
            clipboard
        )
    }

    /**
     * The uploader decodes the portal identifier on its own, like codeActivationManager.
     */
    fun unsentGameResultsUploader(
        testResultRepository: TestResultRepository,
        resultsUploadHistoryRepository: ResultsUploadHistoryRepository,
        preferencesRepository: PreferencesRepository,
        application: Application,
        portalIdentifier: String
    ): UnsentGameResultsUploader {
        // Charsets.UTF_8 gives the same encoding as Charset.forName("UTF-8") used in
        // codeActivationManager, so both get the same string.
        return LibgdxHttpRequestUnsentGameResultsUploader(
            testResultRepository,
            resultsUploadHistoryRepository,
            preferencesRepository,
            application,
            String(Base64Coder.decodeLines(portalIdentifier), Charsets.UTF_8)
        )
    }

    /**
     * Upload history lives as files in local storage under "results-upload-history".
     */
    fun resultsUploadHistoryRepository(files: Files): ResultsUploadHistoryRepository {
        return FileResultsUploadHistoryRepository(historyDirectory = files.local("results-upload-history"))
    }

    /**
     * Memory size selection plays through the plain sound player.
     */
    fun memorySizeSelectionScreenFactory(
        tklBaseScreenConfiguration: TklBaseScreenConfiguration,
        resourceProvider: ResourceProvider,
        nativeLanguageRepository: NativeLanguageRepository,
        soundPlayer: SoundPlayer
    ): MemorySizeSelectionScreenFactory {
        return MemorySizeSelectionScreenFactoryImpl(
            tklBaseScreenConfiguration,
            resourceProvider,
            nativeLanguageRepository,
            soundPlayer
        )
    }

    /**
     * Returns the caching generator itself, so the same instance serves as both provider and
     * generator.
     */
    fun blurredCategoryBackgroundProvider(cachingBlurredBackgroundGenerator: CachingBlurredBackgroundGenerator): BlurredCategoryBackgroundProvider {
        return cachingBlurredBackgroundGenerator
    }

    /**
     * Returns the payment manager itself as the free-trial check, so both interfaces share one
     * object.
     */
    fun freeTrialAvailable(paymentManager: PaymentManager): FreeTrialAvailable {
        return paymentManager
    }

    /**
     * The mutable and read-only statistics views are the same object, so writes through one are
     * seen by the other.
     */
    fun mutableStatisticsRepository(
        perLearningLanguageStatisticsRepository: PerLearningLanguageStatisticsRepository
    ): MutableStatisticsRepository = perLearningLanguageStatisticsRepository

    /**
     * Read-only view of the per-learning-language statistics repository.
     */
    fun statisticsRepository(
        perLearningLanguageStatisticsRepository: PerLearningLanguageStatisticsRepository
    ): StatisticsRepository =
        perLearningLanguageStatisticsRepository

    /**
     * Always 10; termTestResultFactory and the help content both receive this value through a
     * Provider.
     */
    fun termTestResultBarWidthInSeconds(): Int {
        return 10
    }

}
