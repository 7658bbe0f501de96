/*
 * Writes data objects to a Parcel and reads them back, checking that their fields, including an
 * absent nested content, come through unchanged. The last test checks the string form of a remote
 * level list, where levels are joined with a separator.
 */
package com.example.chatgpt.data.dto

import android.os.Parcel
import com.example.chatgpt.data.dto.config.PushUpdate
import com.example.chatgpt.data.dto.game.LevelGame
import com.example.chatgpt.data.dto.game.RemoteLevelGame
import com.example.chatgpt.data.dto.pawpatrol.PawPatrolModel
import com.example.chatgpt.data.dto.response.ResponseUploadFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DtoParcelTest {

    /**
     * Runs the given write, rewinds, runs the given read and recycles the parcel, returning
     * whatever the read produced.
     */
    private fun <T> roundTrip(write: (Parcel) -> Unit, read: (Parcel) -> T): T {
        val parcel = Parcel.obtain()
        write(parcel)
        // Writing leaves the position at the end of the data, so the read would see nothing
        // without rewinding to 0.
        parcel.setDataPosition(0)
        return read(parcel).also { parcel.recycle() }
    }

    @Test
    fun uploadResponseKeepsContentAndItsAbsence() {
        val full = roundTrip({ ResponseUploadFile("ok", PawPatrolModel("b64", "http://x/y.png")).writeToParcel(it, 0) },
            ResponseUploadFile.CREATOR::createFromParcel)
        assertEquals("ok", full.msg)
        assertEquals("http://x/y.png", full.content?.image_url)
        val empty = roundTrip({ ResponseUploadFile("none").writeToParcel(it, 0) }, ResponseUploadFile.CREATOR::createFromParcel)
        assertNull(empty.content)
    }

    @Test
    fun parcelizedPushUpdateRoundTrips() {
        val update = PushUpdate(status = true, versionCode = 40, newPackage = "a.b", versionCodeRequired = listOf(30, 31))
        val back = roundTrip({ it.writeParcelable(update, 0) }) { it.readParcelable<PushUpdate>(PushUpdate::class.java.classLoader) }
        assertEquals(update, back)
    }

    @Test
    fun levelsJoinWithSeparatorButNoTrailingOne() {
        val levels = RemoteLevelGame(mutableListOf(LevelGame(1, 20000, 10), LevelGame(2, 30000, 8)))
        // Two levels give one separator between them and none at the end, and an empty list gives
        // an empty string.
        assertEquals("1_20000_10___2_30000_8", levels.toString())
        assertEquals("", RemoteLevelGame().toString())
    }
}
