/*
 * Holds one word of a theme: its image resource name, a required learning-language word, and
 * nullable learning-language sentence and interface-language word and sentence entries.
 */
package com.sybeno.tkl.service.api.theme_glossary

data class ThemeWord(
    val imageResourceName: String,
    val learningLanguageWord: TextAndSpokenResourceName,
    val learningLanguageSentence: TextAndSpokenResourceName?,
    val interfaceLanguageWord: TextAndSpokenResourceName?,
    val interfaceLanguageSentence: TextAndSpokenResourceName?,
)
