/*
 * Provider functions for the startup dependency graph, each building or exposing one object from
 * its parameters. Platform services (graphics, audio, files, preferences) come from the libGDX
 * Application, and most other providers are built on top of them. Input flows from the root
 * multiplexer to the idle registry, then the screen multiplexer, then the exit notifier; the
 * notifier's listener closes popups on the current screen display or calls the screen-closer
 * holder. The only state the module keeps is the launch preferences repository, which gets its
 * delegatee when preferencesRepository is called. Because init takes both tracking enrichers as
 * parameters, resolving it forces them to be built and registered.
 */
package com.sybeno.tkl.apps.common.di

import com.badlogic.gdx.Application
import com.badlogic.gdx.Audio
import com.badlogic.gdx.Files
import com.badlogic.gdx.Graphics
import com.badlogic.gdx.InputMultiplexer
import com.badlogic.gdx.InputProcessor
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.files.FileHandle
import com.badlogic.gdx.graphics.GL20
import com.badlogic.gdx.graphics.g2d.SpriteBatch
import com.badlogic.gdx.graphics.glutils.ShaderProgram
import com.badlogic.gdx.utils.Disposable
import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.apps.common.LocaleToLanguageConverter
import com.sybeno.tkl.apps.common.ResourceToCollectionMaps
import com.sybeno.tkl.apps.common.shader.TklShaders
import com.sybeno.tkl.service.GdxPreferencesRepository
import com.sybeno.tkl.service.LaunchPreferencesRepository
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.MutableLearningLanguageRepository
import com.sybeno.tkl.service.api.language.MutableNativeLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.tracking.ActivationCodeEnricher
import com.sybeno.tkl.service.api.tracking.LearningLanguageCodeEnricher
import com.sybeno.tkl.service.api.tracking.TrackingService
import com.sybeno.tkl.service.language.MutableLearningLanguageRepositoryImpl
import com.sybeno.tkl.service.language.MutableNativeLanguageRepositoryImpl
import com.sybeno.tkl.standard.library.Holder
import com.sybeno.tkl.standard.library.SingletonUpdatableHolder
import com.sybeno.tkl.standard.library.UpdatableHolder
import com.sybeno.tkl.standard.library.language.FallbackToEnglishForUntranslatedTklBundleFactory
import com.sybeno.tkl.standard.library.language.TklBundleFactory
import com.sybeno.tkl.standard.library.time.Clock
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
import com.sybeno.tkl.ui.di.StartupObjectGraph
import com.sybeno.tkl.ui.idle.IdleListenerRegistry
import com.sybeno.tkl.ui.idle.IdleListenerRegistryImpl
import com.sybeno.tkl.ui.loading.LoadingScreenFactory
import com.sybeno.tkl.ui.loading.LoadingScreenFactoryImpl
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer
import com.sybeno.tkl.ui.music.GdxBackgroundMusicPlayer
import com.sybeno.tkl.ui.music.NoOperationBackgroundMusicPlayer
import com.sybeno.tkl.ui.screen.ScreenDisplay
import com.sybeno.tkl.ui.screen.ScreenDisplayConfigurator
import com.sybeno.tkl.ui.screen.WithLoadingScreenScreenDisplayImpl
import java.util.Locale

/**
 * The launch preferences repository is supplied from outside and later mutated by
 * preferencesRepository, so whoever else holds it sees the Gdx-backed preferences once that
 * provider has run.
 */
class StartupModule(private val launchPreferencesRepository: LaunchPreferencesRepository) {
    fun graphics(application: Application): Graphics = application.graphics

    fun audio(application: Application): Audio = application.audio

    fun files(application: Application): Files = application.files

    fun openGlContext(graphics: Graphics): GL20 = graphics.gL20

    /**
     * The registry is built on libGDX's shared global Timer instance, not on a timer of its own.
     */
    fun idleListenerRegistryImpl() = IdleListenerRegistryImpl(Timer.instance())

    /**
     * The native language is read from the repository when this provider is resolved, so it holds
     * whatever the repository returns at that moment.
     */
    fun nativeLanguage(nativeLanguageRepository: NativeLanguageRepository): Language = nativeLanguageRepository.get()

    /**
     * The handle is internal, so it resolves against the application's packaged assets and not
     * against a writable location.
     */
    fun interfaceBundlePath(files: Files) = files.internal("bundles/interface")

    fun interfaceBundleFactory(interfaceBundlePath: FileHandle): TklBundleFactory {
        return FallbackToEnglishForUntranslatedTklBundleFactory(interfaceBundlePath)
    }

    /**
     * Both language repositories are seeded with the language converted from the JVM's default
     * Locale. The native repository also depends on the learning repository, so the learning one
     * must be resolvable first.
     */
    fun mutableNativeLanguageRepositoryImpl(
        learningLanguageRepository: LearningLanguageRepository,
        preferences: Preferences,
        tklBundleFactory: TklBundleFactory,
    ) = MutableNativeLanguageRepositoryImpl(
        LocaleToLanguageConverter.getLanguageFromLocale(
            Locale.getDefault(),
        ),
        learningLanguageRepository,
        preferences,
        tklBundleFactory,
    )

