package com.example.chatgpt.utils.network

import com.example.chatgpt.utils.logFirebaseEvent
import com.orhanobut.hawk.Hawk

object DomainUtil {
    fun getCurrentDomain(): String {
        return try {
            // Falls back to the default address when nothing is stored under "current_domain"; the
            // catch also returns it if the Hawk read throws.
            Hawk.get("current_domain", "http://backend.example/")
        } catch (e: Exception) {
            "http://backend.example/"
        }
    }

    fun switchDomain() {
        // The event is logged before the read and write, so it is recorded even if the later put
        // fails.
        logFirebaseEvent("switch_domain")
        val current = try {
            Hawk.get("current_domain", "http://backend.example/")
        } catch (e: Exception) {
            "http://backend.example/"
        }

        // Both branches resolve to the same domain, so the stored value always ends up as that one
        val newDomain = if (current == "http://backend.example/")
            "http://backend.example/"
        else
            "http://backend.example/"

        // Later getCurrentDomain calls read this stored value.
        Hawk.put("current_domain", newDomain)
    }
}
