/*
 * Checks that both theme level lists hold exactly the levels 1 through 12, in ascending order,
 * with none missing or repeated.
 */
package com.example.chatgpt

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LevelListTest {

    @Test
    fun bothThemesListTwelveLevelsFromOne() {
        assertEquals((1..12).toList(), getThemeSunukoLevelList().map { it.level })
        assertEquals((1..12).toList(), getThemeFootballLevelList().map { it.level })
    }
}
