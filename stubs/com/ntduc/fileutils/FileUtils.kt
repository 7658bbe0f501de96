// Stand-in for com.ntduc.fileutils, which no registry serves: moves and deletes files for real,
// then calls back on the caller's thread.
package com.ntduc.fileutils

import android.content.Context
import java.io.File

/**
 * Renames when it can, else copies and deletes the source; onCompleted gets the moved file.
 */
fun Context.moveFile(from: File, to: File, onCompleted: (File) -> Unit) {
    if (!from.renameTo(to)) {
        from.copyTo(to, true)
        from.delete()
    }
    onCompleted(to)
}

fun deleteFiles(context: Context, files: List<File>, onCompleted: () -> Unit) {
    files.forEach { it.delete() }
    onCompleted()
}
