/*
 * Builds the forwarder from the tracking service and the subscription type. In the same call it
 * registers the forwarder as a listener on the code activation manager, so code activations can
 * reach the forwarder.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.activation.CodeActivationManagerImpl
import com.sybeno.tkl.service.tracking.SubscriptionTypeToTrackingServiceDefaultParameterForwarder
import org.ooverkommelig.req

/**
 * Creates the [SubscriptionTypeToTrackingServiceDefaultParameterForwarder] and registers it as listener
 * in the code activation manager.
 */
internal class SubscriptionTypeToTrackingServiceForwarderProvider(
    val provided: AppsCommonApplicationSgd.Provided,
    val sgd: AppsCommonApplicationSgd,
) : () -> SubscriptionTypeToTrackingServiceDefaultParameterForwarder {
    override fun invoke(): SubscriptionTypeToTrackingServiceDefaultParameterForwarder =
        SubscriptionTypeToTrackingServiceDefaultParameterForwarder(
            req(provided.trackingService()),
            req(sgd.subscriptionType),
        ).also { req<CodeActivationManagerImpl>(sgd.codeActivationManager).addListener(it) }
}
