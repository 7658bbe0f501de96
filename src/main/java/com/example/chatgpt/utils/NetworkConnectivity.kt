package com.example.chatgpt.utils

/**
 * Lets the remote data source ask for a connection before it makes a request.
 */
interface NetworkConnectivity {
    /**
     * This is answered per call; the connection can still drop mid-request.
     */
    fun isConnected(): Boolean
}
