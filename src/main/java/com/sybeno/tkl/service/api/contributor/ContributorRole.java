package com.sybeno.tkl.service.api.contributor;

import com.sybeno.tkl.standard.library.language.TklBundle;

/**
 * Turns a contributor role into display text using the given language bundle.
 */
public interface ContributorRole
{
    String toDisplayText( TklBundle tklBundle );
}
