/*
 * Callbacks from a quiz-mode selection screen when it closes or a mode is picked.
 */
package com.sybeno.tkl.ui.select.quizmode;

import com.sybeno.tkl.service.api.QuizModeType;

public interface QuizModeSelectionScreenListener {
    void onClose();

    void onPlayGame(QuizModeType quizModeType);
}
