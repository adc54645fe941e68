/*
 * Maps game types and quiz modes to flat game types, with one mapper per enum and public access$
 * wrappers that delegate to the package-private mappers. The quiz game type has no flat
 * counterpart of its own: callers must map its quiz mode instead, so the game-type mapper throws
 * for it.
 */
package com.sybeno.tkl.service.child_activity;

import com.sybeno.tkl.data.formats.FlatGameType;
import com.sybeno.tkl.service.api.GameType;
import com.sybeno.tkl.service.api.QuizModeType;

import kotlin.NoWhenBranchMatchedException;

public abstract class ChildActionRegistrationServiceImplKt {
    public static final FlatGameType access$toFlatGameType(GameType type) {
        return toFlatGameType(type);
    }

    public static final FlatGameType access$toFlatGameType(QuizModeType type) {
        return toFlatGameType(type);
    }

    static final FlatGameType toFlatGameType(GameType $this$toFlatGameType) {
        FlatGameType type;
        switch ($this$toFlatGameType) {
            case SLIDESHOW:
                type = FlatGameType.SLIDESHOW;
                break;
            case QUIZ:
                // Quiz must be handled by `handleQuizAction()`
                throw new IllegalStateException("Must use `handleQuizAction(...)` for the quiz");
            case MEMORY:
                type = FlatGameType.MEMORY;
                break;
            case PUZZLE:
                type = FlatGameType.PUZZLE;
                break;
            default:
                // Reached only by a constant that no case lists; a null argument throws
                // NullPointerException at the switch instead.
                throw new NoWhenBranchMatchedException();
        }
        return type;
    }

    static final FlatGameType toFlatGameType(QuizModeType $this$toFlatGameType) {
        FlatGameType type;
        switch ($this$toFlatGameType) {
            // Each quiz mode maps to the flat type with the matching suffix; for example,
            // READING_AND_LISTENING yields QUIZ_READING_AND_LISTENING.
            case LISTENING:
                type = FlatGameType.QUIZ_LISTENING;
                break;
            case READING:
                type = FlatGameType.QUIZ_READING;
                break;
            case READING_AND_LISTENING:
                type = FlatGameType.QUIZ_READING_AND_LISTENING;
                break;
            default:
                // Same guard as the game-type mapper: it is reached only by a mode that no case
                // lists.
                throw new NoWhenBranchMatchedException();
        }
        return type;
    }
}
