/*
 * Keeps the gate, payment manager and payment-capability check fixed at construction, and shares
 * them across every controller it creates. Each call to create builds a new controller and binds
 * the given view to it through initialize before returning it. Callers can therefore call start()
 * or the click handlers at once, since every one of those reads the view.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

import com.sybeno.tkl.service.api.iap.PaymentManager;
import com.sybeno.tkl.ui.di.CanMakePayments;
import com.sybeno.tkl.ui.parentalgate.ParentalGate;

public class PurchaseAndRestoreControllerFactoryImpl implements PurchaseAndRestoreControllerFactory
{
	private ParentalGate parentalGate;
	private PaymentManager paymentManager;
	private CanMakePayments canMakePayments;

	public PurchaseAndRestoreControllerFactoryImpl(
		ParentalGate parentalGate,
		PaymentManager paymentManager,
		CanMakePayments canMakePayments)
	{
		this.parentalGate = parentalGate;
		this.paymentManager = paymentManager;
		this.canMakePayments = canMakePayments;
	}

	@Override
	public PurchaseAndRestoreController create(PurchaseView purchaseView)
	{
		PurchaseAndRestoreController purchaseAndRestoreScreen = new PurchaseAndRestoreController(parentalGate, paymentManager, canMakePayments);
		// The controller has no view until initialize runs, and its methods and result listeners
		// dereference it.
		purchaseAndRestoreScreen.initialize(purchaseView);

		return purchaseAndRestoreScreen;
	}
}
