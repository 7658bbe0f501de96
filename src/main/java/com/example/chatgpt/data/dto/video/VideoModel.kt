package com.example.chatgpt.data.dto.video

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/**
 * One trending video. An empty id marks a header or ad row in the lists that show it.
 */
data class VideoModel(
    @Json(name = "id")
    var id: String = "",

    @Json(name = "name")
    var name: String? = null,

    @Json(name = "description")
    var description: String? = null,

    @Json(name = "thumb")
    var thumb: String? = null,

    @Json(name = "url")
    var url: String? = null,

    @Json(name = "like")
    var like: Long? = null,

    @Json(name = "trendingType")
    var trendingType: VideoType = VideoType()
) : Parcelable {
    // like is preceded by a presence flag: 0 means null; trendingType is written last
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        VideoType.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeString(thumb)
        parcel.writeString(url)
        val like = this.like
        if (like == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(like)
        }
        trendingType.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<VideoModel> {
        override fun createFromParcel(parcel: Parcel): VideoModel = VideoModel(parcel)

        override fun newArray(size: Int): Array<VideoModel?> = arrayOfNulls(size)
    }
}
