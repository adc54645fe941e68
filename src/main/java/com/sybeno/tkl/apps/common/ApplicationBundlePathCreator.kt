package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Files
import com.badlogic.gdx.files.FileHandle
import org.ooverkommelig.req

/**
 * Creates a [FileHandle] with a location of `bundles/application` inside the internal directory
 * where all assets are stored.
 */
internal class ApplicationBundlePathCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> FileHandle {

    /**
     * Internal files are read-only app assets, so this handle can only be used to read bundles.
     */
    override fun invoke() = req<Files>(provided.files()).internal("bundles/application")
}
