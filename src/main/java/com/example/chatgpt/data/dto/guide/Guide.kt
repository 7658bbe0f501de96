/*
 * Plain mutable holder for one guide entry, Serializable so Java serialization can write it whole.
 */
package com.example.chatgpt.data.dto.guide

import java.io.Serializable

/**
 * Only image, title and sub are required; the rest default to "" or 0.
 */
class Guide (var image: String,
             var title : String,
             var sub : String,
             var bgOnboard: String = "",
             var index : Int = 0,
             var source : Int = 0,
             var bgImage : Int = 0,
             var titleImage : Int = 0,
             var contentImage : Int = 0) : Serializable