    fun mutableLearningLanguageRepositoryImpl(
        preferences: Preferences,
        tklBundleFactory: TklBundleFactory,
    ) = MutableLearningLanguageRepositoryImpl(
        LocaleToLanguageConverter.getLanguageFromLocale(
            Locale.getDefault(),
        ),
        preferences,
        tklBundleFactory,
    )

    fun colorOverridingShader(files: Files): ShaderProgram = TklShaders(files).colorOverridingShader()

    /**
     * The 1000 passed to SpriteBatch is its maximum sprite count per batch; drawing more sprites
     * than that triggers an intermediate flush.
     */
    fun spriteBatch(): SpriteBatch = SpriteBatch(1000)

    fun resourceManager(
        application: Application,
        assetManager: AssetManager,
        skinsMap: ResourceToCollectionMap,
        textureAtlasMap: ResourceToCollectionMap,
    ): ResourceManager {
        return ResourceManagerImpl(application, assetManager, skinsMap, textureAtlasMap)
    }

    /**
     * Logging is only verbose when both conditions hold, so an Android build stays at level 0 even
     * with debugging enabled.
     */
    fun assetManager(application: Application): AssetManager {
        return AssetManager().apply {
            // 3 = debug logging, 0 = no logging
            if (application.type == Application.ApplicationType.Desktop && DevelopmentOptions.isDebuggingEnabled()) {
                logger.level = 3
            } else {
                logger.level = 0
            }
        }
    }

    fun preferences(application: Application): Preferences = application.getPreferences("preferences")

    /**
     * A missing property gives false. Otherwise Kotlin's toBoolean is true only for "true" in any
     * letter case, so "TRUE" enables presentation mode and "yes" does not.
     */
    fun isInPresentationMode() = System.getProperty("tkl.presentationMode")?.toBoolean() ?: false

    fun backgroundMusicPlayer(
        preferencesRepository: PreferencesRepository,
        isInPresentationMode: Boolean,
    ): BackgroundMusicPlayer =
        if (isInPresentationMode) {
            NoOperationBackgroundMusicPlayer()
        } else {
            GdxBackgroundMusicPlayer(preferencesRepository)
        }

    /**
     * InputMultiplexer offers each event to its processors in this order and stops at the first
     * one that returns true. The idle registry therefore sees events before screens do, and the
     * exit notifier only receives what the screen multiplexer did not consume.
     */
    fun rootInputProcessor(
        idleListenerRegistry: IdleListenerRegistryImpl,
        screenMultiplexer: InputMultiplexer,
        exitActionNotifier: ExitActionNotifier,
    ): InputProcessor {
        return InputMultiplexer(idleListenerRegistry, screenMultiplexer, exitActionNotifier)
    }

    fun exitActionNotifier(listener: ExitActionListener) = ExitActionNotifier(listener)

    /**
     * This starts empty; it has the same type as the input parameter of screenDisplayImpl, which
     * is where screen processors are attached.
     */
    fun screenInputMultiplexer() = InputMultiplexer()

    /**
     * The identity is built from the lowercased platform type, so Desktop gives "desktop.tkl.all"
     * and Android gives "android.tkl.all". Locale.ROOT keeps the lowercasing independent of the
     * device's locale rules.
     */
    fun appIdentity(application: Application) = "${application.type.name.lowercase(Locale.ROOT)}.tkl.all"

    /**
     * The URL comes from the native-language bundle under the key "facebookUri", so it can differ
     * per interface language.
     */
    fun facebookUrl(nativeLanguageRepository: NativeLanguageRepository): String =
        nativeLanguageRepository.bundle.get("facebookUri")

    /**
     * This returns the launch repository rather than the new Gdx repository, so callers get the
     * object whose delegatee was just replaced. Every call installs a fresh delegatee.
     */
    fun preferencesRepository(preferences: Preferences): PreferencesRepository {
        launchPreferencesRepository.delegatee = GdxPreferencesRepository(preferences)
        return launchPreferencesRepository
    }

    /**
     * The provider shares the same asset manager and maps as resourceManager, so both see the same
     * loaded assets.
     */
    fun resourceProvider(
        assetManager: AssetManager,
        skinsMap: ResourceToCollectionMap,
        textureAtlasMap: ResourceToCollectionMap,
    ): ResourceProvider {
        return ResourceProviderImpl(assetManager, skinsMap, textureAtlasMap)
    }

    fun skinsMap() = ResourceToCollectionMaps.skinsMap()

    fun screenDisplayImpl(
        application: Application,
        graphics: Graphics,
        resourceManager: ResourceManager,
        input: InputMultiplexer,
        loadingScreenFactory: LoadingScreenFactory,
    ) = WithLoadingScreenScreenDisplayImpl(
        application = application,
        graphics = graphics,
        resourceManager = resourceManager,
        input = input,
        loadingScreenFactory = loadingScreenFactory,
    )

