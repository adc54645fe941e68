/*
 * Builds the parental gate popup factory from resource, language, tracking, player and actor
 * dependencies plus a trailing lambda that yields groups of ParentalGateTerm. The lambda turns the
 * native language into a term set language, keeps the eligible terms of each term set, and maps
 * each one to its image names and text.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.converter.termset.LanguageConverter
import com.sybeno.tkl.termset.api.Term
import com.sybeno.tkl.termset.api.TermSet
import com.sybeno.tkl.termset.api.TsLanguage
import com.sybeno.tkl.ui.parentalgate.ParentalGatePopupFactoryImpl
import com.sybeno.tkl.ui.parentalgate.ParentalGateTerm
import org.ooverkommelig.req

internal class ParentalGatePopupFactoryProvider(
        private val provided: AppsCommonApplicationSgd.Provided,
        private val sgd: AppsCommonApplicationSgd
) : () -> ParentalGatePopupFactoryImpl {
    /**
     * The native language is read inside the lambda, so it reflects the repository's value when
     * the lambda runs, not when the factory was built.
     */
    override fun invoke() = ParentalGatePopupFactoryImpl(
            req(provided.resourceProvider()),
            req(provided.nativeLanguageRepository()),
            req(provided.trackingService()),
            req(sgd.askForHelpPlayer),
            req(sgd.wordImageActorFactory)
    ) {
        // Terms whose localized text is "TRAN" are left out.
        fun Term.eligibleForParentalGate(language: TsLanguage) =
                getLocalizedTerm(language).text != "TRAN"

        // Yields one list per term set in input order; sets with no eligible term are dropped, so
        // an empty result means no set had a usable term.
        fun Iterable<TermSet>.eligibleTerms(language: TsLanguage) =
                map { termSet -> termSet.getTermsSupportingLanguage(language).filter { it.eligibleForParentalGate(language) } }.filter { !it.isEmpty() }

        // Each ParentalGateTerm gets the localized image name, the localized text and the image
        // name from the overload called with true, in that order.
        fun Iterable<TermSet>.toParentalGateTerms(language: TsLanguage) = eligibleTerms(language).map { terms ->
            terms.map { term ->
                ParentalGateTerm(
                        term.getLocalizedImageResourceName(language),
                        term.getLocalizedTerm(language).text,
                        term.getLocalizedImageResourceName(language, true)
                )
            }
        }

        val language = LanguageConverter.convertTklLanguageToTermSetLanguage(req<NativeLanguageRepository>(provided.nativeLanguageRepository()).get())
        req<List<TermSet>>(sgd.termSets).toParentalGateTerms(language)
    }
}
