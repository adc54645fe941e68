/*
 * Returns a bound reference to the repository's repeatCount property, so a caller can get and set
 * that value through the KMutableProperty0 alone.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.repeat.RepeatCount
import com.sybeno.tkl.service.impl.repeat.PreferencesRepeatCountRepositoryImpl
import kotlin.reflect.KMutableProperty0

internal fun puzzleGameFactoryRepeatCountReference(repository: PreferencesRepeatCountRepositoryImpl): KMutableProperty0<RepeatCount> =
        repository::repeatCount
