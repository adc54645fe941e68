// Stand-in for gdx-pay: an offer of the store, by identifier and kind.
package com.badlogic.gdx.pay

class Offer {
    var identifier: String? = null
    var type: OfferType? = null
}
