/*
 * Supplies the portal identifier, a fixed string returned on every call.
 */
package com.sybeno.tkl.apps.common

class PortalModule {
    fun portalIdentifier(): String {
        return "aHR0cHM6Ly9wb3J0YWwudGVhY2hraWRzbGFuZ3VhZ2VzLmNvbQ=="
    }
}
