package com.brilatix.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File

/**
 * File helpers for the images the app takes or picks itself (profile picture, web view uploads).
 */
object FilesUtils {

    /**
     * Deletes the file behind [uri]: a file:// uri through its path, any other through the content
     * resolver. Returns whether something was deleted.
     */
    fun deleteFileUri(context: Context, uri: Uri): Boolean =
        if (uri.scheme == ContentResolver.SCHEME_FILE) {
            uri.path?.let { File(it).delete() } ?: false
        } else {
            context.contentResolver.delete(uri, null, null) > 0
        }
}
