/*
 * Builds the factory for memory game buttons, needing only the provided resource provider.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.select.game.components.MemoryButtonFactoryImpl

import org.ooverkommelig.req

internal class MemoryButtonFactoryProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> MemoryButtonFactoryImpl {
    override operator fun invoke(): MemoryButtonFactoryImpl = MemoryButtonFactoryImpl(req(provided.resourceProvider()))
}
