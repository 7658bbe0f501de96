package com.example.chatgpt.data.dto.config

/**
 * Usage limit stored in Hawk under "config_limit"; max is the number of uses a new Reward starts
 * with.
 */
class ConfigLimit(
    var max: Int = 3
)
