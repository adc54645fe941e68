/*
 * Assembles a SorryContentFactoryImpl when invoked, from a mix of provided dependencies and
 * objects defined on sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.parent.various.SorryContentFactoryImpl

import org.ooverkommelig.req

internal class SorryContentFactoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> SorryContentFactoryImpl {
    /**
     * Every argument is positional, so the order must match the SorryContentFactoryImpl
     * constructor; swapping two arguments of the same type would still compile.
     */
    override fun invoke() =
        SorryContentFactoryImpl(
            req(provided.nativeLanguageRepository()),
            req(provided.resourceProvider()),
            req(sgd.labelFactory),
            req(sgd.appStoreName),
            req(sgd.buttonFactory),
            req(provided.trackingService()),
            req(provided.rateComponent()),
            req(provided.mustShowAppStoreRateButtonOnSorryScreen()),

            req(sgd.parentalGate),
            req(sgd.applicationName)
        )
}
