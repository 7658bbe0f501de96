/*
 * Wraps a single Int image value for a home banner.
 */
package com.example.chatgpt.ui.component.trendinghome

data class HomeBannerData(
    val image: Int
)
