/*
 * Builds category selection screens. Each screen gets the shared services passed in at
 * construction, plus values read from the repositories at the moment create is called: the
 * filtered category list, the child button data, the language qualifier and the theme permission.
 * The only state kept across calls is the clouds x position. create hands it to each new screen's
 * initialize, together with the caller's listener wrapped in a CloudsXSavingListener that also
 * receives this factory. setLastCloudsX replaces the stored position used by the next create.
 */
package com.sybeno.tkl.ui.category

import com.badlogic.gdx.Application
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.category.FreeCategoryRepository
import com.sybeno.tkl.service.api.category.ThemesEnabledForLanguageManager
import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.notification.NotificationPermissionManager
import com.sybeno.tkl.service.api.subs.SubscriptionType
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.category.components.AppTitleAirplaneFactory
import com.sybeno.tkl.ui.category.components.NotificationsAirplaneFactory
import com.sybeno.tkl.ui.child.ChildButtonFactory
import com.sybeno.tkl.ui.child.ChildButtonFactory.ButtonData
import com.sybeno.tkl.ui.event.EventEmitter
import com.sybeno.tkl.ui.idle.IdleListenerRegistry
import com.sybeno.tkl.ui.music.BackgroundMusicPlayer
import com.sybeno.tkl.ui.parent.menu.AdultsMenuFactory
import com.sybeno.tkl.ui.parentalgate.ParentalGate
import com.sybeno.tkl.ui.screen.TklBaseScreenConfiguration
import javax.inject.Provider

class CategorySelectionScreenFactoryImpl(
    private val tklBaseScreenConfiguration: TklBaseScreenConfiguration,
    private val application: Application,
    private val themesEnabledForLanguageManager: ThemesEnabledForLanguageManager,
    private val backgroundMusicPlayer: BackgroundMusicPlayer,
    private val resourceProvider: ResourceProvider,
    private val isPaidContentAvailableRepository: IsPaidContentAvailableRepository,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val learningLanguageRepository: LearningLanguageRepository,
    private val idleListenerRegistry: IdleListenerRegistry,
    private val appLogoResourceName: String,
    private val parentButtonTypes: List<ParentButtonType>,
    private val appTitleAirplaneFactory: AppTitleAirplaneFactory,
    private val notificationsAirplaneFactory: NotificationsAirplaneFactory,
    private val freeCategoryRepository: FreeCategoryRepository,
    private val parentalGate: ParentalGate,
    private val refreshEmitter: EventEmitter,
    private val adultsMenuFactory: AdultsMenuFactory,
    private val childRepository: ChildRepository,
    private val childButtonFactory: ChildButtonFactory,
    private val notificationPermissionManager: NotificationPermissionManager,
    private val preferencesRepository: PreferencesRepository,
    private val subscriptionType: Provider<SubscriptionType>
) : CategorySelectionScreenFactory {

    // Remembers the x position of the clouds from the previous time the category selection screen was shown.
    private var lastCloudsX = 0f

    /**
     * Returns null, meaning no child button, only when there are no groups of children and the
     * subscription type is not PORTAL. With PORTAL the button appears even without groups.
     * Otherwise it shows the active child's name and icon, or the fixed no-child-selected data
     * when there is no active child.
     */
    private fun createChildButtonData(): ButtonData? {
       val activeChild = childRepository.activeChild
       return when {
           // The subscription type is fetched through the Provider on every call rather than fixed
           // when the factory was built.
           childRepository.groupsOfChildren.isEmpty()
           && subscriptionType.get() != SubscriptionType.PORTAL ->
               null

           activeChild == null ->
               ButtonData.BUTTON_NO_CHILD_SELECTED

           else ->
               ButtonData(
                   activeChild.displayName,
                   activeChild.iconName
               )
       }
    }

    /**
     * Gives the starting clouds x used only while no position is stored: 6100 when the learning
     * language is Dutch, 5600 for any other language.
     */
    private fun determineDefaultCloudX() = when (learningLanguageRepository.get()) {
        Language.DUTCH -> 6100f
        else -> 5600f
    }

    private fun determineUserAllowedToSelectThemes() = themesEnabledForLanguageManager.getUserAllowedToCustomizeThemesForCurrentLearningLanguage()

    /**
     * Combines the native and learning language codes, so codes en and nl give "i:en l:nl".
     */
    private fun makeScreenViewQualifier() = "i:" + nativeLanguageRepository.get().code + " l:" + learningLanguageRepository.get().code

    override fun create(listener: CategorySelectionScreenListener): CategorySelectionScreen {
        // Every argument built by a helper call here is evaluated now, so a screen created after a
        // language, child or subscription change reflects that change.
        val categorySelectionScreen = CategorySelectionScreen(
            tklBaseScreenConfiguration,
            application,
            themesEnabledForLanguageManager.findCategoriesFilteredByEnabledness(),
            backgroundMusicPlayer,
            resourceProvider,
            isPaidContentAvailableRepository,
            nativeLanguageRepository.bundle,
            idleListenerRegistry,
            appLogoResourceName,
            parentButtonTypes,
            appTitleAirplaneFactory,
            notificationsAirplaneFactory,
            freeCategoryRepository,
            parentalGate,
            refreshEmitter,
            adultsMenuFactory,
            createChildButtonData(),
            childButtonFactory,
            makeScreenViewQualifier(),
            determineUserAllowedToSelectThemes(),
            notificationPermissionManager,
            preferencesRepository
        )

        // Zero is the unset marker. On the first create, or after setLastCloudsX(0f), the
        // language-based default is stored and kept for later calls.
        if (lastCloudsX == 0f) {
            lastCloudsX = determineDefaultCloudX()
        }

        // The default has to be resolved before this call, because initialize receives the stored
        // x directly.
        categorySelectionScreen.initialize(CloudsXSavingListener(this, categorySelectionScreen, listener), lastCloudsX)
        return categorySelectionScreen
    }

    fun setLastCloudsX(lastCloudsX: Float) {
        this.lastCloudsX = lastCloudsX
    }
}
