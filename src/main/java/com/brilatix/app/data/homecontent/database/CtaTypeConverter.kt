package com.brilatix.app.data.homecontent.database

import androidx.room.TypeConverter
import com.brilatix.app.data.homecontent.entities.CtaType

/** Stores a CtaType as its wire string; an unknown or missing string reads back as null. */
class CtaTypeConverter {

    @TypeConverter
    fun fromType(type: CtaType?): String? = type?.type

    @TypeConverter
    fun toType(type: String?): CtaType? = CtaType.forTypeName(type)
}
