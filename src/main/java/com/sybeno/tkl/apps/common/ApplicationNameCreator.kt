/*
 * Supplies the application name as a Provider that reads from the native language bundle.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import javax.inject.Provider
import org.ooverkommelig.req

/**
 * Creates a [Provider] of [String] which represents the application name.
 */
internal class ApplicationNameCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> Provider<String> {

    override fun invoke(): Provider<String> {
        val nativeLanguageRepository = req<NativeLanguageRepository>(provided.nativeLanguageRepository())
        // Formats the key on every get, so the text follows whatever bundle the repository
        // currently holds.
        return Provider { nativeLanguageRepository.bundle.format("application.name") }
    }
}
