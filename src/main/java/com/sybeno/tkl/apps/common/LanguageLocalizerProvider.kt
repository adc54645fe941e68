/*
 * Builds a bundle-based localizer from the learning and native language repositories. It needs
 * both so that text can be resolved for either language.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.localisation.BundleLanguageLocalizer

import org.ooverkommelig.req

internal class LanguageLocalizerProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> BundleLanguageLocalizer {
    override operator fun invoke(): BundleLanguageLocalizer = BundleLanguageLocalizer(
        req(provided.learningLanguageRepository()),
        req(provided.nativeLanguageRepository())
    )
}
