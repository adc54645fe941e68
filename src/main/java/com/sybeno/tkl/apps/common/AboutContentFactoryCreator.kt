/*
 * Builds an AboutContentFactoryImpl from twelve dependencies, mixing ones from the Provided
 * externals with definitions held on sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.parent.various.AboutContentFactoryImpl
import org.ooverkommelig.req

/**
 * Creates an [AboutContentFactoryImpl].
 */
internal class AboutContentFactoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> AboutContentFactoryImpl {
    /**
     * Arguments are positional, so their order must match the constructor; each one is resolved
     * through req when invoke runs.
     */
    override fun invoke() = AboutContentFactoryImpl(
        req(provided.nativeLanguageRepository()),
        req(provided.resourceProvider()),
        req(sgd.languageLocalizer),
        req(provided.aboutButtonsProvider()),
        req(sgd.buttonFactory),
        req(sgd.versionRepository),
        req(sgd.applicationName),
        req(sgd.contributorRepository),
        req(provided.contributorLineActorFactory()),
        req(provided.preferencesRepository()),
        req(provided.notificationTokenHolder()),
        req(sgd.clipboard)
    )
}
