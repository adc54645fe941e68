package com.sybeno.tkl.service.api.version;

/**
 * The version of the application, as shown to the user and sent to the portal.
 */
public interface VersionRepository
{
    String get();
}
