package com.sybeno.tkl.ui.di;

/**
 * Whether the device can make in-app payments at all.
 */
public interface CanMakePayments {
    boolean deviceSupportsPayments();
}
