/*
 * Enumerates three subscription kinds, with NONE meaning no subscription.
 */
package com.sybeno.tkl.service.api.subs

enum class SubscriptionType {
  NONE, IN_APP, PORTAL
}
