package com.sybeno.tkl.apps.free;

import com.badlogic.gdx.pay.PurchaseManagerConfig;

import java.util.Collection;

/**
 * Sets up the gdx-pay config and lists the items that can be purchased.
 */
public interface PurchaseManagerConfigurator
{
    void configure( PurchaseManagerConfig config );

    Collection purchasables();
}
