/*
 * Drives RemoteData.fetchVideo and postSubmit against the server that TestHost starts before each
 * test. It checks how each outcome maps to a Resource and its error code, and when DomainUtil
 * moves the stored current domain. A success keeps the domain. An HTTP 404 and a failed connection
 * both switch it to the backend domain. An offline device returns -1 before any request reaches
 * the server.
 */
package com.example.chatgpt.data.remote

import android.content.Context
import android.net.ConnectivityManager
import com.example.chatgpt.TestHost
import com.example.chatgpt.data.Resource
import com.example.chatgpt.utils.Network
import com.example.chatgpt.utils.network.DomainUtil
import com.orhanobut.hawk.Hawk
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** RemoteData as Hilt builds it (AppModule's Network), against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
class TrendingDataTest {
    private val app = RuntimeEnvironment.getApplication()
    private val remote = RemoteData(ServiceGenerator(), Network(app))

    @Before
    fun serverUp() {
        TestHost.start()
        // What the splash stores before any request
        Hawk.put("current_domain", "http://api.example/")
    }

    @After
    fun serverDown() = TestHost.stop()

    @Test
    fun successGivesTheServerListAndKeepsTheDomain() {
        // The Before method has already stored the working base, so this request goes to the
        // running server.
        val result = runBlocking { remote.fetchVideo("31") }
        assertTrue(result is Resource.Success)
        assertEquals(10, result.data!!.data.size)
        assertEquals("http://api.example/", DomainUtil.getCurrentDomain())
    }

    @Test
    fun httpErrorAndIoFailureGiveTheirCodesAndSwitchTheDomain() {
        // The server answers this base path with 404, and that code passes straight through as
        // errorCode.
        Hawk.put("current_domain", "http://api.example/gone/")
        assertEquals(404, runBlocking { remote.fetchVideo("31") }.errorCode)
        assertEquals("http://backend.example/", DomainUtil.getCurrentDomain())

        Hawk.put("current_domain", "http://api.example/")
        // With the server stopped the request fails at the connection, which RemoteData reports as
        // -2, and the domain is switched in this case too.
        TestHost.stop()
        assertEquals(-2, runBlocking { remote.fetchVideo("31") }.errorCode)
        assertEquals("http://backend.example/", DomainUtil.getCurrentDomain())
    }

    @Test
    fun offlineGivesMinusOneWithNoRequestAndKeepsTheDomain() {
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a null active network Network reports offline, so postSubmit must return without
        // sending anything, which the empty reports list confirms.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(-1, runBlocking { remote.postSubmit(true, "fun") }.errorCode)
        assertTrue(TestHost.server!!.reports.isEmpty())
        assertEquals("http://api.example/", DomainUtil.getCurrentDomain())
    }
}
