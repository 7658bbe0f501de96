// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings),
// which no registry serves. There is no server to fetch from, so the settings change nothing.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        /**
         * Negatives pass; Firebase throws.
         */
        fun setMinimumFetchIntervalInSeconds(duration: Long): Builder = this

        fun build() = FirebaseRemoteConfigSettings()
    }
}
