/*
 * Singleton that exposes one fixed integer flag value through getFlags, a value that cannot change
 * after class loading.
 */
package com.sybeno.tkl.androidcommon.notification;

public final class TklNotificationFlags
{
    private static final int flags = 201326592;
    public static final TklNotificationFlags INSTANCE = new TklNotificationFlags();

    private TklNotificationFlags()
    {
    }

    public final int getFlags()
    {
        return flags;
    }
}
