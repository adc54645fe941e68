/*
 * Wires a WordRepeatSettingsComponent to the repeat count repository. The repository is both the
 * source of the count shown and the place where clicks store the new count.
 */
package com.sybeno.tkl.ui.select.game.components

import com.sybeno.tkl.service.api.repeat.RepeatCountRepository
import com.sybeno.tkl.ui.commons.ButtonFactory
import com.sybeno.tkl.ui.commons.LabelFactory
import javax.inject.Provider

/**
 * The component shows the count the repository holds; its - and + buttons store the count one
 * lower or higher.
 */
class WordRepeatSettingsFactoryImpl(
    private val labelFactory: LabelFactory,
    private val buttonFactory: ButtonFactory,
    private val repeatCountRepository: RepeatCountRepository,
) : WordRepeatSettingsFactory {
    /**
     * Each call makes a new component and listener, but all of them share the one repository, so
     * every component reads and writes the same count.
     */
    override fun create(): WordRepeatSettingsComponent = WordRepeatSettingsComponent(
        labelFactory,
        buttonFactory,
        object : WordRepeatSettingsComponent.Listener {
            override fun incrementClicked() {
                // Reads the stored count and writes back its incremented value. The component's
                // Provider reads the repository, so its next read returns the new value.
                repeatCountRepository.repeatCount = repeatCountRepository.repeatCount.increment()
            }

            override fun decrementClicked() {
                repeatCountRepository.repeatCount = repeatCountRepository.repeatCount.decrement()
            }
        },
        Provider { repeatCountRepository.repeatCount },
    )
}
