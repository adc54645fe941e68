package com.sybeno.tkl.service.api.iap;

/**
 * Callback run when the in-app purchase system is installed.
 */
public interface InAppPurchaseSystemInstallListener
{
    void onInstall();
}
