/*
 * Reports whether a theme's sound files are on disk, first for the learning language and then for
 * the native language. Each check turns the language and theme into a hash from the hash service.
 * It then looks for a directory of that name under sound/. The native check counts as passed when
 * the theme's term set has no terms in the native language.
 */
package com.sybeno.tkl.service.sound

import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository
import com.sybeno.tkl.service.api.sound.HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedService
import com.sybeno.tkl.service.api.sound.LanguageTermSetSoundFilesHashService
import com.sybeno.tkl.service.language.toTsLanguage
import com.sybeno.tkl.termset.api.TermSet

class HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedServiceImpl(
        private val resolver: FileHandleResolver,
        private val languageTermSetSoundFilesHashService: LanguageTermSetSoundFilesHashService,
        private val learningLanguageRepository: LearningLanguageRepository,
        private val nativeLanguageRepository: NativeLanguageRepository,
        private val termSetMap: Map<String, TermSet>
) : HaveResourcesOfLearningLanguageAndCategoryBeenDownloadedService {

    override fun haveResourcesBeenDownloaded(theme: ThemeName): Boolean {
        // The && short-circuits, so the native check and its term-set lookup run only after the
        // learning-language sounds are found. That means a missing term set throws only in that
        // case.
        return haveLearningLanguageCategorySoundsBeenDownloaded(theme) &&
                areNativeResourcesAvailable(theme)
    }

    private fun areNativeResourcesAvailable(name: ThemeName): Boolean {

        val termSet = termSetMap[name.name]
        if (termSet == null) {
            throw IllegalArgumentException("TermSet not found for theme: $name")
        }
        val language = nativeLanguageRepository.get()
        // A term set without terms in the native language needs no native sounds, so this branch
        // counts them as available without touching the disk.
        return if (!termSet.supportsLanguageWithTerms(language.toTsLanguage())) {
            true
        } else {
            haveLanguageThemeSoundsBeenDownloaded(language, name)
        }
    }

    private fun haveLanguageThemeSoundsBeenDownloaded(language: Language, name: ThemeName): Boolean {
        val hash: String = languageTermSetSoundFilesHashService.getHash(language, ThemeName(name.name))
        // A hash of "-" fails here with IllegalStateException before any file lookup.
        check(hash != "-")
        // Only a directory counts, so a plain file with the hash name is reported as not
        // downloaded.
        return resolver.resolve("sound/$hash").isDirectory
    }

    private fun haveLearningLanguageCategorySoundsBeenDownloaded(name: ThemeName): Boolean {
        return haveLanguageThemeSoundsBeenDownloaded(learningLanguageRepository.get(), name)
    }

}
