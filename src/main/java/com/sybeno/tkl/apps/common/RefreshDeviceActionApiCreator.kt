/*
 * Assembles a RefreshDeviceActivationApiImpl when invoked. It takes five collaborators from the
 * provided dependencies and a web server URL prefix that can be overridden at launch without
 * rebuilding the portal definition.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.utils.Base64Coder
import com.sybeno.tkl.service.impl.device_activation_refresh.RefreshDeviceActivationApiImpl

import java.nio.charset.Charset

import org.ooverkommelig.req

internal class RefreshDeviceActionApiCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> RefreshDeviceActivationApiImpl {
    /**
     * The elvis operator only evaluates its right side when the property is null, so while
     * tkl.portalBaseUri is set the portal identifier is never requested or decoded.
     */
    override fun invoke() =
        RefreshDeviceActivationApiImpl(
            application = req(provided.application()),
            appUsageDuration = req(provided.appUsageDuration()),
            deviceNotificationTokenHolder = req(provided.notificationTokenHolder()),
            preferencesRepository = req(provided.preferencesRepository()),
            versionRepository = req(provided.platformSpecificVersionRepository()),
            // The system property tkl.portalBaseUri, when set; else the portal identifier, stored
            // Base64-encoded.
            webServerUrlPrefix = System.getProperty("tkl.portalBaseUri") ?: String(
                Base64Coder.decodeLines(req(sgd.portalSgd.portalIdentifier)),
                Charset.forName("UTF-8")
            )
        )
}
