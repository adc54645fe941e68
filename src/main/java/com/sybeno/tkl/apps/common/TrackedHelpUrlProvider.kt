/*
 * Supplies the help page URL. It takes the "helpUri" entry of the native language bundle and
 * appends the tracking suffix.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import javax.inject.Provider
import org.ooverkommelig.req

internal class TrackedHelpUrlProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd,
) : () -> Provider<String> {
    override fun invoke(): Provider<String> {
        val repository = req<NativeLanguageRepository>(provided.nativeLanguageRepository())
        val urlTrackingSuffix = req<Provider<String>>(sgd.urlTrackingSuffix)

        // The bundle is read on every get rather than captured once, so after the native language
        // changes, the next URL uses the new language's entry.
        return Provider { "${repository.bundle["helpUri"]}${urlTrackingSuffix.get()}" }
    }
}
