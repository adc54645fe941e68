/*
 * Supplies the version repository, which is built only on the platform Files service.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.version.GdxInternalFileVersionRepository
import org.ooverkommelig.req

internal class VersionRepositoryProvider(
    private val provided: AppsCommonApplicationSgd.Provided,
) : () -> GdxInternalFileVersionRepository {
    override fun invoke(): GdxInternalFileVersionRepository =
        GdxInternalFileVersionRepository(
            req(provided.files()),
        )
}
