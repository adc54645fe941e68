/*
 * Creates the preferences-backed play sentences repository from the preferences and the tracking
 * service of Provided, both resolved through req on each invoke call.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.impl.play_sentences.PreferencesPlaySentencesRepositoryImpl
import org.ooverkommelig.req

internal class PlaySentencesRepositoryProvider(
        private val provided: AppsCommonApplicationSgd.Provided
) : () -> PreferencesPlaySentencesRepositoryImpl {
    override fun invoke() =
            PreferencesPlaySentencesRepositoryImpl(
                    req(provided.preferences()),
                    req(provided.trackingService())
            )
}
