/*
 * Creates AboutContent instances, passing its injected services and the caller's listener. The
 * native language bundle, the application name and the notification token are fetched anew on each
 * create call. Each new content therefore reflects their current values, while content built
 * earlier keeps the values it was created with.
 */
package com.sybeno.tkl.ui.parent.various

import com.badlogic.gdx.utils.Clipboard
import com.sybeno.tkl.service.api.LanguageLocalizer
import com.sybeno.tkl.service.api.PreferencesRepository
import com.sybeno.tkl.service.api.contributor.ContributorRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.notification.DeviceNotificationToken
import com.sybeno.tkl.service.api.version.VersionRepository
import com.sybeno.tkl.standard.library.Holder
import com.sybeno.tkl.ui.assets.ResourceProvider
import com.sybeno.tkl.ui.commons.ButtonFactory
import javax.inject.Provider

class AboutContentFactoryImpl(
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val resourceProvider: ResourceProvider,
    private val languageLocalizer: LanguageLocalizer,
    private val aboutButtonsProvider: AboutButtonsProvider,
    private val buttonFactory: ButtonFactory,
    private val versionRepository: VersionRepository,
    private val applicationName: Provider<String>,
    private val contributorRepository: ContributorRepository,
    private val contributorLineActorFactory: ContributorLineActorFactory,
    private val preferencesRepository: PreferencesRepository,
    private val notificationTokenHolder: Holder<DeviceNotificationToken?>,
    private val clipboard: Clipboard,
) : AboutContentFactory {

    /**
     * Uses the first component of the held token, or the text "none" when the holder has no token,
     * so AboutContent always gets a non-null string to copy.
     */
    private fun getNotificationToken(): String {
        return (notificationTokenHolder.get()?.component1() ?: "none")
    }

    /**
     * Each call builds a fresh AboutContent with its own actors and listener.
     */
    override fun create(listener: AboutContent.Listener): AboutContent {
        val bundle = nativeLanguageRepository.getBundle()
        return AboutContent(
            bundle, resourceProvider, languageLocalizer, aboutButtonsProvider,
            buttonFactory, versionRepository, applicationName.get(),
            contributorRepository,
            contributorLineActorFactory,
            preferencesRepository,
            getNotificationToken(),
            clipboard,
            listener
        )
    }
}
