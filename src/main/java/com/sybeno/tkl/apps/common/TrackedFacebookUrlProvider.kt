/*
 * Supplies the Facebook URL with the shared tracking suffix appended.
 */
package com.sybeno.tkl.apps.common

import javax.inject.Provider
import org.ooverkommelig.req

internal class TrackedFacebookUrlProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd,
) : () -> Provider<String> {
    override fun invoke(): Provider<String> {
        val facebookUrl = req<Provider<String>>(provided.facebookUrl())
        val urlTrackingSuffix = req<Provider<String>>(sgd.urlTrackingSuffix)

        // Both providers are read again on every get, so a change to either value shows up without
        // rebuilding this provider.
        return Provider { "${facebookUrl.get()}${urlTrackingSuffix.get()}" }
    }
}
