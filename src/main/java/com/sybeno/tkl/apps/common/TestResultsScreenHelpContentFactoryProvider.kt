/*
 * Creates the help content factory for the test results screen from platform resources and
 * graph-owned objects. Those objects include the term test result factory, the label factory and
 * the bar width in seconds.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenHelpContentFactoryImpl
import org.ooverkommelig.req

internal class TestResultsScreenHelpContentFactoryProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd,
) : () -> TestResultsScreenHelpContentFactoryImpl {
    /**
     * The last argument is the Provider<Int> from TermTestResultBarWidthInSecondsProvider, which
     * always yields 10.
     */
    override fun invoke(): TestResultsScreenHelpContentFactoryImpl =
        TestResultsScreenHelpContentFactoryImpl(
            req(provided.resourceProvider()),
            req(sgd.termTestResultFactory),
            req(sgd.labelFactory),
            req(sgd.termTestResultBarWidthInSeconds),
        )
}
