/*
 * Builds the generator that caches blurred category backgrounds from the sgd's blurred pixmap and
 * async generator, plus a checksum file and a cache directory.
 */
package com.sybeno.tkl.apps.common

import com.badlogic.gdx.Files
import com.sybeno.tkl.service.blurred_category_background.caching.CachingBlurredBackgroundGenerator

import org.ooverkommelig.req

class CachingBlurredBackgroundGeneratorProvider(private val provided: AppsCommonApplicationSgd.Provided, private val sgd: AppsCommonApplicationSgd) : () -> CachingBlurredBackgroundGenerator {
    override fun invoke(): CachingBlurredBackgroundGenerator {
        // Files is resolved once so both handles come from one instance: internal files are
        // read-only packaged assets, and local files are app-writable storage where the cache
        // lives.
        val files = req<Files>(provided.files())
        return CachingBlurredBackgroundGenerator(
            req(sgd.blurredBackgroundPixmap),
            files.internal("terms/categoryBackgroundCheckSums.properties"),
            files.local("blurred-backgrounds-cache"),
            req(sgd.asyncBlurredBackgroundGenerator)
        )
    }

}
