/*
 * Builds a payment manager that combines libGDX gdx-pay purchases with activation codes, and a
 * purchase info repository backed by preferences. The purchase store handed to paymentManager is
 * used twice. It goes directly into the manager and also into the paid-content availability
 * repository, beside the activation code manager. Both therefore read the same purchase record.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Application
import com.badlogic.gdx.Preferences
import com.badlogic.gdx.pay.PurchaseManager
import com.sybeno.tkl.apps.free.PreferenceInAppPurchaseInfoRepository
import com.sybeno.tkl.apps.free.PurchaseManagerConfigurator
import com.sybeno.tkl.apps.free.payment.TklGdxPayOrActivationCodePaymentManager
import com.sybeno.tkl.service.api.activation.CodeActivationManager
import com.sybeno.tkl.service.api.iap.PaymentEventListener
import com.sybeno.tkl.service.api.iap.PaymentManager
import com.sybeno.tkl.service.api.network.NetworkStateRegistry
import com.sybeno.tkl.service.impl.in_app_purchase.InAppPurchaseInfoRepository
import com.sybeno.tkl.service.paid_content_available.PurchaseOrActivationCodeIsPaidContentAvailableRepository
import com.sybeno.tkl.ui.di.CanMakePayments

class AppsCommonWithPaymentManagerApplicationModule() {

    fun paymentManager(
        inAppPurchaseInfoStore: InAppPurchaseInfoRepository,
        mustAutoRestorePurchases: Boolean,
        purchaseManagerConfigurator: PurchaseManagerConfigurator,
        networkStateRegistry: NetworkStateRegistry,
        application: Application,
        canMakePayments: CanMakePayments,
        paymentEventListeners: Collection<@JvmSuppressWildcards PaymentEventListener>,
        purchaseManager: PurchaseManager,
        codeActivationManager: CodeActivationManager,
    ): PaymentManager {
        // toList copies the listeners, so the manager holds a fixed snapshot. Later additions to
        // the injected collection do not reach it.
        return  TklGdxPayOrActivationCodePaymentManager(
                inAppPurchaseInfoStore,
                mustAutoRestorePurchases,
                purchaseManagerConfigurator,
                canMakePayments,
                paymentEventListeners.toList(),
                networkStateRegistry,
                application,
                purchaseManager,
                PurchaseOrActivationCodeIsPaidContentAvailableRepository(inAppPurchaseInfoStore, codeActivationManager))
    }

    fun preferencePurchaseInfoRepository(preferences: Preferences, purchaseManagerConfigurator: PurchaseManagerConfigurator, application: Application): PreferenceInAppPurchaseInfoRepository {
        // Only the application's type is forwarded, not the Application object itself.
        return PreferenceInAppPurchaseInfoRepository(preferences, purchaseManagerConfigurator, application.type)
    }
}
