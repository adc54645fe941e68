/*
 * Exposes the repository's mustPlaySentences flag as a get/set property object, returning the
 * Boolean boxed as Any on reads.
 */
package com.sybeno.tkl.ui.select.game.components

import com.sybeno.tkl.service.api.play_sentences.PlaySentencesRepository

import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound property reference to PlaySentencesRepository.mustPlaySentences.
internal class MustPlaySentencesProperty(playSentencesRepository: PlaySentencesRepository) :
    MutablePropertyReference0Impl(
        playSentencesRepository,
        PlaySentencesRepository::class.java,
        "mustPlaySentences",
        "getMustPlaySentences()Z",
        0
    ) {

    override fun get(): Any = (receiver as PlaySentencesRepository).mustPlaySentences

    /**
     * The cast throws on null or a non-Boolean value.
     */
    override fun set(value: Any?) {
        (receiver as PlaySentencesRepository).mustPlaySentences = (value as Boolean)
    }
}
