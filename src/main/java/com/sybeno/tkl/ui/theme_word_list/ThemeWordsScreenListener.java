/*
 * A single callback through which a screen reports that it was closed.
 */
package com.sybeno.tkl.ui.theme_word_list;

public interface ThemeWordsScreenListener {
    void onClose();
}
