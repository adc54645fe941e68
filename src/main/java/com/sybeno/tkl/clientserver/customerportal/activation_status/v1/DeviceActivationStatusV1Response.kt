/*
 * Serializable response that maps two-letter language keys to theme lists, with child groups
 * defaulting to empty; init blocks check both on construction.
 */
package com.sybeno.tkl.clientserver.customerportal.activation_status.v1

import kotlinx.serialization.Serializable

@Serializable
data class DeviceActivationStatusV1Response(val themesEnabled: Map<String, List<String>>, val groups: List<Group> = emptyList()) {
    init {
        // A key such as "en" passes, while "EN" or "eng" fails the regex check and throws
        // IllegalStateException.
        checkLanguageCodesHaveValidSyntax()
    }

    @Serializable
    data class Group(val name: String, val children: List<Child>) {
        init {
            // A group with an empty children list throws IllegalStateException naming that group.
            check(children.isNotEmpty()) {
                "Group $name has no children"
            }
        }
    }

    @Serializable
    data class Child(val displayName: String, val username: String, val iconName: String)

    private fun checkLanguageCodesHaveValidSyntax() {
        themesEnabled.keys.forEach { key ->
            check(key.matches(Regex("[a-z]{2}")))
        }
    }

    companion object {
        private val EMPTY_RESPONSE = DeviceActivationStatusV1Response(emptyMap(), emptyList())
    }
}
