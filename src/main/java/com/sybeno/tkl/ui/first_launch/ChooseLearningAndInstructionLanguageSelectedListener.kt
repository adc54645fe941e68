/*
 * Callback interface notified when the languages have been chosen automatically.
 */
package com.sybeno.tkl.ui.first_launch

interface ChooseLearningAndInstructionLanguageSelectedListener {

    fun languagesAutomaticallySelected()

}
