/*
 * Declares creation of a PurchaseContentImpl from PurchaseContentParameters, returning the
 * concrete type.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

public interface PurchaseContentFactory
{
	PurchaseContentImpl create(PurchaseContentParameters screenParameters);
}
