/*
 * Creates the component that shows each language's name in that same language. It is backed only
 * by the interface bundle factory from the provided dependencies.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.languagechoice.components.LanguageNameInItsOwnLanguage

import org.ooverkommelig.req

internal class LanguageNameInItsOwnLanguageProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> LanguageNameInItsOwnLanguage {
    override operator fun invoke(): LanguageNameInItsOwnLanguage = LanguageNameInItsOwnLanguage(req(provided.interfaceBundleFactory()))
}
