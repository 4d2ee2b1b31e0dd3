/*
 * Reads and writes ResultNativeCarsLocation JSON and hands the single results field to a Moshi
 * adapter for NativeCarsLocationResponse. fromJson walks the object's names and records in a bit
 * mask which fields appeared. It then calls the class's default-arguments constructor through
 * reflection, so missing fields take their Kotlin defaults. That constructor is looked up once and
 * then cached.
 */
package com.draviria.android.search.cars.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ResultNativeCarsLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ResultNativeCarsLocation>() {
  /**
   * Index 0 here is the results branch below; any other name gives -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("results")

  private val nativeCarsLocationResponseAdapter:
      JsonAdapter<ResultNativeCarsLocation.NativeCarsLocationResponse> =
      moshi.adapter<ResultNativeCarsLocation.NativeCarsLocationResponse>(ResultNativeCarsLocation.NativeCarsLocationResponse::class.java,
      emptySet(), "results")

  @Volatile
  private var constructorRef: Constructor<ResultNativeCarsLocation>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"ResultNativeCarsLocation"})"

  override fun fromJson(reader: JsonReader): ResultNativeCarsLocation {
    var results: ResultNativeCarsLocation.NativeCarsLocationResponse? = null
    // All bits set means every parameter uses its default, and each parsed field clears its own
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null for results throws instead of falling back to the default.
          results = nativeCarsLocationResponseAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("results", "results", reader)
          // Clears bit 0 so the constructor keeps the parsed results, e.g. -1 becomes -2.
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
    val localConstructorRef = constructorRef
    // Concurrent first calls may each do the lookup, but they store the same constructor, and
    // @Volatile makes the cached reference visible across threads.
    val constructor: Constructor<ResultNativeCarsLocation> = if (localConstructorRef == null) {
      val newConstructorRef =
          ResultNativeCarsLocation::class.java.getDeclaredConstructor(ResultNativeCarsLocation.NativeCarsLocationResponse::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = newConstructorRef
      newConstructorRef
    } else {
      localConstructorRef
    }
    // If results never appeared, it is passed as null with bit 0 still set, so the constructor
    // puts in an empty NativeCarsLocationResponse().
    val result = constructor.newInstance(results, mask0, null)
    return result
  }

  override fun toJson(writer: JsonWriter, value: ResultNativeCarsLocation?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("results")
    nativeCarsLocationResponseAdapter.toJson(writer, value.results)
    writer.endObject()
  }
}
