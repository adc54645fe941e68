/*
 * Reads a properties asset of hashes once at construction, then unloads the asset and answers
 * every lookup from memory. Each key joins the language code, "-ts-" and the theme name.
 */
package com.sybeno.tkl.service.sound

import com.badlogic.gdx.assets.AssetManager
import com.sybeno.tkl.data.formats.ThemeName
import com.sybeno.tkl.service.api.domain.Language
import com.sybeno.tkl.service.api.sound.LanguageTermSetSoundFilesHashService

import java.io.ByteArrayInputStream
import java.util.Properties

class LanguageTermSetSoundFilesHashServiceImpl(assetManager: AssetManager) : LanguageTermSetSoundFilesHashService {

    private val languageCategorySoundFilesHashes: Properties

    init {
        val assetName = "soundFilesHashes.properties"
        assetManager.load(assetName, ByteArray::class.java)
        // finishLoading blocks the constructing thread until every queued asset, not only this
        // one, has loaded.
        assetManager.finishLoading()
        val bytes: ByteArray = assetManager.get(assetName, true)
        val properties = Properties()
        ByteArrayInputStream(bytes).use { inputStream -> properties.load(inputStream) }
        languageCategorySoundFilesHashes = properties
        assetManager.unload(assetName)
    }

    override fun getHash(language: Language, themeName: ThemeName): String {
        // For example, language code en and theme animals give the key en-ts-animals.
        val key = language.code + "-ts-" + themeName.name
        val result = languageCategorySoundFilesHashes.getProperty(key)
                ?: throw IllegalStateException("Hash of unknown sound files Zip retrieved: $key.")
        return result
    }
}
