package com.sybeno.tkl.standard.library.threading

object ConditionAwaiter {
    /**
     * Waits until a condition has been met.
     *
     * IMPORTANT: when you're NOT in a separate thread, the call should be non blocking and the function should probably use
     * a callback method.
     *
     * It will wait forever until the condition is met.
     *
     * @param condition Contains the condition, when the match success the method stops waiting
     * @param conditionDescription Describes the condition in the error thrown when interrupted.
     */
    fun waitFor(condition: () -> Boolean, conditionDescription: String) {
        // Turns an interruption into an Error, which ends the wait.
        waitFor(condition) { e -> throw Error("Interrupted while waiting for $conditionDescription", e) }
    }

    fun waitFor(condition: () -> Boolean, interruptionHandler: (InterruptedException) -> Unit) {
        // 1000 / 40 = 25 ms between checks, about 40 checks per second.
        val sleepTime = (1000 / 40).toLong()
        while (!condition.invoke()) {
            try {
                Thread.sleep(sleepTime)
            } catch (e: InterruptedException) {
                // The loop goes on after the handler returns, so only a throwing handler stops
                // waiting on interruption.
                interruptionHandler.invoke(e)
            }
        }
    }
}
