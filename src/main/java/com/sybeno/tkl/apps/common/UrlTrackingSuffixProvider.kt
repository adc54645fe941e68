/*
 * Builds the query suffix that the tracked URL providers append. The suffix carries the app
 * identity, a fixed medium of "app", and the current subscription type in lowercase.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.subs.SubscriptionType
import javax.inject.Provider
import org.ooverkommelig.req

internal class UrlTrackingSuffixProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
    private val sgd: AppsCommonApplicationSgd,
) : () -> Provider<String> {
    override fun invoke(): Provider<String> {
        val appIdentity = req<Provider<String>>(provided.appIdentity())
        val subscriptionType = req<Provider<*>>(sgd.subscriptionType)

        // Example: identity "app1" and a type named PREMIUM give
        // "?utm_source=app1&utm_medium=app&subscription_type=premium". If get returns a value that
        // is not a SubscriptionType, the cast throws.
        return Provider {
            "?utm_source=${appIdentity.get()}&utm_medium=app&subscription_type=${(subscriptionType.get() as SubscriptionType).name.lowercase()}"
        }
    }
}
