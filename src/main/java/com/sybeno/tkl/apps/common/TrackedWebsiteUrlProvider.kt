package com.sybeno.tkl.apps.common

import javax.inject.Provider
import org.ooverkommelig.req

internal class TrackedWebsiteUrlProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd,
) : () -> Provider<String> {
    override fun invoke(): Provider<String> {
        val repository = req(provided.nativeLanguageRepository())
        val urlTrackingSuffix = req(sgd.urlTrackingSuffix)

        // The website URI is looked up in the current bundle on each get, with the suffix
        // appended.
        return Provider { "${repository.bundle["websiteUri"]}${urlTrackingSuffix.get()}" }
    }
}
