/*
 * Matches a first word of exactly "Das" or "das" and names its German sound resource.
 */
package com.sybeno.tkl.ui.language;

public class GermanDasArticle extends AbstractArticle {
    public GermanDasArticle() {
        super("Das", "das");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/de/das.mp3";
    }
}
