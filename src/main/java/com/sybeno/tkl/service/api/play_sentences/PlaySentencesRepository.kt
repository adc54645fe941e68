/*
 * Holds one settable flag: whether sentences must be played.
 */
package com.sybeno.tkl.service.api.play_sentences

interface PlaySentencesRepository {

    var mustPlaySentences: Boolean
}
