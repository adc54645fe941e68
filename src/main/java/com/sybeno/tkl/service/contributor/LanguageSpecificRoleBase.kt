/*
 * Base for roles tied to one language: the language's localized name, looked up under "language."
 * plus its code, fills the role template that the subclass picks.
 */
package com.sybeno.tkl.service.contributor

import com.sybeno.tkl.service.api.contributor.ContributorRole
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.standard.library.language.TklBundle

abstract class LanguageSpecificRoleBase(private val language: Language) :
    ContributorRole {
    /**
     * Appended to "contributor.role."; for example, "translator" selects
     * "contributor.role.translator".
     */
    abstract val templateKeySuffix: String
    override fun toDisplayText(bundle: TklBundle): String {
        val languageName = bundle.get("language." + language.code)
        return bundle.format("contributor.role." + templateKeySuffix, languageName)
    }
}
