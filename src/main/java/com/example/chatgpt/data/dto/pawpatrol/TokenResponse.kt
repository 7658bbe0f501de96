/*
 * Holds an access token and its type, read from JSON under the Moshi @Json names, and implements
 * Parcelable by hand.
 */
package com.example.chatgpt.data.dto.pawpatrol

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json

/*
{
"access_token": "<ACCESS_TOKEN>",
"token_type": "bearer"
}
 */
class TokenResponse (
    @Json(name = "access_token") var access_token: String = "",
    @Json(name = "token_type") var token_type: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(access_token)
        parcel.writeString(token_type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TokenResponse> {
        override fun createFromParcel(parcel: Parcel): TokenResponse {
            // Reads in writeToParcel's order; !! would throw on a null string, which writeToParcel
            // never writes because both fields are non-null.
            return TokenResponse(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<TokenResponse?> {
            return arrayOfNulls(size)
        }
    }

}
