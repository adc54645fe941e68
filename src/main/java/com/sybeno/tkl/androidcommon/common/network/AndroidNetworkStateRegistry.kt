/*
 * Reports whether the device has a connected Wi-Fi or mobile network and pushes that state to a
 * single listener each time a broadcast arrives. The receiver gets its ConnectivityManager from
 * the Context of the first broadcast, so isConnected() can only report CONNECTED after onReceive
 * has run at least once.
 */
package com.sybeno.tkl.androidcommon.common.network

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.sybeno.tkl.service.api.network.NetworkStateRegistry
import com.sybeno.tkl.service.api.network.NetworkStateRegistry.NetworkState

class AndroidNetworkStateRegistry : BroadcastReceiver(), NetworkStateRegistry {

    /**
     * Starts as a no-op, so broadcasts before setListener are dropped; a later setListener
     * replaces the previous listener.
     */
    private var observer: (NetworkState) -> Unit = {}
    /**
     * Stays null until the first onReceive, which makes getConnectedForType return false for every
     * type.
     */
    private var connectivityManager: ConnectivityManager? = null

    private fun getConnectedForType(networkType: Int): Boolean {
        return connectivityManager?.getNetworkInfo(networkType)?.isConnected ?: false
    }

    private fun updateListener() {
        observer.invoke(isConnected())
    }

    override fun isConnected(): NetworkState {
        // Either network counts, so Wi-Fi off with mobile data up still gives CONNECTED.
        val isConnected = getConnectedForType(ConnectivityManager.TYPE_WIFI) || getConnectedForType(ConnectivityManager.TYPE_MOBILE)

        return if (isConnected)
            NetworkState.CONNECTED
        else
            NetworkState.NOT_CONNECTED
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Fetched again on every broadcast, then the listener gets the freshly computed state.
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        updateListener()
    }

    override fun setListener(observer: (NetworkState) -> Unit) {
        this.observer = observer
    }
}
