package com.example.chatgpt.data.dto.file

/**
 * A saved result as read from MediaStore: data is the file path, dateAdded and dateModified are in
 * milliseconds. duration (seconds) is filled for videos, selected by the gallery's multi-select.
 */
class MyFile(
    var id: Long = 0,
    var title: String? = null,
    var name: String? = null,
    var mimeType: String? = null,
    var size: Long = 0,
    var dateAdded: Long = 0,
    var dateModified: Long? = null,
    var data: String? = null
) {
    var duration: Long = 0
    var selected: Boolean = false
}
