/*
 * Reports connectivity in three states, including undetermined, and accepts a callback receiving
 * those states.
 */
package com.sybeno.tkl.service.api.network

interface NetworkStateRegistry {
    fun isConnected(): NetworkState
    fun setListener(listener: (NetworkState) -> Unit)

    enum class NetworkState {
        NOT_CONNECTED,
        UNABLE_TO_DETERMINE,
        CONNECTED
    }
}
