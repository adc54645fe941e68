/*
 * Returns a reference to repeatCount that is bound to this repository instance.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.impl.repeat.PreferencesRepeatCountRepositoryImpl

internal val PreferencesRepeatCountRepositoryImpl.repeatCountReference
    get() = this::repeatCount
