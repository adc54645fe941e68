package com.sybeno.tkl.apps.common

import org.ooverkommelig.req

internal class TermSetsProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> List<*> {
    /**
     * Elements are untyped, so callers must cast each term set themselves.
     */
    override fun invoke() = AppsCommonApplicationSgd.getTermSetsFromKryoFile(req(provided.files()))
}
