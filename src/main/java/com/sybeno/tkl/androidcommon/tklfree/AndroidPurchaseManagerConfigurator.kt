/*
 * Turns the repository's purchasables and license key into purchase manager configuration. The
 * configure method adds one subscription offer for each purchasable identifier, then registers the
 * key under the GooglePlay store parameter. Both values are read from the repository when this
 * object is constructed, so the repository must already hold a key at that point.
 */
package com.sybeno.tkl.androidcommon.tklfree

import com.badlogic.gdx.pay.Offer
import com.badlogic.gdx.pay.OfferType
import com.badlogic.gdx.pay.PurchaseManagerConfig
import com.sybeno.tkl.apps.free.PurchaseManagerConfigurator
import com.sybeno.tkl.service.api.iap.Purchasable

class AndroidPurchaseManagerConfigurator(repository: AndroidPlayStoreParameterRepository) : PurchaseManagerConfigurator {
    private val licenseKey = repository.applicationLicenseKey
    private val purchasables = repository.purchasables

    private fun configureLicenseKeyForGooglePlay(config: PurchaseManagerConfig) {
        config.addStoreParam("GooglePlay", licenseKey)
    }

    private fun createEntitlementOffer(identifier: String): Offer {
        val offer = Offer()
        offer.identifier = identifier
        offer.type = OfferType.SUBSCRIPTION
        return offer
    }

    override fun configure(config: PurchaseManagerConfig) {
        for (purchasable in purchasables) {
            config.addOffer(createEntitlementOffer(purchasable.identifier))
        }
        configureLicenseKeyForGooglePlay(config)
    }

    override fun purchasables(): Collection<Purchasable> {
        return purchasables
    }
}
