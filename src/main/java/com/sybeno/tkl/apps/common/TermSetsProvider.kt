/*
 * Supplies the term sets by loading them from a Kryo file through the platform Files service.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.termset.api.TermSet
import org.ooverkommelig.req

internal class TermSetsProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> List<TermSet> {
    override fun invoke() = AppsCommonApplicationSgd.getTermSetsFromKryoFile(req(provided.files()))
}
