package com.example.chatgpt.data.remote.moshiFactories

import com.squareup.moshi.JsonAdapter

object MyStandardJsonAdapters {
    /**
     * Returns no adapter, which hands primitives, strings, collections and the like on to the
     * standard adapters Moshi tries after the added factories.
     */
    val FACTORY = JsonAdapter.Factory { _, _, _ -> null }
}
