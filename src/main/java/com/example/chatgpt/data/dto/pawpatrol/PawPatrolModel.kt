/*
 * Holds an image as base64 text, a URL, or both, read from JSON under the Moshi @Json names, and
 * implements Parcelable by hand.
 */
package com.example.chatgpt.data.dto.pawpatrol

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

class PawPatrolModel (
    @Json(name = "base64_image") var base64_image: String? = null,
    @Json(name = "image_url") var image_url: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(base64_image)
        parcel.writeString(image_url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PawPatrolModel> {
        override fun createFromParcel(parcel: Parcel): PawPatrolModel {
            // Reads in the same order writeToParcel writes, and either string may come back null,
            // as the nullable fields allow.
            return PawPatrolModel(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<PawPatrolModel?> {
            return arrayOfNulls(size)
        }
    }

}
