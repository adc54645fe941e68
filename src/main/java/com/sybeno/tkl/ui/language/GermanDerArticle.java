/*
 * Matches a first word of exactly "Der" or "der" and names its German sound resource.
 */
package com.sybeno.tkl.ui.language;

public class GermanDerArticle extends AbstractArticle {
    public GermanDerArticle() {
        super("Der", "der");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/de/der.mp3";
    }


}
