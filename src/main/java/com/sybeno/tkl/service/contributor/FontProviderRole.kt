/*
 * Contributor role whose display text is the bundle's "contributor.role.font" template, formatted
 * with no arguments.
 */
package com.sybeno.tkl.service.contributor

import com.sybeno.tkl.service.api.contributor.ContributorRole
import com.sybeno.tkl.standard.library.language.TklBundle

class FontProviderRole : ContributorRole {
    override fun toDisplayText(bundle: TklBundle): String {
        return bundle.format("contributor.role.font")
    }
}
