/*
 * Builds a PreferencesRepeatCountRepositoryImpl when invoked, backed by the preferences store
 * obtained with req from the provided dependencies.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.impl.repeat.PreferencesRepeatCountRepositoryImpl

import org.ooverkommelig.req

internal class RepeatCountRepositoryCreator(
    private val provided: AppsCommonApplicationSgd.Provided
) : () -> PreferencesRepeatCountRepositoryImpl {
    override fun invoke() =
        PreferencesRepeatCountRepositoryImpl(
            preferences = req(provided.preferences())
        )
}
