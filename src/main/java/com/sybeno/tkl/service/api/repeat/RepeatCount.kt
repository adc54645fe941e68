/*
 * An immutable repeat count checked to 0..5; incrementing or decrementing past a bound makes init
 * throw IllegalArgumentException.
 */
package com.sybeno.tkl.service.api.repeat

data class RepeatCount(val count: Int) {

  companion object {}

  init {
    require(count in 0..5) { "Count not $count in range 0..5" }
  }

  fun increment(): RepeatCount = RepeatCount(count + 1)

  fun decrement(): RepeatCount = RepeatCount(count - 1)

  fun isOnMin() = count == 0

  fun isOnMax() = count == 5
}
