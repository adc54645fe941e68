/*
 * Declares read-write state for an optionally active child, a name and named groups of children,
 * whose data classes are marked for kotlinx.serialization.
 */
package com.sybeno.tkl.service.api.child

import kotlinx.serialization.Serializable

interface ChildRepository {

    @Serializable
    data class Child(val displayName: String, val username: String, val iconName: String)

    @Serializable
    data class GroupOfChildren(val name: String, val children: List<Child>)

    /**
     * Nullable, so no child need be active.
     */
    var activeChild: Child?
    var name: String?
    var groupsOfChildren: List<GroupOfChildren>
}
