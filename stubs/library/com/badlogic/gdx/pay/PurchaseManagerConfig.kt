// Stand-in for gdx-pay: the offers and store parameters a store is installed with.
package com.badlogic.gdx.pay

class PurchaseManagerConfig {
    private val offers = ArrayList<Offer>()
    private val storeParams = HashMap<String, Any>()

    fun addOffer(offer: Offer) {
        offers.add(offer)
    }

    fun addStoreParam(storeName: String, param: Any) {
        storeParams[storeName] = param
    }
}
