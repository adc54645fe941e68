package com.sybeno.tkl.apps.common.gdx

import com.badlogic.gdx.assets.AssetLoaderParameters
import com.badlogic.gdx.assets.AssetManager
import com.badlogic.gdx.assets.loaders.FileHandleResolver
import com.badlogic.gdx.assets.loaders.SynchronousAssetLoader
import com.badlogic.gdx.files.FileHandle

/**
 * A libgdx AssetLoader that loads a file as a [ByteArray].
 */
class ByteArrayLoader(resolver: FileHandleResolver) : SynchronousAssetLoader<ByteArray, ByteArrayLoader.ByteArrayLoaderParameters>(resolver) {
    /**
     * The whole file is read into one array, so it must fit in memory.
     */
    override fun load(assetManager: AssetManager, fileName: String, file: FileHandle, parameter: ByteArrayLoaderParameters?) = file.readBytes()

    /**
     * Null tells AssetManager there are no dependencies to load first.
     */
    override fun getDependencies(fileName: String?, file: FileHandle?, parameter: ByteArrayLoaderParameters?) = null

    /** Empty class that is imposed on us by the [SynchronousAssetLoader]. */
    abstract class ByteArrayLoaderParameters: AssetLoaderParameters<ByteArray>()
}
