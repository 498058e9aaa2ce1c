package com.brilatix.utils

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.os.Environment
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

    /**
     * A new, empty file for a photo the camera app writes, as a file:// uri (callers lift the VM
     * policy before handing it out).
     */
    fun getNewImageUri(context: Context): Uri =
        Uri.fromFile(File.createTempFile("IMG_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir))

    /** The same for a video the camera app records. */
    fun getNewVideoUri(context: Context): Uri =
        Uri.fromFile(File.createTempFile("VID_", ".mp4", context.getExternalFilesDir(Environment.DIRECTORY_MOVIES) ?: context.cacheDir))
}
