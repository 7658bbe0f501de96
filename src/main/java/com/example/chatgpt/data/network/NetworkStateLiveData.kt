/*
 * Publishes connectivity as a Boolean LiveData, keeping a ConnectivityManager callback registered
 * only while the LiveData has active observers.
 */
package com.example.chatgpt.data.network

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.lifecycle.LiveData

class NetworkStateLiveData(private val cm: ConnectivityManager) : LiveData<Boolean>() {

    constructor(application: Application) : this(application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

    override fun onActive() {
        super.onActive()
        // Callbacks arrive per network, so losing one network posts false even while another stays
        // connected.
        cm.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
    }

    override fun onInactive() {
        super.onInactive()
        cm.unregisterNetworkCallback(networkCallback)
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // postValue is needed because these callbacks run off the main thread, and no value
            // exists until the first callback fires.
            postValue(true)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            postValue(false)
        }
    }

}
