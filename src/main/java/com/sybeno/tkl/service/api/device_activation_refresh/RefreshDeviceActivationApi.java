package com.sybeno.tkl.service.api.device_activation_refresh;

import com.sybeno.tkl.service.activation.DeviceActivationEventListener;

/**
 * Requests activation details for an activation code; the nested callback reports a failed
 * request, refreshed content carrying activated device information, or an unauthorized device.
 */
public interface RefreshDeviceActivationApi
{
    void requestDeviceActivationDetails( String activationCode, DeviceActivationRefreshCallback deviceActivationRefreshCallback );

    public interface DeviceActivationRefreshCallback
    {
        void activationRequestFailed();

        void contentRefreshed( DeviceActivationEventListener.ActivatedDeviceInformation activatedDeviceInformation );

        void deviceNotAuthorized();
    }
}
