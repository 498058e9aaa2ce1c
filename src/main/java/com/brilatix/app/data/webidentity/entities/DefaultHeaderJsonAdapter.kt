/*
 * Reads and writes DefaultHeader as JSON with Moshi. fromJson accepts the five known keys in any
 * order and uses a bit mask to track which of them appeared. If all five appeared, it calls the
 * plain constructor; otherwise it calls the Kotlin defaults constructor, which it finds by
 * reflection once and caches. toJson writes all five keys in a fixed order.
 */
package com.brilatix.app.data.webidentity.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * GENERATED FILE. DO NOT MODIFY BY HAND.
 */
class DefaultHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultHeader>() {
  @Volatile private var constructorRef: Constructor<DefaultHeader>? = null

  /**
   * The position of each key sets the index that selectName returns, from 0 for show_on_load to 4
   * for work_mode, and these indices match the when branches.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("show_on_load", "title", "icon", "action_url", "work_mode")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showOnLoad")

  private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader): DefaultHeader {
    var showOnLoad: Boolean? = null
    var title: String? = null
    var icon: String? = null
    var actionUrl: String? = null
    var workMode: String? = null
    // All bits start set, and each key read clears its own bit (bit 0 for index 0, and so on),
    // even when the JSON value is null.
    var mask: Int = -1
    reader.beginObject()
    while(reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values rather than rejected.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          showOnLoad = booleanAdapter.fromJson(reader)
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> {
          title = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffd.toInt()
        }
        2 -> {
          icon = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffffb.toInt()
        }
        3 -> {
          actionUrl = stringAdapter.fromJson(reader)
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          workMode = stringAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // This is true only when bits 0 to 4 are all cleared; for example, a body with only title
    // leaves 0xfffffffd and falls through to the defaults constructor.
    if (mask == 0xffffffe0.toInt()) {
      return DefaultHeader(
          showOnLoad = showOnLoad,
          title = title,
          icon = icon,
          actionUrl = actionUrl,
          workMode = workMode
      )
    }
    // Bits still set in mask make the synthetic constructor use the declared default for each such
    // parameter. The lookup is cached in constructorRef, and a race between threads only repeats
    // it.
    val localConstructor: Constructor<DefaultHeader> = this.constructorRef ?:
        DefaultHeader::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
            String::class.java, String::class.java, String::class.java, String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
    }
    return localConstructor.newInstance(
        showOnLoad, 
        title, 
        icon, 
        actionUrl, 
        workMode, 
        mask, 
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: DefaultHeader?) {
    // A null top-level value is rejected rather than written.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("show_on_load")
    booleanAdapter.toJson(writer, value_.showOnLoad)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    stringAdapter.toJson(writer, value_.icon)
    writer.name("action_url")
    stringAdapter.toJson(writer, value_.actionUrl)
    writer.name("work_mode")
    stringAdapter.toJson(writer, value_.workMode)
    writer.endObject()
  }

  /**
   * The capacity of 35 is the exact length of GeneratedJsonAdapter(DefaultHeader).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("DefaultHeader").append(')')
    }
}
