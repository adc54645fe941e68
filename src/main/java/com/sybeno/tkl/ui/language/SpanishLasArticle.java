/*
 * Spanish article with spellings "Las" and "las", spoken from one fixed mp3 resource.
 */
package com.sybeno.tkl.ui.language;

public class SpanishLasArticle extends AbstractArticle {
    public SpanishLasArticle() {
        super("Las", "las");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/es/las.mp3";
    }
}
