/*
 * Supplies the application slogan as a Provider that reads from the native language bundle.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import javax.inject.Provider
import org.ooverkommelig.req

/**
 * Creates a [Provider] of [String] which represents the application slogan.
 */
internal class ApplicationSloganCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> Provider<String> {

    override fun invoke(): Provider<String> {
        val nativeLanguageRepository = req<NativeLanguageRepository>(provided.nativeLanguageRepository())
        // The repository is resolved once, but the key is formatted on every get, so the slogan
        // tracks the current bundle.
        return Provider { nativeLanguageRepository.bundle.format("application.slogan") }
    }
}
