/*
 * Registers child activity per category as game or quiz actions, and ends the current action
 * through finishCurrentAction.
 */
package com.sybeno.tkl.service.api.child_activity;

import com.sybeno.tkl.service.api.GameType;
import com.sybeno.tkl.service.api.QuizModeType;
import com.sybeno.tkl.service.api.domain.Category;

public interface ChildActionRegistrationService
{
    void finishCurrentAction();

    void handleAction( GameType gameType, Category gameCategory );

    void handleQuizAction( QuizModeType quizModeType, Category gameCategory );
}
