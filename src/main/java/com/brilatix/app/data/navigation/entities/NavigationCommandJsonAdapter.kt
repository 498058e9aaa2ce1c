/*
 * Reads and writes NavigationCommand JSON with Moshi by handing each of the three fields to its
 * own nested adapter obtained from the Moshi instance. fromJson records in a bit mask which keys
 * appeared. It builds the object directly when all three appeared and through the defaults
 * constructor otherwise, caching that constructor for later calls. toJson passes every field to
 * the writer, including nulls, and rejects a null command.
 */
package com.brilatix.app.data.navigation.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NavigationCommandJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationCommand>() {
  /**
   * selectName returns the index of the matched name, so this order must match the when branches
   * in fromJson: type 0, value 1, options 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "value", "options")

  /**
   * Resolved through the Moshi instance, so whichever NavigationType adapter it holds decides how
   * the type string is read.
   */
  private val typeAdapter: JsonAdapter<NavigationType?> = moshi.adapter(NavigationType::class.java,
      emptySet(), "type")

  private val valueAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "value")

  private val optionsAdapter: JsonAdapter<NavigationOptions?> =
      moshi.adapter(NavigationOptions::class.java, emptySet(), "options")

  @Volatile
  private var constructorRef: Constructor<NavigationCommand>? = null

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NavigationCommand").append(')')
  }

  override fun fromJson(reader: JsonReader): NavigationCommand {
    var type: NavigationType? = null
    var value: String? = null
    var optionNavigationOptions: NavigationOptions? = null
    // All bits start set; clearing bit n records that key n was present, even when its JSON value
    // is null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          // type
          type = typeAdapter.fromJson(reader)
          mask0 = mask0 and 0x0001.inv()
        }
        1 -> {
          // value
          value = valueAdapter.fromJson(reader)
          mask0 = mask0 and 0x0002.inv()
        }
        2 -> {
          // options
          optionNavigationOptions = optionsAdapter.fromJson(reader)
          mask0 = mask0 and 0x0004.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF8 has only the low three bits cleared, meaning all three keys were seen. Example:
    // JSON with only type and options gives 0xFFFFFFFA, so the reflective path runs and value
    // takes its default.
    return if (mask0 == 0xFFFFFFF8.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      NavigationCommand(
          type = type,
          value = value,
          options = optionNavigationOptions
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<NavigationCommand> =
          this.constructorRef ?:
          NavigationCommand::class.java.getDeclaredConstructor(NavigationType::class.java,
          String::class.java, NavigationOptions::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
          .also { this.constructorRef = it }
      // Set bits in the mask tell the synthetic constructor which arguments to replace with their
      // declared defaults; the trailing null fills the marker parameter.
      localConstructor.newInstance(
          type,
          value,
          optionNavigationOptions,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: NavigationCommand?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

    writer.beginObject()
    // Each name is followed by its value even when null; whether null pairs reach the output
    // depends on the writer's serializeNulls setting.
    writer.name("type")
    typeAdapter.toJson(writer, value_.type)
    writer.name("value")
    valueAdapter.toJson(writer, value_.value)
    writer.name("options")
    optionsAdapter.toJson(writer, value_.options)
    writer.endObject()
  }
}
