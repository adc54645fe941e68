/*
 * Creates a learning-language choice screen bound to the given listener.
 */
package com.sybeno.tkl.ui.first_launch.learning_language;

public interface ChooseLearningLanguageScreenFactory {
    ChooseLearningLanguageScreen create(ChooseLearningLanguageScreen.Listener listener);
}
