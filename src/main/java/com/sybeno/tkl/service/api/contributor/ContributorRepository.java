/*
 * Returns the contributors that may be mentioned, as an untyped List.
 */
package com.sybeno.tkl.service.api.contributor;

import java.util.List;

public interface ContributorRepository
{
    List getAllContributorsThatMayBeMentioned();
}
