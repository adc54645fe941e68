/*
 * Wraps a libGDX pay PurchaseManager so that install, purchase and restore results reach the app's
 * repositories and listeners. The class installs the store during construction, passes itself to
 * the store as the PurchaseObserver, and installs again when the network returns or the app
 * resumes on a device that can pay. Most store callbacks are moved onto the libGDX application
 * thread with postRunnable. There they update InAppPurchaseInfoRepository, then notify the
 * broadcast eventListeners and the single current purchase, restore or install listener.
 * startPurchaseRequest and restoreSubscription store their listener before calling the store, so
 * results go to the listener of the latest request.
 */
package com.sybeno.tkl.apps.free.payment

import com.badlogic.gdx.Application
import com.badlogic.gdx.LifecycleListener
import com.badlogic.gdx.pay.PurchaseManager
import com.badlogic.gdx.pay.PurchaseManagerConfig
import com.badlogic.gdx.pay.PurchaseObserver
import com.badlogic.gdx.pay.Transaction
import com.badlogic.gdx.utils.GdxRuntimeException
import com.badlogic.gdx.utils.Timer
import com.sybeno.tkl.apps.free.PurchaseManagerConfigurator
import com.sybeno.tkl.service.api.iap.InAppPurchaseSystemInstallListener
import com.sybeno.tkl.service.api.iap.IsPaidContentAvailableRepository
import com.sybeno.tkl.service.api.iap.PaymentEventListener
import com.sybeno.tkl.service.api.iap.PaymentManager
import com.sybeno.tkl.service.api.iap.Purchasable
import com.sybeno.tkl.service.api.iap.PurchasableWithPrice
import com.sybeno.tkl.service.api.iap.PurchaseListener
import com.sybeno.tkl.service.api.iap.RestoreListener
import com.sybeno.tkl.service.api.network.NetworkStateRegistry
import com.sybeno.tkl.service.impl.in_app_purchase.InAppPurchaseInfoRepository
import com.sybeno.tkl.ui.di.CanMakePayments

/**
 * Implements both sides of the store link: PaymentManager for the app, and PurchaseObserver, which
 * installPurchaseSystem hands to purchaseManager.install.
 */
