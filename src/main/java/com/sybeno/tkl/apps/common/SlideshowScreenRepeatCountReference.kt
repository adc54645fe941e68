/*
 * Exposes the repository's repeatCount getter as a Kotlin property reference object.
 */
package com.sybeno.tkl.apps.common

import com.sybeno.tkl.service.api.repeat.RepeatCountRepository
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound property reference to RepeatCountRepository.repeatCount.
internal class SlideshowScreenRepeatCountReference(repeatCountRepository: RepeatCountRepository) : MutablePropertyReference0Impl(
    repeatCountRepository,
    RepeatCountRepository::class.java,
    "repeatCount",
    "getRepeatCount()Lcom/sybeno/tkl/service/api/repeat/RepeatCount;",
    0
) {
    override fun get(): Any? {
        // Reads go straight to the bound repository on every call, so no value is cached in this
        // reference.
        return (receiver as RepeatCountRepository).repeatCount
    }
}
