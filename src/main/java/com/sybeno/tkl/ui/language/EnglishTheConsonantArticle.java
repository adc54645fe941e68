package com.sybeno.tkl.ui.language;

import com.sybeno.tkl.standard.library.CharExtKt;
import com.sybeno.tkl.standard.library.StringExtKt;

/**
 * Articles: 'the'
 * <p/>
 * Spoken before a word that starts with a consonant sound. E.g. "the thing", "the cat", "the heat"
 */
public class EnglishTheConsonantArticle extends AbstractArticle {
    /**
     * Mutually exclusive with the vowel variant: both take the same first words, split by the next
     * letter.
     */
    public EnglishTheConsonantArticle() {
        super("the", "The");
    }

    private boolean textStartsWithConsonant(String text) {
        // Decided by the first character only, not by sound. charAt(0) throws on an empty string.
        return !CharExtKt.isVowel(text.charAt(0));
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/en/thuh.mp3";
    }

    @Override
    public boolean match(String text) {
        // The && skips the consonant test unless the first word is an article.
        return super.match(text) && textStartsWithConsonant(StringExtKt.getTextAfterFirstWord(text));
    }
}
