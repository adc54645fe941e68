/*
 * Lets a closing screen report automatic language selection to its listener; if no listener is
 * registered, nothing happens.
 */
package com.sybeno.tkl.ui.first_launch

import com.sybeno.tkl.ui.event.EventEmitter

class InitialLearningAndInstructionLanguageCloseEmitter : EventEmitter<ChooseLearningAndInstructionLanguageSelectedListener>() {

    fun close() {
        listener?.languagesAutomaticallySelected()
    }
}
