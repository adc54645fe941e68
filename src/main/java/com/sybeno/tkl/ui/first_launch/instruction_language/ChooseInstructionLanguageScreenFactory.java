/*
 * Creates an instruction-language choice screen bound to the given listener.
 */
package com.sybeno.tkl.ui.first_launch.instruction_language;

public interface ChooseInstructionLanguageScreenFactory {
    ChooseInstructionLanguageScreen create(ChooseInstructionLanguageScreen.Listener listener);
}
