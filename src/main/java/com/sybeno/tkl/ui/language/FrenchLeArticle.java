/*
 * Matches a first word of exactly "Le" or "le" and names its French sound resource.
 */
package com.sybeno.tkl.ui.language;

public class FrenchLeArticle extends AbstractArticle {
    public FrenchLeArticle() {
        super("Le", "le");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/fr/le.mp3";
    }
}
