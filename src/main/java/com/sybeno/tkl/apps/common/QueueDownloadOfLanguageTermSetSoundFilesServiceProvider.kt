/*
 * Creates the service that queues downloads of language term set sound files. It combines the
 * application, tracking service and native and learning language repositories from Provided with
 * the sound file hash service, local file handle resolver and term set map from sgd.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.sound.QueueDownloadOfLanguageTermSetSoundFilesServiceImpl
import org.ooverkommelig.req

internal class QueueDownloadOfLanguageTermSetSoundFilesServiceProvider(
        private val provided: AppsCommonApplicationSgd.Provided,
        private val sgd: AppsCommonApplicationSgd
) : () -> QueueDownloadOfLanguageTermSetSoundFilesServiceImpl {
    override fun invoke() =
            QueueDownloadOfLanguageTermSetSoundFilesServiceImpl(
                req(provided.application()),
                req(sgd.languageTermSetSoundFilesHashService),
                req(sgd.localFileHandleResolver),
                req(provided.trackingService()),
                req(provided.nativeLanguageRepository()),
                req(provided.learningLanguageRepository()),
                req(sgd.termSetMap)
            )
}
