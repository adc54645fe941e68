/*
 * Decorates another VersionRepository by adding the build flavor from string resources as a final
 * dot-separated part.
 */
package com.sybeno.tkl.androidcommon.common.version

import android.content.Context
import com.sybeno.teachkidslanguage.androidcommon.tklfree.R
import com.sybeno.tkl.service.api.version.VersionRepository

class AndroidFlavorAppendingVersionRepository(
        private val context: Context,
        private val delegatee: VersionRepository
) : VersionRepository {

    private val flavor: String
        get() = context.getString(R.string.flavor)

    /**
     * The flavor resource is read on every call, so a delegatee returning "1.4" with flavor "x"
     * gives "1.4.x".
     */
    override fun get() = "${delegatee.get()}.$flavor"
}
