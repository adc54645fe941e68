/*
 * Holds a theme's name in the learning and interface languages, each paired with its spoken-text
 * resource name, plus the theme's words.
 */
package com.sybeno.tkl.service.api.theme_glossary

data class ThemeNameAndWords(
    val themeNameInLearningLanguage: String,
    val themeSpokenTextInLearningLanguageResourceName: String,
    val themeNameInInterfaceLanguage: String,
    val themeSpokenTextInInterfaceLanguageResourceName: String,
    val words: List<ThemeWord>,
)
