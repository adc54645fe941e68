/*
 * Models a serializable activation status response. Its init blocks reject any themesEnabled key
 * that is not two lowercase letters and any group without children, so invalid data fails during
 * construction or decoding.
 */
package com.sybeno.tkl.clientserver.customerportal.activation_status.v3

import kotlinx.serialization.Serializable

@Serializable
data class DeviceActivationStatusV3Response(
    val name: String,
    val themesEnabled: Map<String, List<String>> = emptyMap(),
    val disabledTerms: Map<String, Map<String, List<String>>> = emptyMap(),
    val groups: List<Group> = emptyList(),
) {

    init {
        checkLanguageCodesHaveValidSyntax()
    }

    private fun checkLanguageCodesHaveValidSyntax() {
        for (language in themesEnabled.keys) {
            // matches needs the whole key to fit, so "en" passes while "EN" or "eng" throws
            // IllegalStateException.
            check(language.matches(Regex("[a-z]{2}")))
        }
    }

    @Serializable
    data class Child(val displayName: String, val username: String, val iconName: String)

    @Serializable
    data class Group(val name: String, val children: List<Child>) {
        init {
            // One empty group makes decoding of the whole response fail.
            check(children.isNotEmpty()) { "Group $name has no children" }
        }
    }
}
