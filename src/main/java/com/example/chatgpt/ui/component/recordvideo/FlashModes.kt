/*
 * Integer codes passed to HandleFlashThread to choose its torch blink pattern.
 */
package com.example.chatgpt.ui.component.recordvideo

const val MODE_FLASH_DEFAULT = 12342
const val MODE_FLASH_DISCO = 12343
const val MODE_FLASH_SOS = 12344
const val MODE_FLASH_CUSTOM = 12345
