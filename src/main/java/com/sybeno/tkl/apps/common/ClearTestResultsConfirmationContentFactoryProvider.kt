/*
 * Builds the content factory for the confirmation shown before test results are cleared, from the
 * host's resource provider and the sgd's label and button factories.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.parent.testresult.ClearTestResultsConfirmationContentFactoryImpl

import org.ooverkommelig.req

class ClearTestResultsConfirmationContentFactoryProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd
) : () -> ClearTestResultsConfirmationContentFactoryImpl {
    /**
     * The label factory is the same sgd definition the child button factory uses.
     */
    override fun invoke() = ClearTestResultsConfirmationContentFactoryImpl(
        req(provided.resourceProvider()),
        req(sgd.labelFactory),
        req(sgd.buttonFactory)
    )
}
