/*
 * Matches a first word of exactly "La" or "la" and names its French sound resource.
 */
package com.sybeno.tkl.ui.language;

public class FrenchLaArticle extends AbstractArticle {
    public FrenchLaArticle() {
        super("La", "la");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/fr/la.mp3";
    }
}
