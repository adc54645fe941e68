/*
 * In-app payment contract for prices, purchases, subscription restores and install events;
 * DefaultImpls holds the default free-trial and most-expensive bodies.
 */
package com.sybeno.tkl.service.api.iap;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

public interface PaymentManager extends FreeTrialAvailableRepository
{
    abstract class DefaultImpls
    {
        public static boolean freeTrialAvailable( PaymentManager $this )
        {
            // True only when a last purchasable exists and has a non-null free trial period; an
            // empty collection gives false.
            PurchasableWithPrice mostExpensivePurchasable = $this.getMostExpensivePurchasable();
            return ( mostExpensivePurchasable != null ? mostExpensivePurchasable.getFreeTrialPeriod() : null ) != null;
        }

        public static PurchasableWithPrice getMostExpensivePurchasable( PaymentManager $this )
        {
            // Last element, or null when empty; any ordering by price must come from
            // getPurchasablePrices.
            return (PurchasableWithPrice) CollectionsKt.lastOrNull( $this.getPurchasablePrices() );
        }
    }

    @Override
    boolean freeTrialAvailable();

    PurchasableWithPrice getMostExpensivePurchasable();

    Collection<PurchasableWithPrice> getPurchasablePrices();

    void restoreSubscription( RestoreListener restoreListener );

    void setInstallListener( InAppPurchaseSystemInstallListener inAppPurchaseSystemInstallListener );

    void startPurchaseRequest( Purchasable purchasable, PurchaseListener purchaseListener );
}
