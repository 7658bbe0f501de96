/*
 * Wraps a response code and a list of VideoType entries decoded from JSON by Moshi. It is
 * parcelled by writing the code, then the list size, then each entry in order.
 */
package com.example.chatgpt.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.example.chatgpt.data.dto.video.VideoType
import com.squareup.moshi.Json

class ResponseStyle(
    @Json(name = "code")
    var code: String = "",

    @Json(name = "data")
    var data: List<VideoType> = emptyList()
) : Parcelable {
    /**
     * Reads the size first and then builds exactly that many VideoType items, so an empty list
     * writes 0 and reads no entries.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { VideoType.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeInt(data.size)
        for (type in data) {
            type.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseStyle> {
        override fun createFromParcel(parcel: Parcel): ResponseStyle = ResponseStyle(parcel)

        override fun newArray(size: Int): Array<ResponseStyle?> = arrayOfNulls(size)
    }

}
