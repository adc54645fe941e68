/*
 * Tester role whose display text is the plain bundle value for "contributor.role.tester", read
 * with get rather than format.
 */
package com.sybeno.tkl.service.contributor

import com.sybeno.tkl.service.api.contributor.ContributorRole
import com.sybeno.tkl.standard.library.language.TklBundle

class TesterRole : ContributorRole {
    override fun toDisplayText(bundle: TklBundle): String {
        return bundle.get("contributor.role.tester")
    }
}