class TklGdxPayOrActivationCodePaymentManager(
    private val inAppPurchaseInfoRepository: InAppPurchaseInfoRepository,
    private val mustAutoRestorePurchases: Boolean,
    private val configurator: PurchaseManagerConfigurator,
    private val canMakePayments: CanMakePayments,
    private val eventListeners: Collection<PaymentEventListener>,
    networkStateRegistry: NetworkStateRegistry,
    private val application: Application,
    val purchaseManager: PurchaseManager,
    private val isPaidContentAvailableRepository: IsPaidContentAvailableRepository
) : PaymentManager, PurchaseObserver {
    companion object

    /**
     * Set by the application's dispose lifecycle event. From then on postRunnable drops every
     * callback instead of posting it.
     */
    private var applicationIsDisposing = false

    /**
     * Holds the config of the most recent install attempt and is replaced each time
     * installPurchaseSystem runs.
     */
    private var inAppPurchaseConfig: PurchaseManagerConfig? = null

    /**
     * Only one listener of each kind is kept. A new request overwrites the previous listener, and
     * passing null clears it.
     */
    private var currentPurchaseListener: PurchaseListener? = null

    private var currentRestoreListener: RestoreListener? = null

    private var currentInAppPurchaseSystemInstallListener: InAppPurchaseSystemInstallListener? = null

    // when set, purchases are restored as soon as the purchase system has been installed
    private var autoRestoreSubscriptionAfterInstall = false


    private fun canMakePayments(): Boolean = canMakePayments.deviceSupportsPayments()

    /**
     * A fresh config is built for each install, so whatever the configurator adds at that moment
     * applies to the next reinstall.
     */
    private fun createConfig(): PurchaseManagerConfig =
        PurchaseManagerConfig().apply {
            configurator.configure(this)
        }

    /**
     * Installation starts in the constructor. handleInstall posts its work, so the install
     * listener is read only when that posted work runs.
     */
    init {
        installPurchaseSystem()

        networkStateRegistry.setListener(::onNetworkStateChanged)

        application.addLifecycleListener(object : LifecycleListener {
            override fun resume() {
                // On resume, a device that cannot make payments has its purchase manager disposed;
                // otherwise four delayed install retries are scheduled.
                if (!canMakePayments()) {
                    purchaseManager.dispose()
                } else {
                    retryInstallsToSupportSlowWifiReconnect()
                }
            }

            override fun pause() {
                // Nothing to do
            }

            override fun dispose() {
                applicationIsDisposing = true
            }

            private fun retryInstallIfNotInstalled(delay: Float) {
                Timer.schedule(object : Timer.Task() {
                    override fun run() {
                        // Each task checks again when it fires, so once an install has succeeded
                        // the later retries do nothing.
                        if (!purchaseManager.installed()) {
                            installPurchaseSystem()
                        }
                    }
                }, delay)
            }

            private fun retryInstallsToSupportSlowWifiReconnect() {
                // Delays are in seconds after resume: 0.1, 2, 5 and 15. If the connection comes
                // back 3 seconds after resume, the task at 5 seconds is the first retry that can
                // install.
                retryInstallIfNotInstalled(0.1f)
                retryInstallIfNotInstalled(2f)
                retryInstallIfNotInstalled(5f)
                retryInstallIfNotInstalled(15f)
            }
        })
    }

    internal fun installPurchaseSystem() {
        val testedPurchaseManagerConfig = createConfig().also {
            inAppPurchaseConfig = it
        }

        // The flag is reset from the constructor argument on every install. When
        // mustAutoRestorePurchases is true, handleInstall therefore restores after each successful
        // install or reinstall.
        autoRestoreSubscriptionAfterInstall = mustAutoRestorePurchases

        // The same flag is also passed to the store as the third install argument.
        purchaseManager.install(this,testedPurchaseManagerConfig, autoRestoreSubscriptionAfterInstall)
    }

    private fun logThrowableOccurred(throwable: Throwable, location: String) {
        throwable.toString()
    }

    private fun notifyRestoreFailed(currentUnknownProductIds: ArrayList<String>) {
        // Unknown IDs are joined with " / ", so ["a", "b"] becomes "a / b". Nothing happens when
        // no restore listener is set.
        currentRestoreListener?.onRestoreInvalidProduct(currentUnknownProductIds.joinToString(" / "))
    }

    private fun onNetworkStateChanged(networkState: NetworkStateRegistry.NetworkState) {
        // Every state other than NOT_CONNECTED counts as connected, and an uninstalled store is
        // then installed again.
        if (networkState != NetworkStateRegistry.NetworkState.NOT_CONNECTED) {
            if (!purchaseManager.installed()) {
                installPurchaseSystem()
            }
        }
    }

    private fun postRunnable(runnable: Runnable) {
        // After dispose, callbacks are discarded instead of posted, so listeners and repositories
        // are not touched during shutdown.
        if (!applicationIsDisposing) {
            application.postRunnable(runnable)
        }
    }

    private fun transactionToString(tr: Transaction): String {
        return ("--------------------------------------------------\n" +
            "TRANSACTION: identifier: " + tr.identifier + '\n'.toString() +
            "TRANSACTION: isPurchased: " + tr.isPurchased + '\n'.toString() +
            "TRANSACTION: storeName: " + tr.storeName + '\n'.toString() +
            "TRANSACTION: orderId: " + tr.orderId + '\n'.toString() +
            "TRANSACTION: requestId " + tr.requestId + '\n'.toString() +
            "TRANSACTION: userId: " + tr.userId + '\n'.toString() +
            "TRANSACTION: purchaseTime: " + tr.purchaseTime + '\n'.toString() +
            "TRANSACTION: purchaseText: " + tr.purchaseText + '\n'.toString() +
            "TRANSACTION: purchaseCost: " + tr.purchaseCost + '\n'.toString() +
            "TRANSACTION: purchaseCostCurrency: " + tr.purchaseCostCurrency + '\n'.toString() +
            "TRANSACTION: reversalTime: " + tr.reversalTime + '\n'.toString() +
            "TRANSACTION: reversalText: " + tr.reversalText + '\n'.toString() +
            "TRANSACTION: transactionData: " + tr.transactionData + '\n'.toString() +
            "TRANSACTION: transactionDataSignature: " + tr.transactionDataSignature)
    }

    // PaymentManager is a Java interface; its default bodies are in DefaultImpls.
    override fun freeTrialAvailable(): Boolean = PaymentManager.DefaultImpls.freeTrialAvailable(this)

    override fun getMostExpensivePurchasable(): PurchasableWithPrice? = PaymentManager.DefaultImpls.getMostExpensivePurchasable(this)

    /**
     * Builds one PurchasableWithPrice per configured purchasable from the store's product
     * information, in configurator order. If any lookup throws a RuntimeException, the whole
     * result is an empty list rather than a partial one, and each event listener receives
     * getCategoryPriceFailed.
     */
    override fun getPurchasablePrices(): Collection<PurchasableWithPrice> = try {
        configurator.purchasables().map {
            purchaseManager.getInformation(it.identifier).let { information ->

                val purchasableWithPrice = PurchasableWithPrice(
                    purchasable = it,
                    currencyCode = information.priceCurrencyCode,
                    price = information.priceAsDouble,
                    currencyAndPrice = information.localPricing,
                    freeTrialPeriod = convertFreeTrialPeriod(information.freeTrialPeriod)
                )
                purchasableWithPrice.toString()
                purchasableWithPrice
            }

        }.toList()
    } catch (e: RuntimeException) {
        logThrowableOccurred(e, "getCategoryPrice() failed")
        eventListeners.forEach { it.getCategoryPriceFailed(e) }
        emptyList()
    }

    override fun handleInstall() {
        postRunnable(Runnable {
            eventListeners.forEach {
                // Each event listener learns whether paid content is available at the time the
                // posted work runs.
                it.installSucceeded(isPaidContentAvailableRepository.isPaidContentAvailable())
            }

            // The auto-restore runs before the install listener is notified. It passes a null
            // restore listener, which clears any earlier one, so only event listeners hear its
            // outcome.
            if (autoRestoreSubscriptionAfterInstall)
            {
                restoreSubscription(null)
            }

            currentInAppPurchaseSystemInstallListener?.onInstall()
        })
    }

    /**
     * Unlike the other handlers, this one is not posted, so event listeners are called on whatever
     * thread the store reports from.
     */
    override fun handleInstallError(e: Throwable) {
        logThrowableOccurred(e, "Failed to install payment service")
        eventListeners.forEach { it.installFailed(e) }
    }

    override fun handlePurchase(transaction: Transaction) {
        postRunnable(Runnable {
            transaction.run(::transactionToString)

            // Transactions are matched to configured purchasables by identifier. A transaction
            // whose identifier is not in the configurator's list is dropped without touching the
            // repository or any listener.
            val purchasable = configurator.purchasables().find {
                it.identifier == transaction.identifier
            }
            if (purchasable == null) {
                transaction.identifier
                return@Runnable
            }

            inAppPurchaseInfoRepository.markAsPurchased(transaction.purchaseTime, purchasable)

            eventListeners.forEach {
                // Event listeners get the cost divided by 100, so 199 becomes 1.99. The purchase
                // listener below gets the raw value as text, such as "EUR 199".
                it.purchaseSucceeded(transaction.purchaseCost / 100.0, transaction.purchaseCostCurrency)
            }

            currentPurchaseListener?.onPurchaseSuccess(transaction.identifier, "${transaction.purchaseCostCurrency} ${transaction.purchaseCost}")
        })
    }

    override fun handlePurchaseCanceled() {
        postRunnable(Runnable {
            // The cancellation is recorded in the repository before the purchase listener is told.
            inAppPurchaseInfoRepository.markAsCancelled()

            currentPurchaseListener?.onPurchaseCancelled()
        })
    }

    override fun handlePurchaseError(e: Throwable) {
        postRunnable(Runnable {
            logThrowableOccurred(e, "handlePurchaseError ")
            eventListeners.forEach { it.purchaseFailed(e) }
            currentPurchaseListener?.onPurchaseError(e)
        })
    }

    override fun handleRestore(transactions: Array<Transaction>) {
        val transactionsArraySize = transactions.size

        postRunnable(Runnable {
            // The restore starts by marking the repository cancelled, then marks each known
            // product purchased again. An empty transaction array leaves only the cancelled mark
            // and notifies no listener.
            inAppPurchaseInfoRepository.markAsCancelled()

            val currentUnknownProductIds = ArrayList<String>()
            for (transaction in transactions) {
                transaction.run(::transactionToString)

                val purchasable = configurator.purchasables().find {
                    it.identifier == transaction.identifier
                }
                if (purchasable != null) {
                    transaction.identifier

                    inAppPurchaseInfoRepository.markAsPurchased(transaction.purchaseTime, purchasable)
                    // Success is reported once per matching transaction, so three known products
                    // produce three onRestoreSuccess calls and three restoreSucceeded calls.
                    currentRestoreListener?.onRestoreSuccess()
                    eventListeners.forEach { it.restoreSucceeded() }
                } else {
                    // Unknown products are collected and reported together after the loop. Known
                    // products in the same restore are still recorded.
                    currentUnknownProductIds += transaction.identifier
                }
            }

            if (currentUnknownProductIds.isNotEmpty()) {
                this.notifyRestoreFailed(currentUnknownProductIds)
            }
        })
    }

    override fun handleRestoreError(e: Throwable) {
        postRunnable(Runnable {
            logThrowableOccurred(e, "handleRestoreError")
            eventListeners.forEach { it.restoreFailed(e) }
            currentRestoreListener?.onRestoreError(e)
        })
    }

    override fun restoreSubscription(currentRestoreListener: RestoreListener?) {
        // The listener is stored before the installed check, so the not-installed error below also
        // reaches it.
        this.currentRestoreListener = currentRestoreListener

        if (purchaseManager.installed()) {
            purchaseManager.purchaseRestore()
        } else {
            // This error goes through handleRestoreError, so it is posted to the application
            // thread just like an error reported by the store.
            handleRestoreError(GdxRuntimeException("not installed"))
        }
    }

    override fun setInstallListener(currentInAppPurchaseSystemInstallListener: InAppPurchaseSystemInstallListener?) {
        this.currentInAppPurchaseSystemInstallListener = currentInAppPurchaseSystemInstallListener
    }

    override fun startPurchaseRequest(purchasable: Purchasable, listener: PurchaseListener) {
        // The listener is stored first, so that the not-installed error below is also delivered to
        // it.
        currentPurchaseListener = listener

        if (purchaseManager.installed()) {
            purchaseManager.purchase(purchasable.identifier)
        } else {
            // Routed through handlePurchaseError, so event listeners and the purchase listener
            // hear it on the application thread, as they would a store error.
            handlePurchaseError(Exception("PurchaseSystem not installed"))
        }
    }
}
