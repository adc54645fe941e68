/*
 * Builds a preference-backed child repository from three string holders that all read and write
 * the host's preferences store.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.child.PreferenceChildRepository
import com.sybeno.tkl.standard.library.StringPreferenceUpdatableHolder

import org.ooverkommelig.req

internal class ChildRepositoryProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> PreferenceChildRepository {
    /**
     * The name holder defaults to an empty string, while the active child and all groups default
     * to null, so those two values can be absent.
     */
    override fun invoke() = PreferenceChildRepository(
        StringPreferenceUpdatableHolder(req(provided.preferences()), "child.name", ""),
        StringPreferenceUpdatableHolder(req(provided.preferences()), "child.active", null),
        StringPreferenceUpdatableHolder(req(provided.preferences()), "child.all.groups", null)
    )

}
