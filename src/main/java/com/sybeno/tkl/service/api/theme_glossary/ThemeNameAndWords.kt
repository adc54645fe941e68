package com.sybeno.tkl.service.api.theme_glossary

/**
 * Words is typed List<*>, so readers must check element types before use.
 */
data class ThemeNameAndWords(
    val themeNameInLearningLanguage: String,
    val themeSpokenTextInLearningLanguageResourceName: String,
    val themeNameInInterfaceLanguage: String,
    val themeSpokenTextInInterfaceLanguageResourceName: String,
    val words: List<*>,
)
