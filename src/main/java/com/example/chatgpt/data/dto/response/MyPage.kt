/*
 * Carries paging metadata mapped from JSON by Moshi and passes it between Android components as a
 * Parcelable. Each nullable Int is written as a flag plus a value, and the parcel constructor
 * reads the fields back in the same fixed order.
 */
package com.example.chatgpt.data.dto.response

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

data class MyPage(
    @Json(name = "size")
    val size: Int? = null,

    @Json(name = "number")
    val number: Int? = null,

    @Json(name = "totalElements")
    val totalElements: Int? = null,

    @Json(name = "totalPages")
    val totalPages: Int? = null
) : Parcelable {
    // Each value is preceded by a presence flag: 0 means null, anything else means a value follows
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Writes the four fields in the same order the parcel constructor reads them, so reordering
     * either side would shift values into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        writeNullableInt(parcel, size)
        writeNullableInt(parcel, number)
        writeNullableInt(parcel, totalElements)
        writeNullableInt(parcel, totalPages)
    }

    /**
     * For example, null writes only 0, while 5 writes 1 followed by 5.
     */
    private fun writeNullableInt(parcel: Parcel, value: Int?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(value)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyPage> {
        override fun createFromParcel(parcel: Parcel): MyPage = MyPage(parcel)

        override fun newArray(size: Int): Array<MyPage?> = arrayOfNulls(size)
    }

}