    fun loadingScreenFactoryImpl(
        resourceManager: ResourceManager,
        resourceProvider: ResourceProvider,
        spriteBatch: SpriteBatch,
    ) = LoadingScreenFactoryImpl(
        resourceManager = resourceManager,
        resourceProvider = resourceProvider,
        spriteBatch = spriteBatch,
    )

    /**
     * The list holds the asset manager, the sprite batch and the shader, in that order, for
     * whoever disposes the graph.
     */
    fun disposables(
        assetManager: AssetManager,
        spriteBatch: SpriteBatch,
        shader: ShaderProgram,
    ): Collection<Disposable> = mutableListOf(assetManager, spriteBatch, shader)

    fun textureAtlasMap(): ResourceToCollectionMap = ResourceToCollectionMaps.textureAtlasMap()

    /**
     * The holder starts with a no-op Runnable, so calling the screen closer before any screen has
     * set one does nothing instead of failing.
     */
    fun updateableScreenCloserHolder(): UpdatableHolder<Runnable> = SingletonUpdatableHolder(NoOperationRunnable())

    fun popupAndScreenClosingExitListener(
        popupStack: PopupStack,
        screenCloserHolder: Holder<Runnable>,
    ) = PopupAndScreenClosingExitListener(popupStack, screenCloserHolder)

    /**
     * Popups are shown on whatever screen the given display currently has.
     */
    fun popupStack(screenDisplay: ScreenDisplay): PopupStack {
        return OnCurrentScreenShowingPopupStack(screenDisplay)
    }

    fun clock(): Clock = SystemClock()

    /**
     * Creating the enricher also registers it with the tracking service through also, so each call
     * adds one more enricher.
     */
    fun learningLanguageCodeEnricher(
        learningLanguageRepository: LearningLanguageRepository,
        trackingService: TrackingService,
    ) = LearningLanguageCodeEnricher(learningLanguageRepository)
        .also(trackingService::addEventEnricher)

    /**
     * The activation-code enricher reads from the preferences repository and is registered with
     * the tracking service the same way as the learning-language one.
     */
    fun activationCodeEnricher(
        preferencesRepository: PreferencesRepository,
        trackingService: TrackingService,
    ) = ActivationCodeEnricher(preferencesRepository)
        .also(trackingService::addEventEnricher)

    /**
     * Both enrichers are taken only to force their creation; the returned Init marker does not use
     * them.
     */
    fun init(
        learningLanguageCodeEnricher: LearningLanguageCodeEnricher,
        activationCodeEnricher: ActivationCodeEnricher,
    ) = StartupObjectGraph.Init

    fun appLogoResourceName(): String = "start-up/logo.png"

    /**
     * The providers below only re-expose an implementation under an interface type. Note that
     * learningLanguageRepository and mutableLearningLanguageRepository both take the same
     * implementation type, as do screenDisplay and screenDisplayConfigurator.
     */
    fun exitActionListener(listener: PopupAndScreenClosingExitListener): ExitActionListener = listener
    fun idleListenerRegistry(idleListenerRegistry: IdleListenerRegistryImpl): IdleListenerRegistry = idleListenerRegistry
    fun learningLanguageRepository(mutableLearningLanguageRepository: MutableLearningLanguageRepositoryImpl): LearningLanguageRepository = mutableLearningLanguageRepository
    fun loadingScreenFactory(loadingScreenFactoryImpl: LoadingScreenFactoryImpl): LoadingScreenFactory = loadingScreenFactoryImpl
    fun mutableLearningLanguageRepository(mutableLearningLanguageRepositoryImpl: MutableLearningLanguageRepositoryImpl): MutableLearningLanguageRepository = mutableLearningLanguageRepositoryImpl
    fun mutableNativeLanguageRepository(mutableNativeLanguageRepositoryImpl: MutableNativeLanguageRepositoryImpl): MutableNativeLanguageRepository = mutableNativeLanguageRepositoryImpl
    fun nativeLanguageRepository(mutableNativeLanguageRepository: MutableNativeLanguageRepositoryImpl): NativeLanguageRepository = mutableNativeLanguageRepository
    /**
     * The updatable holder is exposed here as a read-only Holder, which is how
     * popupAndScreenClosingExitListener receives it.
     */
    fun screenCloserHolder(holder: UpdatableHolder<Runnable>): Holder<Runnable> = holder
    fun screenDisplay(withLoadingScreenScreenDisplay: WithLoadingScreenScreenDisplayImpl): ScreenDisplay = withLoadingScreenScreenDisplay
    fun screenDisplayConfigurator(withLoadingScreenScreenDisplay: WithLoadingScreenScreenDisplayImpl): ScreenDisplayConfigurator = withLoadingScreenScreenDisplay

    companion object
}
