// Stand-in for gdx-pay: the kinds of offer (the tree sells subscriptions only).
package com.badlogic.gdx.pay

enum class OfferType {
    SUBSCRIPTION
}
