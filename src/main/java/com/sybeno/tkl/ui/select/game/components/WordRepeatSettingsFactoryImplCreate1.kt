/*
 * Wraps one receiver as a readable and writable property object; get and set cast that receiver to
 * RepeatCountRepository and pass through to its repeatCount accessor.
 */
package com.sybeno.tkl.ui.select.game.components

import com.sybeno.tkl.service.api.repeat.RepeatCount
import com.sybeno.tkl.service.api.repeat.RepeatCountRepository
import kotlin.jvm.internal.MutablePropertyReference0Impl

// Bound mutable reference to RepeatCountRepository.repeatCount.
internal class WordRepeatSettingsFactoryImplCreate1(receiver: Any?) :
    MutablePropertyReference0Impl(
        receiver,
        RepeatCountRepository::class.java,
        "repeatCount",
        "getRepeatCount()Lcom/sybeno/tkl/service/api/repeat/RepeatCount;",
        0
    ) {
        override fun get(): Any {
            return (receiver as RepeatCountRepository).repeatCount
        }

        /**
         * The value must be a RepeatCount, because the cast fails with an exception on null or any
         * other type.
         */
        override fun set(value: Any?) {
            (receiver as RepeatCountRepository).repeatCount = value as RepeatCount
        }
    }
