/*
 * Contract for playing one sentence sound by identifier, internal name or local file, with
 * optional callback.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.sybeno.tkl.ui.assets.Sentence

interface SentenceSoundPlayer {
    fun playSentenceOnceByResourceIdentifier(sentence: Sentence, runnable: Runnable? = null)
    fun playSentenceOnceByResourceName(resourceName: String,  runnable: Runnable?)
    fun playSentenceOnceFromLocalFiles(resourceName: String, runnable: Runnable?)
    fun cancelPlayingSound()
}
