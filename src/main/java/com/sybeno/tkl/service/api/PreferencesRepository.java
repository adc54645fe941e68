package com.sybeno.tkl.service.api;

import java.util.UUID;

/**
 * Each setter stores the value that its same-named getter returns. Time values are in
 * milliseconds, as the names state.
 */
public interface PreferencesRepository
{
    String getDeviceName();

    UUID getDeviceUuid();

    /**
     * These are two separate flags: whether the device limit was reached, and whether its dialog
     * was closed.
     */
    boolean getHasMaximumNumberOfDevicesBeenReached();

    boolean getHasMaximumNumberOfDevicesDialogBeenClosed();

    long getLastSuccessfulPortalActivationTimestampInMillis();

    String getPortalActivationCode();

    long getSentTimeOfLastProcessedPushMessageInMillis();

    String getUpgradeToProNagMode();

    boolean isMusicPlaying();

    void setDeviceName( String deviceName );

    void setHasMaximumNumberOfDevicesBeenReached( boolean reached );

    void setHasMaximumNumberOfDevicesDialogBeenClosed( boolean closed );

    void setLastSuccessfulPortalActivationTimestampInMillis( long timestampInMillis );

    void setMusicPlaying( boolean musicPlaying );

    void setPortalActivationCode( String portalActivationCode );

    void setSentTimeOfLastProcessedPushMessageInMillis( long sentTimeInMillis );

    void setUpgradeToProNagMode( String upgradeToProNagMode );
}
