/*
 * Looks up display names of languages in the native-language bundle, building keys from the
 * learning language code. For a code "de" the keys are "language.de" and
 * "language.de.capitalized", while the list of languages uses the fixed key "languages".
 */
package com.sybeno.tkl.service.localisation

import com.sybeno.tkl.service.api.LanguageLocalizer
import com.sybeno.tkl.service.api.language.LearningLanguageRepository
import com.sybeno.tkl.service.api.language.NativeLanguageRepository

class BundleLanguageLocalizer(
      private val learningLanguageRepository: LearningLanguageRepository,
      private val nativeLanguageRepository: NativeLanguageRepository):
      LanguageLocalizer {

  override fun capitalizedLearningLanguage() = nativeLanguageRepository.bundle["language.${learningLanguageRepository.code}.capitalized"]

  override fun learningLanguage() = nativeLanguageRepository.bundle["language.${learningLanguageRepository.code}"]

  override fun learningLanguages() = nativeLanguageRepository.bundle["languages"]

}
