/*
 * Inflates every generated view binding through its static inflate(LayoutInflater) method under
 * AppTheme, and lists each binding whose inflation throws. The binding class names come from the
 * databinding source directory, whose path is relative to the directory the tests run from.
 */
package com.veltanex.challengeapp.filter

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LayoutInflateTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // list() returns null when the directory is missing, and the !! then fails the test.
        val failures = File("src/main/java/com/veltanex/challengeapp/filter/databinding").list()!!.mapNotNull { file ->
            val binding = Class.forName("com.veltanex.challengeapp.filter.databinding." + file.removeSuffix(".java"))
            // Reflection wraps an error thrown during inflation, so the message uses its cause
            // where there is one.
            runCatching { binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }
                .exceptionOrNull()?.let { "${binding.simpleName}: ${it.cause ?: it}" }
        }
        // Comparing with an empty list shows every failing binding at once.
        assertEquals(emptyList<String>(), failures)
    }
}
