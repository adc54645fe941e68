/*
 * Copies the groups and their children from a successful device activation reply into the child
 * repository, and empties the repository when the device is unauthorized.
 */
package com.sybeno.tkl.service.activation

import com.sybeno.tkl.clientserver.customerportal.activation_status.v1.DeviceActivationStatusV1Response
import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.service.api.child.ChildRepository.Child
import com.sybeno.tkl.service.api.child.ChildRepository.GroupOfChildren

class GroupsOfChildrenDeviceActivationResponseHandler(private val childRepository: ChildRepository) :
    DeviceActivationResponseHandler {

    override fun handleOk(response: DeviceActivationStatusV1Response) {
        // Replaces the stored list as a whole, keeping the reply's order of groups and children;
        // the active child is left as it is here.
        childRepository.groupsOfChildren = response
            .groups.map { group ->
                GroupOfChildren(
                    group.name,
                    group.children.map { child ->
                        Child(
                            child.displayName,
                            child.username,
                            child.iconName
                        )
                    }
                )
            }
    }

    /**
     * Clears the active child as well, so no child from a removed group stays selected.
     */
    override fun handleUnauthorized() {
        childRepository.groupsOfChildren = emptyList()
        childRepository.activeChild = null
    }
}
