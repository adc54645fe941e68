/*
 * Carries what the theme word screen shows: the theme, the learning and interface languages, a
 * display name for each, and the theme's glossary of words.
 */
package com.sybeno.tkl.ui.theme_word_list

import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.theme_glossary.ThemeNameAndWords

data class ThemeWordsContent(
    val themeName: ThemeName,
    val learningLanguage: Language,
    val interfaceLanguage: Language,
    val themeLearningLanguageDisplayName: String,
    val themeInterfaceLanguageDisplayName: String,
    val themeNameAndWords: ThemeNameAndWords,
)
