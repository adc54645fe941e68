package com.sybeno.tkl.ui.di;

/**
 * For platforms where every device can make payments.
 */
public class DeviceCanAlwaysMakePayments implements CanMakePayments {
    @Override
    public boolean deviceSupportsPayments() {
        return true;
    }
}
