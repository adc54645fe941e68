// Stand-in for gdx-pay: the store an application buys and restores its offers through.
package com.badlogic.gdx.pay

interface PurchaseManager {
    /**
     * Connects to the store; the observer hears the outcome and, later, every purchase and restore.
     */
    fun install(observer: PurchaseObserver, config: PurchaseManagerConfig, autoFetchInformation: Boolean)

    fun installed(): Boolean

    fun dispose()

    fun purchase(identifier: String)

    fun purchaseRestore()

    fun getInformation(identifier: String): Information
}
