package com.sybeno.tkl.ui.language;

import com.sybeno.tkl.standard.library.CharExtKt;
import com.sybeno.tkl.standard.library.StringExtKt;

/**
 * Articles: 'the'
 * <p/>
 * Spoken before a word that starts with a vowel sound. E.g. "the apple", "the ice", "the orange"
 */
public class EnglishTheVowelArticle extends AbstractArticle {
    /**
     * Mutually exclusive with the consonant variant: both take the same first words, split by the
     * next letter.
     */
    public EnglishTheVowelArticle() {
        super("the", "The");
    }

    private boolean textStartsWithVowel(String text) {
        // Decided by the first character only, not by sound. charAt(0) throws on an empty string.
        return CharExtKt.isVowel(text.charAt(0));
    }

    @Override
    public String getSpokenTextResourceName() {
        return "tkl-ui/en/thee.mp3";
    }

    @Override
    public boolean match(String text) {
        // The && skips the vowel test unless the first word is an article.
        return super.match(text) && textStartsWithVowel(StringExtKt.getTextAfterFirstWord(text));
    }
}
