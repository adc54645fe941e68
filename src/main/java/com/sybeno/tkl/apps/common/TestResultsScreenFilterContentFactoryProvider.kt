/*
 * Creates the filter content factory for the test results screen. It combines platform resources
 * and the native language repository with graph-owned label and button factories, a category
 * finder, the app store name and paid-content availability.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.parent.testresult.TestResultsScreenFilterContentFactoryImpl
import org.ooverkommelig.req

internal class TestResultsScreenFilterContentFactoryProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd,
) : () -> TestResultsScreenFilterContentFactoryImpl {
    /**
     * Arguments are positional and must follow the constructor's order; each req is resolved when
     * invoke runs.
     */
    override fun invoke(): TestResultsScreenFilterContentFactoryImpl =
        TestResultsScreenFilterContentFactoryImpl(
            req(provided.resourceProvider()),
            req(sgd.labelFactory),
            req(sgd.buttonFactory),
            req(provided.nativeLanguageRepository()),
            req(sgd.categoryFinder),
            req(sgd.appStoreName),
            req(sgd.isPaidContentAvailableRepository),
        )
}
