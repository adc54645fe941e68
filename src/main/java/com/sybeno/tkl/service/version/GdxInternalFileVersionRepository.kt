/*
 * Reads the application version from the first line of an internal file once, at construction, and
 * returns that cached string from get.
 */
package com.sybeno.tkl.service.version

import com.badlogic.gdx.Files
import com.sybeno.tkl.service.api.version.VersionRepository
import com.sybeno.tkl.service.version.GdxInternalFileVersionRepositoryKt.VERSION_ENCODING_NAME
import com.sybeno.tkl.service.version.GdxInternalFileVersionRepositoryKt.VERSION_FILENAME

class GdxInternalFileVersionRepository(private val files: Files):VersionRepository {
    // read once, at construction
    private val version: String = openVersionFile().use { it.readLine() }

    /**
     * 20 is the reader's buffer size in characters.
     */
    private fun openVersionFile() = files.internal(VERSION_FILENAME)
            .reader(20, VERSION_ENCODING_NAME)

    override fun get() = version
}
