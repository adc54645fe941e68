/*
 * Matches a first word of exactly "Die" or "die" and names its German sound resource.
 */
package com.sybeno.tkl.ui.language;

public class GermanDieArticle extends AbstractArticle {
    public GermanDieArticle() {
        super("Die", "die");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/de/die.mp3";
    }
}
