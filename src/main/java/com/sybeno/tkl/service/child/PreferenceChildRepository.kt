/*
 * Keeps the active child, a display name and the groups of children in three string holders, with
 * the child and the groups stored as JSON and decoded once at construction into private fields
 * that the getters return. Setting the groups writes them through, then clears the active child if
 * it is no longer in any group, and selects a child automatically when exactly one exists. Setting
 * the active child also overwrites the stored name with that child's display name.
 */
package com.sybeno.tkl.service.child

import com.sybeno.tkl.service.api.child.ChildRepository
import com.sybeno.tkl.service.api.child.ChildRepository.Child
import com.sybeno.tkl.service.api.child.ChildRepository.GroupOfChildren
import com.sybeno.tkl.service.json.KotlinJsonSerializer
import com.sybeno.tkl.standard.library.UpdatableHolder
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class PreferenceChildRepository(
    private val nameHolder: UpdatableHolder<String?>,
    private val activeChildObjectHolder: UpdatableHolder<String?>,
    private val groupsOfChildrenHolder: UpdatableHolder<String?>
) : ChildRepository {

    /**
     * Read only here, so later changes made to the holder from outside this class are not seen by
     * the getter.
     */
    private var _activeChild: Child? = getActiveChildFromHolder()
    private var _groupsOfChildren: List<GroupOfChildren> = getAllChildrenFromHolder()

    override var activeChild: Child?
        get() = _activeChild
        set(child) {
            _activeChild = child
            name = child?.displayName
            // A null child is stored as the JSON text null rather than a null string, which
            // getActiveChildFromHolder decodes back to null.
            activeChildObjectHolder.set(Json.encodeToString<Child?>(child))
        }

    /**
     * Not cached: it reads the holder each time, so a name set directly here can differ from
     * activeChild's display name.
     */
    override var name: String?
        get() = nameHolder.get()
        set(displayName) {
            nameHolder.set(displayName)
        }
    override var groupsOfChildren: List<GroupOfChildren>
        get() = _groupsOfChildren
        set(groupsOfChildren) {
            _groupsOfChildren = groupsOfChildren
            groupsOfChildrenHolder.set(Json.encodeToString(groupsOfChildren))
            // reset active child if they were removed from the list
            if (activeChild != null) {
                val allChildren = _groupsOfChildren
                    .flatMap { it.children }
                // Membership uses Child equality; going through the activeChild setter also clears
                // the name and stores null.
                if (!allChildren.contains(_activeChild)) {
                    activeChild = null
                }
            }
            // select the only child if there is only one
            val allChildren: List<Child> = _groupsOfChildren.flatMap { it.children }
            // Runs after the reset, so a removed child is replaced when one child remains; for
            // example groups [[x], []] select x, while two or more children select nobody.
            if (allChildren.size == 1) {
                activeChild = allChildren.firstOrNull()
            }
        }

    private fun getActiveChildFromHolder(): Child? {
        val json: String? = activeChildObjectHolder.get()
        return if (json == null) {
            null
        } else {
            KotlinJsonSerializer.json.decodeFromString<Child?>(json)
        }
    }

    private fun getAllChildrenFromHolder(): List<GroupOfChildren> {
        val json: String? = groupsOfChildrenHolder.get()
        return if (json == null) {
            listOf()
        } else {
            // Malformed JSON makes decodeFromString throw, which fails construction of the
            // repository.
            KotlinJsonSerializer.json.decodeFromString(json)
        }
    }
}
