/*
 * Reads a whole asset file into a UTF-8 string, returning null when opening or reading it throws
 * an IOException.
 */
package com.brilatix.miniappsdk.utils.extensions

import android.content.Context

import java.io.IOException
import java.io.InputStream
import java.nio.charset.Charset

fun Context.loadJSONFromAssets(fileName: String): String? {
    var json: String? = null
    try {
        val inputStream: InputStream = this.assets.open(fileName)
        val size: Int = inputStream.available()
        val buffer = ByteArray(size)
        inputStream.read(buffer);
        inputStream.close();
        json = String(buffer, Charset.forName("UTF-8"))
    } catch (ex: IOException) {
        // The exception is printed and swallowed, so callers see only null.
        ex.printStackTrace()
        return null
    }
    return json
}
