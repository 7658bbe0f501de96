/*
 * Turns numeric error codes into user-facing text by resolving string resources through the
 * application Context; getErrorsMap builds a new code-to-message table on each call.
 */
package com.example.chatgpt.data.error.mapper

import android.content.Context
import com.veltanex.challengeapp.filter.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class ErrorMapper @Inject constructor(
    @ApplicationContext val context: Context
) : ErrorMapperSource {

    override fun getErrorString(errorId: Int): String {
        return context.getString(errorId)
    }

    override fun getErrorsMap(): Map<Int, String> {
        // The network_error fallback applies only through getValue; get or [] still returns null
        // for an unlisted code such as -3.
        return mapOf(
            -1 to getErrorString(R.string.no_internet),
            -2 to getErrorString(R.string.network_error),
            -101 to getErrorString(R.string.invalid_password),
            -102 to getErrorString(R.string.invalid_username),
            -103 to getErrorString(R.string.invalid_username_and_password),
            -104 to getErrorString(R.string.search_error)
        ).withDefault { getErrorString(R.string.network_error) }
    }

}
