/*
 * Mirrors activation results into the child repository: a refresh replaces the stored groups of
 * children with converted copies, and an unauthorized device empties them and clears the active
 * child.
 */
package com.sybeno.tkl.service.activation

import com.sybeno.tkl.service.api.child.ChildRepository

class GroupsOfChildrenDeviceActivationEventListener(
    private val childRepository: ChildRepository
) : DeviceActivationEventListener {
    override fun deviceActivationRefreshed(response: DeviceActivationEventListener.ActivatedDeviceInformation) {
        val groupsOfChildren = response.groups.map {
            ChildRepository.GroupOfChildren(
                it.name,
                it.children.map {
                    ChildRepository.Child(it.displayName, it.username, it.iconName)
                }
            )
        }
        // The whole list is assigned at once, so groups absent from the response are dropped.
        childRepository.groupsOfChildren = groupsOfChildren
    }

    override fun handleDeviceUnauthorized() {
        childRepository.groupsOfChildren = emptyList()
        childRepository.activeChild = null
    }
}
