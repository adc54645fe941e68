package com.sybeno.tkl.service.api.language;

import com.sybeno.tkl.service.api.domain.LocalizedTerm;

/**
 * Finds the definite article for a localized term.
 */
public interface ArticleFinder
{
    Article definiteArticle( LocalizedTerm localizedTerm );
}
