/*
 * Spanish article with spellings "Los" and "los", spoken from one fixed mp3 resource.
 */
package com.sybeno.tkl.ui.language;

public class SpanishLosArticle extends AbstractArticle {
    public SpanishLosArticle() {
        super("Los", "los");
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/es/los.mp3";
    }
}
