/*
 * Contract for setting up a libGDX PurchaseManagerConfig and listing the Purchasable items an
 * implementation offers.
 */
package com.sybeno.tkl.apps.free;

import com.badlogic.gdx.pay.PurchaseManagerConfig;
import com.sybeno.tkl.service.api.iap.Purchasable;

import java.util.Collection;

public interface PurchaseManagerConfigurator
{
    void configure( PurchaseManagerConfig config );

    Collection<Purchasable> purchasables();
}
