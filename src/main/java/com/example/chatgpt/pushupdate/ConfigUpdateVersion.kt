package com.example.chatgpt.pushupdate

/**
 * The update a PushUpdateCallback is told about.
 */
class ConfigUpdateVersion
