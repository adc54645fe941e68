/*
 * Creates a provider of share text that fills the share.shareText bundle entry with the
 * application name and the websiteUri bundle value.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import javax.inject.Provider

import org.ooverkommelig.req

internal class ShareTextProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> Provider<String> {
    override fun invoke(): Provider<String> {
        val nativeLanguageRepository = req<NativeLanguageRepository>(provided.nativeLanguageRepository())
        val applicationName = req<Provider<String>>(sgd.applicationName)
        // The bundle is looked up again on every get, so if the repository later returns a
        // different bundle, later results use it.
        return Provider {
            val websiteUri = nativeLanguageRepository.getBundle().get("websiteUri")
            nativeLanguageRepository.getBundle()
                .format("share.shareText", applicationName.get(), websiteUri)
        }
    }
}
