package com.sybeno.tkl.ui.subscribe_all_offers;

import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.service.api.iap.Purchasable;
import com.sybeno.tkl.service.api.iap.PurchaseListener;
import com.sybeno.tkl.service.api.iap.RestoreListener;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;

public class PurchaseAndRestoreController
{
	private PurchaseView purchaseView;

	private final ParentalGate parentalGate;
	private final PaymentManager paymentManager;
	private final CanMakePayments canMakePayments;

	public PurchaseAndRestoreController(
		ParentalGate parentalGate,
		PaymentManager paymentManager,
		CanMakePayments canMakePayments)
	{
		this.parentalGate = parentalGate;
		this.paymentManager = paymentManager;
		this.canMakePayments = canMakePayments;
	}

	/**
	 * Runs on start() when the device supports payments, and again each time the payment manager
	 * fires its install listener: it pushes the prices first and then refreshes availability.
	 */
	private void onInstall()
	{
		purchaseView.setPaymentInformation(paymentManager.getPurchasablePrices());
		refreshPaymentAvailability();
	}

	private void performPurchase(Purchasable purchasable)
	{
		// The view is told before the request starts; a fresh listener per request sends that
		// request's result back to the view.
		purchaseView.onPurchaseStart();
		paymentManager.startPurchaseRequest(purchasable, new PurchaseProductListener());
	}

	private void refreshPaymentAvailability()
	{
		purchaseView.refreshPaymentAvailability();
	}

	private class PurchaseProductListener implements PurchaseListener
	{
		@Override
		public void onPurchaseCancelled()
		{
			purchaseView.onPurchaseCancelled();
		}

		@Override
		public void onPurchaseError(Throwable throwable)
		{
			purchaseView.onPurchaseError(throwable);
		}

		@Override
		public void onPurchaseSuccess(String productId, String transactionId)
		{
			purchaseView.onPurchaseSuccess(productId, transactionId);
		}
	}

	public void initialize(PurchaseView purchaseView)
	{
		this.purchaseView = purchaseView;
	}

	public void purchaseClicked(Purchasable purchasable)
	{
		purchaseView.onPurchasePrepare();
		// The purchase goes to the gate as a callback with the PURCHASE_PRODUCT reason, so the
		// payment request starts only if the gate runs it.
		parentalGate.runAsParent(() -> performPurchase(purchasable), ParentalGate.Reason.PURCHASE_PRODUCT);
	}

	public void restoreClicked()
	{
		purchaseView.onRestorePrepare();
		// Unlike purchases, restores do not pass through the parental gate.
		paymentManager.restoreSubscription(new RestorePurchasesListener());
	}

	public void start()
	{
		// The listener is registered before the capability check, so a later install still loads
		// prices even when the device could not pay at start.
		paymentManager.setInstallListener(() -> onInstall());

		if (canMakePayments.deviceSupportsPayments())
		{
			onInstall();
		}
		else
		{
			refreshPaymentAvailability();
		}
	}

	public void stop()
	{
		// Clearing the install listener stops later install events from reaching this controller's
		// view.
		paymentManager.setInstallListener(null);
	}

	private class RestorePurchasesListener implements RestoreListener
	{
		@Override
		public void onRestoreError(Throwable throwable)
		{
			purchaseView.onRestoreError(throwable);
		}

		@Override
		public void onRestoreInvalidProduct(String productId)
		{
			purchaseView.onRestoreInvalidProduct(productId);
		}

		@Override
		public void onRestoreSuccess()
		{
			purchaseView.onRestoreSuccess();
		}
	}
}
