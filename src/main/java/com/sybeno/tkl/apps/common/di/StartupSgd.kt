/*
 * Builds the start-up object graph with the ooverkommelig dependency-injection library. Each
 * property is a Once definition whose block creates its object, pulling in collaborators through
 * req and casting them to the needed type. Four definitions come from outside through Provided,
 * and most others derive from the libGDX Application. Language services are built from the default
 * locale and stored preferences, while assets and screens share one AssetManager and SpriteBatch.
 * Idle tracking, screen input and exit handling feed one root input multiplexer, and exits pass
 * from ExitActionNotifier through the closing listener and popup stack to the screen display.
 */
package com.sybeno.tkl.apps.common.di

import com.badlogic.gdx.Application
import com.badlogic.gdx.Files
import com.badlogic.gdx.Graphics
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.InputProcessor
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.assets.loaders.resolvers.InternalFileHandleResolver
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.utils.Disposable
import com.badlogic.gdx.utils.Logger
import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.apps.common.LocaleToLanguageConverter
import com.sybeno.tkl.apps.common.ResourceToCollectionMaps
import com.sybeno.tkl.apps.common.gdx.ByteArrayLoader
import com.sybeno.tkl.apps.common.shader.TklShaders
import com.sybeno.tkl.service.GdxPreferencesRepository
import com.sybeno.tkl.service.LaunchPreferencesRepository
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.language.ChangeLearningLanguageListener
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.service.language.ChangeLearningLanguageServiceImpl
import com.sybeno.tkl.service.language.ChangeNativeLanguageServiceImpl
import com.sybeno.tkl.service.language.LearningLanguageToTrackingServiceDefaultParameterForwarder
import com.sybeno.tkl.standard.library.Holder
import com.sybeno.tkl.standard.library.SingletonUpdatableHolder
import com.sybeno.tkl.standard.library.language.FallbackToEnglishForUntranslatedTklBundleFactory
import com.sybeno.tkl.standard.library.language.TklBundleFactory
import com.sybeno.tkl.standard.library.time.SystemClock
import com.sybeno.tkl.ui.DevelopmentOptions
import com.sybeno.tkl.ui.ExitActionListener
import com.sybeno.tkl.ui.ExitActionNotifier
import com.sybeno.tkl.ui.NoOperationRunnable
import com.sybeno.tkl.ui.PopupAndScreenClosingExitListener
import com.sybeno.tkl.ui.assets.ResourceManager
import com.sybeno.tkl.ui.assets.ResourceManagerImpl
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.assets.ResourceProviderImpl
import com.sybeno.tkl.ui.assets.ResourceToCollectionMap
import com.sybeno.tkl.ui.commons.popups.OnCurrentScreenShowingPopupStack
import com.sybeno.tkl.ui.commons.popups.PopupStack
import com.sybeno.tkl.ui.di.init.InitializationDependencyDefinitions
import com.sybeno.tkl.ui.idle.IdleListenerRegistryImpl
import com.sybeno.tkl.ui.loading.LoadingScreenFactory
import com.sybeno.tkl.ui.loading.LoadingScreenFactoryImpl
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer
import com.sybeno.tkl.ui.music.GdxBackgroundMusicPlayer
import com.sybeno.tkl.ui.music.NoOperationBackgroundMusicPlayer
import com.sybeno.tkl.ui.screen.ScreenDisplay
import com.sybeno.tkl.ui.screen.WithLoadingScreenScreenDisplayImpl
import java.util.Locale
import javax.inject.Provider
import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.Once
import org.ooverkommelig.SubGraphDefinition
import org.ooverkommelig.req

