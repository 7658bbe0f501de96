package com.example.chatgpt.utils

import java.util.concurrent.atomic.AtomicInteger

/**
 * Counts the view models' requests in flight: increment when one starts, decrement when it ends.
 */
object EspressoIdlingResource {
    private val counter = AtomicInteger(0)

    fun increment() {
        counter.incrementAndGet()
    }

    /**
     * Every increment needs one matching decrement, or the count never returns to zero.
     */
    fun decrement() {
        counter.decrementAndGet()
    }
}
