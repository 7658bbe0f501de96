// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig),
// which no registry serves. There is no server: the values are the defaults set from an XML
// resource (<defaultsMap><entry><key/><value/></entry></defaultsMap>), read with the application
// context of firebase-common's FirebaseApp, and fetchAndActivate completes at once with nothing
// new. A test or the start command (`config`) may override a value with setValueForTest; the app
// never calls it.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, String>()
    private val testValues = HashMap<String, String>()

    /**
     * Parses at once and returns a finished task; Firebase applies defaults asynchronously.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = FirebaseApp.getInstance().applicationContext.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null) {
                        defaults[key] = value ?: ""
                        key = null
                        value = null
                    }
                    tag = null
                }
            }
            event = parser.next()
        }
        parser.close()
        return Tasks.forResult(null)
    }

    /**
     * Ignores the settings, which Firebase applies to later fetches.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> =
        Tasks.forResult(null)

    /**
     * Completes successfully with false: no fetched values were activated.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** For tests only. */
    fun setValueForTest(key: String, value: String) {
        testValues[key] = value
    }

    fun getString(key: String): String = testValues[key] ?: defaults[key] ?: ""

    fun getBoolean(key: String): Boolean = getString(key).lowercase() in TRUE_VALUES

    /**
     * 0 for a missing key; a value that is no number throws, as Remote Config does.
     */
    fun getLong(key: String): Long = getString(key).let { if (it.isEmpty()) 0L else it.toLong() }

    companion object {
        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")
        private val defaultInstance by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = defaultInstance
    }
}
