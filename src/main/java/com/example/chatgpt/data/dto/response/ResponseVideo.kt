/*
 * Wraps a response code and a list of VideoModel items mapped from JSON by Moshi. It is parcelled
 * as the code, then the item count, then each item.
 */
package com.example.chatgpt.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.example.chatgpt.data.dto.video.VideoModel
import com.squareup.moshi.Json

class ResponseVideo(
    @Json(name = "code")
    var code: String = "",

    @Json(name = "data")
    var data: List<VideoModel> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        List(parcel.readInt()) { VideoModel.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // The count tells the parcel constructor how many VideoModel items to read; with two items
        // the parcel holds the code, 2, the first item and the second item.
        parcel.writeInt(data.size)
        for (model in data) {
            model.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseVideo> {
        override fun createFromParcel(parcel: Parcel): ResponseVideo = ResponseVideo(parcel)

        override fun newArray(size: Int): Array<ResponseVideo?> = arrayOfNulls(size)
    }
}
