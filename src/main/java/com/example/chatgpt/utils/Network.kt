package com.example.chatgpt.utils

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The app's NetworkConnectivity: asks the system for the active network.
 */
class Network @Inject constructor(@ApplicationContext val context: Context) : NetworkConnectivity {
    /**
     * The state is read at call time; nothing is cached between calls.
     */
    override fun isConnected(): Boolean = NetworkUtil.isConnection(context)
}
