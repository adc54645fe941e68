package com.sybeno.tkl.ui.select.game.components

import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.play_sentences.PlaySentencesRepository
import com.sybeno.tkl.ui.commons.ButtonFactory
import com.sybeno.tkl.ui.commons.LabelFactory
import javax.inject.Provider

/**
 * The component shows the setting the repository holds as a single yes or no button; clicking the
 * shown button switches the setting to the other value.
 */
class PlaySentencesSettingsFactoryImpl(
    private val labelFactory: LabelFactory,
    private val buttonFactory: ButtonFactory,
    private val nativeLanguageRepository: NativeLanguageRepository,
    private val playSentencesRepository: PlaySentencesRepository,
) : PlaySentencesSettingsFactory {
    override fun create(): PlaySentencesSettingsComponent = PlaySentencesSettingsComponent(
        labelFactory,
        buttonFactory,
        object : PlaySentencesSettingsComponent.Listener {
            override fun noClicked() {
                playSentencesRepository.mustPlaySentences = true
            }

            override fun yesClicked() {
                playSentencesRepository.mustPlaySentences = false
            }
        },
        Provider { playSentencesRepository.mustPlaySentences },
        nativeLanguageRepository,
    )
}
