/*
 * Dutch article with spellings "Het" and "het", spoken from one fixed mp3 resource.
 */
package com.sybeno.tkl.ui.language;

public class DutchHetArticle extends AbstractArticle {
    public DutchHetArticle() {
        super("Het", "het");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/nl/het.mp3";
    }
}
