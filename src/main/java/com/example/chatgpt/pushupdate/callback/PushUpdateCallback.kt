/*
 * Receives the result of a config update check: a required or optional ConfigUpdateVersion, or
 * onNull with no version.
 */
package com.example.chatgpt.pushupdate.callback

import com.example.chatgpt.pushupdate.ConfigUpdateVersion

interface PushUpdateCallback {
    fun onRequireUpdateConfig(configUpdateVersion: ConfigUpdateVersion)
    fun onOptionsUpdateConfig(configUpdateVersion: ConfigUpdateVersion)
    fun onNull()
}
