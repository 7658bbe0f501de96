/*
 * Holds only the error code string from a tracking response, deserialized by Moshi and parcelled
 * as a single string.
 */
package com.example.chatgpt.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class ResponseTrackingError(
    @Json(name = "code")
    var code: String = ""
) : Parcelable {
    /**
     * The code is a non-null String, so writeToParcel always writes a string and the !! on read
     * holds.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseTrackingError> {
        override fun createFromParcel(parcel: Parcel): ResponseTrackingError = ResponseTrackingError(parcel)

        override fun newArray(size: Int): Array<ResponseTrackingError?> = arrayOfNulls(size)
    }
}
