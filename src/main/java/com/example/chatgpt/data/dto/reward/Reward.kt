package com.example.chatgpt.data.dto.reward

/**
 * Usage count for rewarded uses, stored in Hawk under "reward_model"; the uses left are total - use,
 * and a new count starts with total at maxUse.
 */
class Reward(
    var maxUse: Int = 0,
    var total: Int = maxUse,
    var use: Int = 0
)
