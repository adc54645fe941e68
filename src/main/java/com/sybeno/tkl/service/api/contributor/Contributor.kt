/*
 * Data class holding a contributor's name, optional contact addresses and roles.
 */
package com.sybeno.tkl.service.api.contributor

data class Contributor(val name: String,
                       val emailAddress: String?,
                       val websiteAddress: String?,
                       val roles: List<ContributorRole>,
                       val reasonWhyContributorShouldNotBeMentionedYet: String? = null)
