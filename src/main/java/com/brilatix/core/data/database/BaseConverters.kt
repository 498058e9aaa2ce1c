/*
 * Room type converters that store a List<String> column as a JSON array string and read it back
 * with Moshi, creating a new Moshi instance and adapter on every call.
 */
package com.brilatix.core.data.database

import androidx.room.TypeConverter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BaseConverters {

    @TypeConverter
    fun jsonToList(value: String): List<String>? {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        // Returns null when the stored text is the JSON literal null.
        return moshi.adapter<List<String>>(type).fromJson(value)
    }

    @TypeConverter
    fun listToJson(value: List<String>?): String {
        val moshi = Moshi.Builder().build()
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        return moshi.adapter<List<String>>(type).toJson(value)
    }
}
