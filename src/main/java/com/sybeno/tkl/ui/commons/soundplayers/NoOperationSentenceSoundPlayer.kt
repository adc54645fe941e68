/*
 * Stands in for a sentence player without sound: each play method immediately runs the optional
 * callback, so callers waiting on completion still continue, and cancelling does nothing.
 */
package com.sybeno.tkl.ui.commons.soundplayers

import com.sybeno.tkl.ui.assets.Sentence

class NoOperationSentenceSoundPlayer : SentenceSoundPlayer {
    override fun cancelPlayingSound() {
        // do nothing
    }

    override fun playSentenceOnceByResourceIdentifier(sentence: Sentence, runnable: Runnable?) {
        runnable?.run()
    }

    override fun playSentenceOnceByResourceName(resourceName: String, runnable: Runnable?) {
        runnable?.run()
    }

    override fun playSentenceOnceFromLocalFiles(resourceName: String, runnable: Runnable?) {
        runnable?.run()
    }
}
