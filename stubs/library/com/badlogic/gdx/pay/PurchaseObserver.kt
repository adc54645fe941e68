// Stand-in for gdx-pay: what a store reports back to the application.
package com.badlogic.gdx.pay

interface PurchaseObserver {
    fun handleInstall()

    fun handleInstallError(e: Throwable)

    fun handleRestore(transactions: Array<Transaction>)

    fun handleRestoreError(e: Throwable)

    fun handlePurchase(transaction: Transaction)

    fun handlePurchaseError(e: Throwable)

    fun handlePurchaseCanceled()
}
