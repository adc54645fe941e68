/*
 * Supplies a fixed contributor list built in code, each entry holding a name, an optional contact,
 * an optional web address, a list of roles and an optional reason to withhold mention.
 * getAllContributors builds a new list on every call. getAllContributorsThatMayBeMentioned calls
 * it and keeps only the entries whose withhold reason is null. Nothing is stored between calls.
 */
package com.sybeno.tkl.service.contributor;

import com.sybeno.tkl.service.api.contributor.Contributor;
import com.sybeno.tkl.service.api.contributor.ContributorRepository;
import com.sybeno.tkl.service.api.contributor.ContributorRole;
import com.sybeno.tkl.service.api.domain.Language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HardCodedContributorRepository implements ContributorRepository {
    /**
     * Entries without a reason not to be mentioned pass null as their fifth argument.
     */
    public List getAllContributors() {
        // listOf keeps the written order, and callers see the entries in that order. The first two
        // entries pass a non-null fifth argument, so the filtered view drops them. Contact and web
        // arguments may be null, as the last two entries show.
        return CollectionsKt.listOf(
            new Contributor(
                "Alex Example",
                "alex@company.example",
                null,
                CollectionsKt.listOf(
                    new ContributorRole[] {
                        new TranslatorRole(Language.ESPERANTO),
                        new TesterRole()
                    }
                ),
                "EXAMPLE"),
            new Contributor(
                "Sam Sample",
                "sam@company.example",
                "https://www.company.example/",
                CollectionsKt.listOf(
                    new LanguageSpecificRoleBase[] {
                        new TranslatorRole(Language.SPANISH),
                        new VoiceoverRole(Language.SPANISH)
                    }
                ),
                "EXAMPLE"),
            new Contributor(
                "Chris Placeholder",
                "chris@mail.example",
                null,
                CollectionsKt.listOf(
                    new TranslatorRole(Language.SPANISH)
                ),
                null
                ),
            new Contributor(
                "Pat Demo",
                "pat@mail.example",
                "http://www.pat-demo.example/",
                CollectionsKt.listOf(
                    new LanguageSpecificRoleBase[] {
                        new TranslatorRole(Language.ESPERANTO),
                        new VoiceoverRole(Language.ESPERANTO)
                    }
                ),
                null
                ),
            new Contributor(
                "Robin Test",
                null,
                null,
                CollectionsKt.listOf(
                    new TranslatorRole(Language.ESPERANTO)
                ),
                null),

            new Contributor(
                "Sample Fonts",
                null,
                "https://fonts.example/sample-fonts",
                CollectionsKt.listOf(
                        new FontProviderRole()),
                null)
        );
    }

    @Override
    public List getAllContributorsThatMayBeMentioned() {
        // Reuses getAllContributors, so the filtered view always derives from the same hard-coded
        // data. With six entries, two of them carrying a reason, it returns four entries in their
        // original order.
        Iterable allContributors = getAllContributors();
        Collection mentionable = new ArrayList();
        Iterator iterator = allContributors.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            Contributor contributor = (Contributor) element;
            // Only null counts as mentionable. Any non-null reason excludes the entry.
            if (contributor.getReasonWhyContributorShouldNotBeMentionedYet() == null) {
                mentionable.add(element);
            }
        }
        // The cast holds because the collection was created as an ArrayList.
        return (List) mentionable;
    }
}
