/*
 * Callback contract for a device activation status reply, with one method per outcome.
 */
package com.sybeno.tkl.service.activation

import com.sybeno.tkl.clientserver.customerportal.activation_status.v1.DeviceActivationStatusV1Response

interface DeviceActivationResponseHandler {

    fun handleOk(response: DeviceActivationStatusV1Response)

    fun handleUnauthorized()
}
