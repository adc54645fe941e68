/*
 * Spanish article with spellings "El" and "el", spoken from one fixed mp3 resource.
 */
package com.sybeno.tkl.ui.language;

public class SpanishElArticle extends AbstractArticle {
    public SpanishElArticle() {
        super("El", "el");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/es/el.mp3";
    }
}
