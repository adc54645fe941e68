/*
 * Supplies the website URL by joining the native language bundle's "websiteUri" entry with the
 * shared tracking query suffix.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import javax.inject.Provider
import org.ooverkommelig.req

internal class TrackedWebsiteUrlProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd,
) : () -> Provider<String> {
    override fun invoke(): Provider<String> {
        val repository = req<NativeLanguageRepository>(provided.nativeLanguageRepository())
        val urlTrackingSuffix = req<Provider<String>>(sgd.urlTrackingSuffix)

        // The lookup runs on every get, so a switch of native language changes the result without
        // rebuilding this provider.
        return Provider { "${repository.bundle["websiteUri"]}${urlTrackingSuffix.get()}" }
    }
}
