/*
 * Dutch article with spellings "De" and "de", spoken from one fixed mp3 resource.
 */
package com.sybeno.tkl.ui.language;

public class DutchDeArticle extends AbstractArticle {
    public DutchDeArticle() {
        super("De", "de");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/nl/de.mp3";
    }
}
