/*
 * Supplies a fixed string as a Once definition named portalIdentifier, so it is created once and
 * reused.
 */
package com.sybeno.tkl.apps.common

import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.Once
import org.ooverkommelig.SubGraphDefinition

class PortalSgd(objectGraphConfiguration: ObjectGraphConfiguration) : SubGraphDefinition(objectGraphConfiguration) {
    val portalIdentifier: Definition by Once { "aHR0cHM6Ly9wb3J0YWwudGVhY2hraWRzbGFuZ3VhZ2VzLmNvbQ==" }
}
