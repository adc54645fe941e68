/*
 * Matches an article when the first word of the text equals one of the given spellings exactly.
 * The set lookup is case-sensitive, so subclasses pass each capitalized form as well.
 */
package com.sybeno.tkl.ui.language;

import com.sybeno.tkl.service.api.language.Article;
import com.sybeno.tkl.standard.library.StringExtKt;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * Base class for linguistic articles such as 'der', 'die', 'das', etc.
 */
public abstract class AbstractArticle implements Article {
    private Set articles;

    public AbstractArticle(String... articles) {
        this.articles = new HashSet(Arrays.asList(articles));
    }

    @Override
    public boolean match(String text) {
        String firstWord = StringExtKt.getFirstWord(text);
        return articles.contains(firstWord);
    }
}
