/*
 * Builds the activation-code forwarder and wires it to the tracking service taken from the
 * Provided externals.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.activation.ActivationCodeToTrackingServiceDefaultParameterForwarder
import org.ooverkommelig.req

/**
 * Creates an [ActivationCodeToTrackingServiceDefaultParameterForwarder].
 */
internal class ActivationCodeToFirebaseForwarderCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> ActivationCodeToTrackingServiceDefaultParameterForwarder {

    /**
     * The tracking service is its only dependency, and it is resolved through req on each call.
     */
    override fun invoke() = ActivationCodeToTrackingServiceDefaultParameterForwarder(req(provided.trackingService()))

}
