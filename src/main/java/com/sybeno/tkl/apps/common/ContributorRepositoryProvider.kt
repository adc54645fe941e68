/*
 * Supplies a new contributor repository that needs no dependencies, so a stateless object provider
 * is enough.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.contributor.HardCodedContributorRepository

object ContributorRepositoryProvider : () -> HardCodedContributorRepository {
    override fun invoke() = HardCodedContributorRepository()
}
