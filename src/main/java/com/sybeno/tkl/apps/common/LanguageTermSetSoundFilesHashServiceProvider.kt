/*
 * Builds the hashing service for per-language term-set sound files. It is constructed on top of
 * the provided asset manager, which is its only dependency.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.sound.LanguageTermSetSoundFilesHashServiceImpl

import org.ooverkommelig.req

internal class LanguageTermSetSoundFilesHashServiceProvider(private val provided: AppsCommonApplicationSgd.Provided) : () -> LanguageTermSetSoundFilesHashServiceImpl {
    override operator fun invoke(): LanguageTermSetSoundFilesHashServiceImpl = LanguageTermSetSoundFilesHashServiceImpl(req(provided.assetManager()))
}
