/*
 * Plain value naming a purchasable item, its duration in months, and its icon.
 */
package com.sybeno.tkl.service.api.iap

data class Purchasable(
        val identifier: String,
        val purchasableDurationMonths: Int,
        val iconResourceNameInfix: String
)
