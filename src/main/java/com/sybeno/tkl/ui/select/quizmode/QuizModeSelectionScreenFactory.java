/*
 * Creates a quiz-mode selection screen for a category and listener.
 */
package com.sybeno.tkl.ui.select.quizmode;

import com.sybeno.tkl.service.api.domain.Category;

public interface QuizModeSelectionScreenFactory {
    QuizModeSelectionScreen create(Category category, QuizModeSelectionScreenListener listener);
}
