/*
 * Converts a sign-up response between JSON and SignUpResponseWithObjectMessage with Moshi.
 * fromJson reads the four known keys in any order through the nested adapters and records which
 * ones were seen in a bit mask. When all four appeared it builds the object directly; otherwise it
 * goes through the reflective default-arguments constructor. toJson writes the same four keys in a
 * fixed order.
 */
package com.brilatix.app.data.signup.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class SignUpResponseWithObjectMessageJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignUpResponseWithObjectMessage>() {
  /**
   * selectName returns the position of a key in this list, and the when branches in fromJson
   * depend on that, so reordering the keys means renumbering those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("message", "path", "statusCode",
      "timestamp")

  private val messageAdapter: JsonAdapter<ObjectMessage?> =
      moshi.adapter(ObjectMessage::class.java, emptySet(), "message")

  private val pathAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "path")

  /**
   * The boxed Int type matches the nullable statusCode property and the Integer parameter in the
   * constructor lookup below.
   */
  private val statusCodeAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

  @Volatile
  private var constructorRef: Constructor<SignUpResponseWithObjectMessage>? = null

  public override fun fromJson(reader: JsonReader): SignUpResponseWithObjectMessage {
    var message: ObjectMessage? = null
    var path: String? = null
    var statusCode: Int? = null
    var timestamp: String? = null
    // Each cleared bit marks a property that was present in the JSON.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          message = messageAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          path = pathAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          statusCode = statusCodeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // timestamp shares the String adapter built for path, since both are nullable strings.
          timestamp = pathAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The two values are equal only when bits 0 to 3 are all cleared, meaning every key was read;
    // a payload with only message and path leaves mask0 at 0xfffffffc and takes the else branch.
    if (mask0 == 0xfffffff0.toInt()) {
      return SignUpResponseWithObjectMessage(
          message = message,
          path = path,
          statusCode = statusCode,
          timestamp = timestamp
      )
    } else {
      // Some properties are missing, so let the default-arguments constructor fill them in.
      val localConstructor: Constructor<SignUpResponseWithObjectMessage> = this.constructorRef ?:
          SignUpResponseWithObjectMessage::class.java.getDeclaredConstructor(ObjectMessage::class.java,
          String::class.java, Int::class.javaObjectType, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      // mask0 is passed so that each bit still set tells the constructor to use that property's
      // default instead of the null local.
      return localConstructor.newInstance(
          message,
          path,
          statusCode,
          timestamp,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: SignUpResponseWithObjectMessage?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null, in the same order as options.
    writer.beginObject()
    writer.name("message")
    messageAdapter.toJson(writer, value_.message)
    writer.name("path")
    pathAdapter.toJson(writer, value_.path)
    writer.name("statusCode")
    statusCodeAdapter.toJson(writer, value_.statusCode)
    writer.name("timestamp")
    pathAdapter.toJson(writer, value_.timestamp)
    writer.endObject()
  }

  public override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(")
      append("SignUpResponseWithObjectMessage")
      append(')')
    }
}
