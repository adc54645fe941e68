/*
 * Assembles the purchase content factory from seven dependencies. Payment availability, the
 * purchase-not-available key and the native language repository come from Provided; the category
 * finder, free category repository, label factory and period formatter come from sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.subscribe_all_offers.PurchaseContentFactoryImpl
import org.ooverkommelig.req

internal class PurchaseContentFactoryProvider(
        private val provided: AppsCommonApplicationSgd.Provided,
        private val sgd: AppsCommonApplicationSgd
) : () -> PurchaseContentFactoryImpl {
    override fun invoke() =
            PurchaseContentFactoryImpl(
                    req(provided.canMakePayments()),
                    req(provided.purchaseNotAvailableKey()),
                    req(sgd.categoryFinder),
                    req(sgd.freeCategoryRepository),
                    req(provided.nativeLanguageRepository()),
                    req(sgd.labelFactory),
                    req(sgd.periodFormatter)
            )
}
