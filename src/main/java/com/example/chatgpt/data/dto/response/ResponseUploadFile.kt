/*
 * Represents an upload result made of a message and an optional PawPatrolModel payload, decoded by
 * Moshi and sent through a Parcel. The message is written first, then a 0/1 flag, then the payload
 * only when the flag is 1.
 */
package com.example.chatgpt.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.example.chatgpt.data.dto.pawpatrol.PawPatrolModel
import com.squareup.moshi.Json

class ResponseUploadFile(
    @Json(name = "msg")
    var msg: String = "",

    @Json(name = "content")
    var content: PawPatrolModel? = null
) : Parcelable {
    // The content is preceded by a presence flag: 0 means null
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else PawPatrolModel.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(msg)
        // Copying the mutable property to a local lets the null check smart-cast it, since content
        // is a var that could change between the check and its use.
        val content = this.content
        if (content == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            content.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ResponseUploadFile> {
        override fun createFromParcel(parcel: Parcel): ResponseUploadFile = ResponseUploadFile(parcel)

        override fun newArray(size: Int): Array<ResponseUploadFile?> = arrayOfNulls(size)
    }
}
