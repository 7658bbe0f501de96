package com.example.chatgpt

import android.app.Application
import com.google.firebase.FirebaseApp
import com.orhanobut.hawk.Hawk
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        // What Firebase's init provider does on a device: the screens log analytics events from onCreate
        FirebaseApp.initializeApp(this)
        // Every screen's BaseActivity reads the saved language from Hawk before its own onCreate runs
        Hawk.init(this).build()
    }

    companion object {
        var instance: App? = null

        // Subscription prices by product id, for the premium screens to show
        var pricesProductID = HashMap<String, String>()
    }
}
