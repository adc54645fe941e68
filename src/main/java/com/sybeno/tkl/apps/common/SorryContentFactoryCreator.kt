package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.parent.various.SorryContentFactoryImpl

import org.ooverkommelig.req

internal class SorryContentFactoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> SorryContentFactoryImpl {
    /**
     * Combines provided platform services with sgd definitions; the provided flag decides whether
     * the app store rate button is shown.
     */
    override fun invoke() =
        SorryContentFactoryImpl(
            nativeLanguageRepository = req(provided.nativeLanguageRepository()),
            resourceProvider = req(provided.resourceProvider()),
            labelFactory = req(sgd.labelFactory),
            appStoreName = req(sgd.appStoreName),
            buttonFactory = req(sgd.buttonFactory),
            trackingService = req(provided.trackingService()),
            rateComponent = req(provided.rateComponent()),
            mustShowAppStoreRateButtonOnSorryScreen = req(provided.mustShowAppStoreRateButtonOnSorryScreen()),

            parentalGate = req(sgd.parentalGate),
            applicationName = req(sgd.applicationName)
        )
}
