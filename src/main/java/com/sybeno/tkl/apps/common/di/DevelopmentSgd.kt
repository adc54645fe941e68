/*
 * Exposes development switches read from tkl.-prefixed system properties as once-evaluated graph
 * definitions; the parental-gate switch defaults to the Boolean from the provided definition.
 */
package com.sybeno.tkl.apps.common.di

import org.ooverkommelig.Definition
import org.ooverkommelig.ObjectGraphConfiguration
import org.ooverkommelig.Once
import org.ooverkommelig.SubGraphDefinition
import org.ooverkommelig.req

class DevelopmentSgd(
        provided: Provided, objectGraphConfiguration: ObjectGraphConfiguration = ObjectGraphConfiguration()
) : SubGraphDefinition(objectGraphConfiguration)  {

    interface Provided {
        fun defaultEnabled(): Definition
    }

    val skipSplashScreen by Once { getBoolean("skipSplashScreen") }
    val parentalGateProtectionEnabled by Once {
        // The required Boolean becomes a string so getBoolean can parse it back.
        getBoolean("parentalGateProtectionEnabled", req<Boolean>(provided.defaultEnabled()).toString())
    }

    private val hasBeenPurchased by Once { getBoolean("hasBeenPurchased") }
}
