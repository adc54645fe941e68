/*
 * Supplies a string that identifies the current device.
 */
package com.sybeno.tkl.service.api.activation;

public interface DeviceIdentifierProvider
{
    String provide();
}
