/*
 * Reads and writes Event as a JSON object whose only key is data, handing the nested value to the
 * adapter Moshi supplies for EventPost. A one-bit mask tracks whether data was read. When it was,
 * Event is built directly; otherwise a cached default-argument constructor receives the mask so
 * that data takes its declared default.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EventJsonAdapter(moshi: Moshi) : JsonAdapter<Event>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val eventPostAdapter: JsonAdapter<EventPost?> =
      moshi.adapter<EventPost>(EventPost::class.java, emptySet(), "data")

  @Volatile
  private var constructorRef: Constructor<Event>? = null

  override fun fromJson(reader: JsonReader): Event {
    var data0: EventPost? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data0 = eventPostAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means reading data cleared bit 0. An empty object such as {} keeps the mask at -1
    // and takes the reflective path.
    if (mask0 == 0xfffffffe.toInt()) {
      return Event(
          data = data0
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var localConstructor = constructorRef
      if (localConstructor == null) {
        localConstructor = Event::class.java.getDeclaredConstructor(EventPost::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = localConstructor
      }
      // The null fills the constructor marker slot.
      val result = localConstructor.newInstance(data0, mask0, null)
      return result
    }
  }

  override fun toJson(writer: JsonWriter, value_: Event?) {
    // Null input throws; wrap the adapter with nullSafe to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    eventPostAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 27 is the exact length of GeneratedJsonAdapter(Event).
   */
  override fun toString(): String = buildString(27) {
    append("GeneratedJsonAdapter(").append("Event").append(')')
  }
}
