/*
 * Spanish article with spellings "La" and "la", spoken from one fixed mp3 resource.
 */
package com.sybeno.tkl.ui.language;

public class SpanishLaArticle extends AbstractArticle {
    public SpanishLaArticle() {
        super("La", "la");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/es/la.mp3";
    }
}
