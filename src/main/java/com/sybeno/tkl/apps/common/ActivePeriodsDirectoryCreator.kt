package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Files
import com.badlogic.gdx.files.FileHandle
import org.ooverkommelig.req

/**
 * Creates a [FileHandle] with a location of `active-periods` inside the local directory
 * where all files are stored on the device.
 */
internal class ActivePeriodsDirectoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> FileHandle {

    /**
     * Only a handle is returned; the directory is not created on disk here.
     */
    override fun invoke(): FileHandle = req<Files>(provided.files()).local("active-periods")
}
