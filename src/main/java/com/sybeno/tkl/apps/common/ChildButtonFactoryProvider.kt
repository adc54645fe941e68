/*
 * Builds the child button factory from the host's resource provider and the shared label factory
 * from the sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.child.ChildButtonFactoryImpl

import org.ooverkommelig.req

class ChildButtonFactoryProvider(private val provided: AppsCommonApplicationSgd.Provided, private val sgd: AppsCommonApplicationSgd) : () -> ChildButtonFactoryImpl {
    /**
     * Each call constructs a new factory instance.
     */
    override fun invoke() = ChildButtonFactoryImpl(req(provided.resourceProvider()), req(sgd.labelFactory))
}
