/*
 * Picks the spoken definite article for a term by looking up the term's language code in a static
 * table of candidate articles, then returning the first candidate whose match accepts the term's
 * text. Text without a space, or a language missing from the table, yields null.
 */
package com.sybeno.tkl.ui.language;

import com.sybeno.tkl.service.api.domain.LocalizedTerm;
import com.sybeno.tkl.service.api.language.Article;
import com.sybeno.tkl.service.api.language.ArticleFinder;

import java.util.HashMap;
import java.util.Map;

public class LocalizedArticleFinder implements ArticleFinder {
    private static final Article[] EMPTY_ARTICLE_ARRAY = new Article[0];
    /**
     * Keys are language codes and values are Article arrays; it is filled once in the static block
     * and only read afterwards.
     */
    private static final Map ARTICLES_BY_LANGUAGE_CODE = new HashMap();

    static {
        ARTICLES_BY_LANGUAGE_CODE.put("en", new Article[]{
                new EnglishTheConsonantArticle(),
                new EnglishTheVowelArticle(),
        });
        ARTICLES_BY_LANGUAGE_CODE.put("eo", new Article[]{new EsperantoLaArticle()});
        ARTICLES_BY_LANGUAGE_CODE.put("es", new Article[]{
                new SpanishElArticle(),
                new SpanishLaArticle(),
                new SpanishLasArticle(),
                new SpanishLosArticle(),
        });
        ARTICLES_BY_LANGUAGE_CODE.put("fr", new Article[]{
                new FrenchLaArticle(),
                new FrenchLeArticle(),
        });
        ARTICLES_BY_LANGUAGE_CODE.put("nl", new Article[]{
                new DutchDeArticle(),
                new DutchHetArticle(),
        });
        ARTICLES_BY_LANGUAGE_CODE.put("de", new Article[]{
                new GermanDasArticle(),
                new GermanDerArticle(),
                new GermanDieArticle(),
        });
    }

    private Article[] getArticlesForLanguageOf(LocalizedTerm word) {
        Article[] language = (Article[]) ARTICLES_BY_LANGUAGE_CODE.get(word.getLanguage().getCode());
        if (language == null) {
            language = EMPTY_ARTICLE_ARRAY;
        }
        return language;
    }

    private static boolean hasMultipleWords(String text) {
        return text.contains(" ");
    }

    @Override
    public Article definiteArticle(LocalizedTerm word) {
        String text = word.getText();
        // A single word cannot hold both an article and a noun, so it returns null before any
        // lookup; "das Haus" passes, while "Haus" does not.
        if (hasMultipleWords(text)) {
            Article[] articles = getArticlesForLanguageOf(word);
            // Array order decides which article wins; for English the consonant form is tried
            // before the vowel form.
            for (Article article : articles) {
                if (article.match(text)) {
                    return article;
                }
            }
        }

        return null;
    }
}
