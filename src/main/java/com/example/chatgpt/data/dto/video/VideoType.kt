package com.example.chatgpt.data.dto.video

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * The effect a video belongs to: value 1 is the football effect, 0 the dragon ball one. premium is
 * a var because the video list marks it after loading.
 */
data class VideoType(
    @Json(name = "name")
    var name: String? = null,

    @Json(name = "url")
    var url: String? = null,

    @Json(name = "value")
    var value: Int? = null,

    @Json(name = "premium")
    var premium: Boolean? = null
) : Parcelable {
    // value and premium are each preceded by a presence flag: 0 means null
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(url)
        val value = this.value
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
        val premium = this.premium
        if (premium == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (premium) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoType> {
        override fun createFromParcel(parcel: Parcel): VideoType = VideoType(parcel)

        override fun newArray(size: Int): Array<VideoType?> = arrayOfNulls(size)
    }
}