class StartupSgd(
    provided: Provided,
    objectGraphConfiguration: ObjectGraphConfiguration = ObjectGraphConfiguration()) : SubGraphDefinition(objectGraphConfiguration) {
    /**
     * The enclosing graph must supply these four definitions; they are passed as Definitions and
     * resolved here only through req.
     */
    interface Provided {
        fun application(): Definition
        fun launchPreferencesRepository(): Definition
        fun mustSkipSplashScreen(): Definition
        fun trackingService(): Definition
    }

    val graphics by Once { (req(provided.application()) as Application).graphics }

    val audio by Once { (req(provided.application()) as Application).audio }

    val files by Once { (req(provided.application()) as Application).files }

    val timer by Once { Timer.instance() }

    val openGlContext by Once { (req(graphics) as Graphics).gL20 }

    val idleListenerRegistry by Once { IdleListenerRegistryImpl(req(timer) as Timer) }

    /**
     * Reads the native language once, from the repository's get() at the time this definition is
     * first required.
     */
    val nativeLanguage by Once { (req(nativeLanguageRepository) as ChangeNativeLanguageServiceImpl).get() }

    /**
     * Starts from the language of the JVM default locale and is also given the learning-language
     * repository, the shared preferences and the interface bundle factory.
     */
    val nativeLanguageRepository by Once {
        ChangeNativeLanguageServiceImpl(
            LocaleToLanguageConverter.getLanguageFromLocale(Locale.getDefault()),
            req(learningLanguageRepository) as LearningLanguageRepository,
            req(preferences) as Preferences,
            req(interfaceBundleFactory) as TklBundleFactory)
    }

    val interfaceBundlePath by Once { (req(files) as Files).internal("bundles/interface") }

    val interfaceBundleFactory by Once { FallbackToEnglishForUntranslatedTklBundleFactory(req(interfaceBundlePath) as FileHandle) }

    /**
     * Built from the same default-locale language, preferences and bundle factory as the
     * native-language service.
     */
    val learningLanguageRepository by Once {
        ChangeLearningLanguageServiceImpl(
            LocaleToLanguageConverter.getLanguageFromLocale(Locale.getDefault()),
            req(preferences) as Preferences,
            req(interfaceBundleFactory) as TklBundleFactory)
    }.wire {
        it.addListener(req(learningLanguageToTrackingServiceDefaultParameterForwarder) as ChangeLearningLanguageListener)
    }

    val colorOverridingShader by Once {
        TklShaders(req(files) as Files).colorOverridingShader()
    }

    /**
     * The 1000 is libGDX's maximum number of sprites per batch before a flush.
     */
    val spriteBatch by Once { SpriteBatch(1000) }

    /**
     * Shares the AssetManager and both resource maps with resourceProvider, so both see the same
     * loaded assets.
     */
    val resourceManager by Once {
        ResourceManagerImpl(
            req(provided.application()) as Application,
            req(assetManager) as AssetManager,
            req(skinsMap) as ResourceToCollectionMap,
            req(textureAtlasMap) as ResourceToCollectionMap)
    }

    val assetManager by Once {
        // One resolver serves both the AssetManager and the ByteArrayLoader, so raw byte arrays
        // load from the same internal files as other assets.
        val resolver = InternalFileHandleResolver()
        val assetManager = AssetManager(resolver)
        assetManager.setLoader(ByteArray::class.java, ByteArrayLoader(resolver))
        // Debug logging of asset loading only on desktop with debugging enabled.
        val applicationType = (req(provided.application()) as Application).type
        // Both conditions must hold; for example, an Android build with debugging enabled still
        // gets Logger.NONE.
        val assertDebugLevelLogging = applicationType == Application.ApplicationType.Desktop && DevelopmentOptions.isDebuggingEnabled()
        assetManager.logger.level = if (assertDebugLevelLogging) Logger.DEBUG else Logger.NONE
        assetManager
    }

    /**
     * All stored settings live in one libGDX Preferences store named "preferences", which both
     * language services and GdxPreferencesRepository use.
     */
    val preferences by Once { (req(provided.application()) as Application).getPreferences("preferences") }

    /**
     * Kotlin's toBoolean is true only for "true", ignoring case, so "TRUE" enables the mode while
     * "yes", "1" or an unset property leave it false.
     */
    val isInPresentationMode by Once { System.getProperty("tkl.presentationMode")?.toBoolean() ?: false }

    val backgroundMusicPlayer by Once<BackgroundMusicPlayer> {
        // In presentation mode, music is replaced by a player that does nothing.
        if (req(isInPresentationMode) as Boolean) NoOperationBackgroundMusicPlayer()
        else GdxBackgroundMusicPlayer(req(this@StartupSgd.preferencesRepository) as PreferencesRepository)
    }

    /**
     * InputMultiplexer offers each event to its processors in this order until one handles it. The
     * exit notifier therefore sees only events that idle tracking and the current screen left
     * unhandled.
     */
    val rootInputProcessor by Once { InputMultiplexer(req(idleListenerRegistry) as InputProcessor, req(screenInputMultiplexer) as InputProcessor, req(exitActionNotifier) as InputProcessor) }

    val exitActionNotifier by Once { ExitActionNotifier(req(popupAndScreenClosingExitListener) as ExitActionListener) }

    /**
     * Created empty here; it is handed to screenDisplay.
     */
    val screenInputMultiplexer by Once { InputMultiplexer() }

    /**
     * A Provider that rebuilds the string on each get from the application type's lowercased name,
     * e.g. Desktop gives "desktop.tkl.all".
     */
    val appIdentity by Once { Provider {
        val platform = (req(provided.application()) as Application).type.name.lowercase()
        "${platform}.tkl.all"
    } }

    val appLogoResourceName by Once { "start-up/logo.png" }

    /**
     * Looks up "facebookUri" in the native-language service's bundle on every get, so the value
     * comes from whatever bundle the service holds at that moment.
     */
    val facebookUrl by Once { Provider { (req(nativeLanguageRepository) as ChangeNativeLanguageServiceImpl).bundle.get("facebookUri") } }

    val preferencesRepository by Once {
        (req(provided.launchPreferencesRepository()) as LaunchPreferencesRepository).also {
            // The delegatee is assigned before deviceUuid is read and passed to the tracking
            // service as the user id.
            it.delegatee = GdxPreferencesRepository(req(preferences) as Preferences)
            (req(provided.trackingService()) as TrackingService).setUserId(it.deviceUuid.toString())
        }
    }

    val resourceProvider by Once {
        ResourceProviderImpl(
            req(assetManager) as AssetManager,
            req(skinsMap) as ResourceToCollectionMap,
            req(textureAtlasMap) as ResourceToCollectionMap)
    }

    val skinsMap by Once { ResourceToCollectionMaps.skinsMap() }

    val screenDisplay by Once {
        WithLoadingScreenScreenDisplayImpl(
            req(provided.application()) as Application,
            req(graphics) as Graphics,
            req(resourceManager) as ResourceManager,
            req(screenInputMultiplexer) as InputMultiplexer,
            req(loadingScreenFactory) as LoadingScreenFactory)
    }

    val loadingScreenFactory by Once {
        LoadingScreenFactoryImpl(
            req(resourceManager) as ResourceManager,
            req(resourceProvider) as ResourceProvider,
            req(spriteBatch) as SpriteBatch)
    }

    /**
     * Gathers the three created objects that implement Disposable, so their owner can release them
     * together when shutting down.
     */
    val disposables by Once {
        listOf(
            req(assetManager) as Disposable,
            req(spriteBatch) as Disposable,
            req(colorOverridingShader) as Disposable)
    }

    val textureAtlasMap by Once { ResourceToCollectionMaps.textureAtlasMap() }

    /**
     * Holds a no-op runnable until something replaces it, so the exit listener always has a
     * runnable to call.
     */
    val screenCloserHolder by Once { SingletonUpdatableHolder<Runnable>(NoOperationRunnable()) }

    /**
     * The exit path's dependencies form a chain: exitActionNotifier needs this listener, which
     * needs popupStack, which needs screenDisplay.
     */
    val popupAndScreenClosingExitListener by Once { PopupAndScreenClosingExitListener(req(popupStack) as PopupStack, req(screenCloserHolder) as Holder<Runnable>) }

    val popupStack by Once { OnCurrentScreenShowingPopupStack(req(screenDisplay) as ScreenDisplay) }

    val clock by Once { SystemClock() }

    /**
     * The forwarder receives the learning language current at creation together with the tracking
     * service.
     */
    val learningLanguageToTrackingServiceDefaultParameterForwarder: Definition by Once {
        LearningLanguageToTrackingServiceDefaultParameterForwarder(req(provided.trackingService()) as TrackingService, (req(learningLanguageRepository) as ChangeLearningLanguageServiceImpl).get())
    }

    val initializationDependencyDefinitions by Once {
        // Passes the Definitions themselves instead of resolved objects via req, leaving
        // InitializationDependencyDefinitions to resolve them when it needs them.
        InitializationDependencyDefinitions(
            appLogoResourceName,
            provided.application(),
            backgroundMusicPlayer,
            provided.mustSkipSplashScreen(),
            nativeLanguage,
            preferencesRepository,
            resourceManager,
            resourceProvider,
            spriteBatch)
    }

    companion object
}
