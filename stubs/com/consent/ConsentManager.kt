// Stand-in for the maker's consent library (com.consent.ConsentManager), which no registry
// serves. There is no consent service here: nothing is stored to reset, and a request answers at
// once that ads may be requested.
package com.consent

import android.app.Activity

class ConsentManager(activity: Activity) {
    fun reset() {}

    fun request(onResult: (canRequestAds: Boolean) -> Unit) {
        onResult(true)
    }
}
