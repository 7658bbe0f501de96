/*
 * Checks formatSize's thousand-based suffixes with one truncated decimal, and shows that AppUtils'
 * first-open flags are independent of each other.
 */
package com.example.chatgpt.utils

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilsTest {

    @Test
    fun formatSizeShortensToOneTruncatedDecimal() {
        // Values below 1000 keep their digits and have no suffix.
        assertEquals("999", formatSize(999))
        assertEquals("1K", formatSize(1_000))
        // 1299 is 1.299 thousand, which truncates to 1.2K rather than rounding.
        assertEquals("1.2K", 1_299.formatSize())
        assertEquals("4.8M", 4_850_000L.formatSize())
        // 2,000,000,000 gives the B suffix, and the function works when called directly or as an
        // extension on Int and Long.
        assertEquals("2B", formatSize(2_000_000_000))
    }

    @Test
    fun firstOpenFlagsClearOneByOne() {
        val app = RuntimeEnvironment.getApplication()
        // Every flag starts true in a new test app, and clearing one leaves the others unchanged.
        AppUtils.setFirstOpenCam(app)
        assertFalse(AppUtils.isFirstOpenCam(app))
        assertTrue(AppUtils.isFirstOpenApp(app))
        assertTrue(AppUtils.isFirstOpenMain(app))
        AppUtils.setFirstOpenMain(app)
        assertFalse(AppUtils.isFirstOpenMain(app))
        assertTrue(AppUtils.isFirstOpenApp(app))
    }
}
