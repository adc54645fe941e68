/*
 * Esperanto article with spellings "La" and "la", spoken from one fixed mp3 resource.
 */
package com.sybeno.tkl.ui.language;

public class EsperantoLaArticle extends AbstractArticle {
    public EsperantoLaArticle() {
        super("La", "la");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/eo/la.mp3";
    }
}
