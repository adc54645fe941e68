/*
 * Supplies a new SkipOnboardingEmitter on each invoke, from a single shared creator object.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.ui.first_launch.SkipOnboardingEmitter

internal object SkipOnboardingEmitterCreator : () -> SkipOnboardingEmitter {
    override fun invoke() = SkipOnboardingEmitter()
}
