/*
 * Finds the definite article object that matches a game word's text, choosing candidates by the
 * word's language code. Only text that contains a space is examined. That language's articles are
 * tried in the fixed order of a static table, and the first one whose match accepts the text is
 * returned; otherwise the result is null.
 */
package com.sybeno.tkl.ui.language;

import com.sybeno.tkl.service.api.domain.GameWord;
import com.sybeno.tkl.service.api.language.Article;
import com.sybeno.tkl.service.api.language.ArticleFinder;

import java.util.HashMap;
import java.util.Map;

public class WordArticleFinder implements ArticleFinder {
    private static final Article[] EMPTY_ARTICLE_ARRAY = {};

    /**
     * Shared by all instances, filled once in the static block and only read afterwards; array
     * order decides which article wins when several match.
     */
    private static final Map<String, Article[]> ARTICLES_BY_LANGUAGE_CODE = new HashMap<>();

    static {
        ARTICLES_BY_LANGUAGE_CODE.put("en", new Article[] {new EnglishTheConsonantArticle(), new EnglishTheVowelArticle()});
        ARTICLES_BY_LANGUAGE_CODE.put("eo", new Article[] {new EsperantoLaArticle()});
        ARTICLES_BY_LANGUAGE_CODE.put("es", new Article[] {new SpanishElArticle(), new SpanishLaArticle(), new SpanishLasArticle(), new SpanishLosArticle()});
        ARTICLES_BY_LANGUAGE_CODE.put("fr", new Article[] {new FrenchLaArticle(), new FrenchLeArticle()});
        ARTICLES_BY_LANGUAGE_CODE.put("nl", new Article[] {new DutchDeArticle(), new DutchHetArticle()});
        ARTICLES_BY_LANGUAGE_CODE.put("de", new Article[] {new GermanDasArticle(), new GermanDerArticle(), new GermanDieArticle()});
    }


    /**
     * Check if a word contains multiple words.
     * We assume words with a single word don't have a definite article.
     */
    private static boolean hasMultipleWords(String gameWord) {
        return gameWord.contains(" ");
    }

    @Override
    public Article definiteArticle(GameWord gameWord) {
        String wordText = gameWord.getText();

        if(hasMultipleWords(wordText)) {
            // For "le chat" with code "fr", the French articles are tried in table order until one
            // accepts the text.
            for (Article article : getArticlesForLanguageOf(gameWord)) {
                if (article.match(wordText)) {
                    return article;
                }
            }
        }

        // Reached for single-word text, for a language with no entry, or when no article matches.
        return null;
    }

    private Article[] getArticlesForLanguageOf(GameWord gameWord) {
        Article[] articles = ARTICLES_BY_LANGUAGE_CODE.get(gameWord.getLanguageCode());
        // An unknown or null code yields the empty array, so the caller's loop runs zero times
        // instead of failing.
        if (articles == null) {
            articles = EMPTY_ARTICLE_ARRAY;
        }
        return articles;
    }
}
