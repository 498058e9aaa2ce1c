/*
 * Reads and writes Execution objects for Moshi; the only key is resolvers. fromJson parses
 * resolvers through a List<Resolver> adapter and tracks its presence in a one-bit mask. If the key
 * is present, the Execution constructor is called directly. If it is absent, a cached reflective
 * defaults constructor runs, so the property keeps its emptyList default. toJson always writes the
 * resolvers key.
 */
package com.brilatix.app.data.homecontent.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExecutionJsonAdapter(moshi: Moshi) : JsonAdapter<Execution>() {
  private val options: JsonReader.Options = JsonReader.Options.of("resolvers")

  private val resolversAdapter: JsonAdapter<List<Resolver>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Resolver::class.java),
      emptySet(), "resolvers")

  @Volatile
  private var constructorRef: Constructor<Execution>? = null

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Execution").append(')')
    }

  override fun fromJson(reader: JsonReader): Execution {
    // Bit 0 stands for resolvers and stays set, meaning use the default, unless the key is read.
    var mask0 = -1
    var resolvers: List<Resolver>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          resolvers = resolversAdapter.fromJson(reader)
          // Cleared even when the value is JSON null, so an explicit null replaces the empty-list
          // default.
          mask0 = mask0 and 1.inv()
        }
      }
    }
    reader.endObject()
    val constructorResolvers = resolvers
    // -2 is -1 with bit 0 cleared, meaning the key was present.
    return if (mask0 == -2) {
      Execution(
          resolvers = constructorResolvers
      )
    } else {
      val localConstructor = constructorRef
      if (localConstructor == null) {
        // Takes the List property, one Int mask and the marker type.
        val constructor = Execution::class.java.getDeclaredConstructor(List::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
        constructorRef = constructor
        constructor.newInstance(constructorResolvers, mask0, null)
      } else {
        localConstructor.newInstance(constructorResolvers, mask0, null)
      }
    }
  }

  override fun toJson(writer: JsonWriter, value_: Execution?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("resolvers")
    resolversAdapter.toJson(writer, value_.resolvers)
    writer.endObject()
  }
}
