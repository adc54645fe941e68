/*
 * Builds a subscription purchase screen from a listener, an optional category and a name.
 */
package com.sybeno.tkl.ui.subscribe_all_offers;

import com.sybeno.tkl.service.api.domain.Category;

public interface SubscribeAllOffersScreenFactory {
    SubscribeAllOffersScreen create(PurchaseCategoryViewListener listener, Category optionalCategory,
                                                      String name);
}
