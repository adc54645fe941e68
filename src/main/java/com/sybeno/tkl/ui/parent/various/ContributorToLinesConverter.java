/*
 * Flattens one contributor into an ordered list of display lines. The name comes first, then one
 * line per role, then an email line and a website line, each added only when that address is
 * non-null. A contributor with no roles and no addresses yields a single name line.
 */
package com.sybeno.tkl.ui.parent.various;

import com.sybeno.tkl.service.api.contributor.Contributor;
import com.sybeno.tkl.service.api.contributor.ContributorRole;
import com.sybeno.tkl.standard.library.language.TklBundle;

import java.util.ArrayList;
import java.util.List;

public class ContributorToLinesConverter {

    private TklBundle bundle;

    public ContributorToLinesConverter(TklBundle bundle) {
        this.bundle = bundle;
    }

    public List convertToLines(Contributor contributor) {
        List linesForContributor = new ArrayList();
        linesForContributor.add(new StaticContributorLine(contributor.getName()));

        // The raw roles list is cast to a typed list, so an element of another type throws
        // ClassCastException during the loop. Role text comes from toDisplayText with the bundle,
        // so it follows the bundle's language.
        for (ContributorRole contributorRole : (List<ContributorRole>) contributor.getRoles()) {
            linesForContributor.add(new StaticContributorLine(contributorRole.toDisplayText(bundle)));
        }

        if (contributor.getEmailAddress() != null) {
            linesForContributor.add(new EmailContributorLine(contributor.getEmailAddress()));
        }
        if (contributor.getWebsiteAddress() != null) {
            linesForContributor.add(new WebsiteContributorLine(contributor.getWebsiteAddress()));
        }
        return linesForContributor;
    }
}
